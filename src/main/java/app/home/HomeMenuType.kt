package app.home

/**
 * The entries of the home menu.
 */
enum class HomeMenuType {
    /**
     * RESULT, LIVE_RESULT and NUMBER_PREDICTION share names with HomeMenuKind, which holds their
     * link keys.
     */
    BET_1,
    BET_2,
    BET_3,
    ORDERS,
    RESULT,
    LIVE_RESULT,
    NUMBER_PREDICTION,
    PROMOTION,
}
