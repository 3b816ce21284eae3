package app.bet.model

/**
 * The look of a bet-mode button (RV, BOX, IBOX); BetOneActivity colours it by ordinal: filled,
 * outlined in the same colour, or filled in another.
 */
enum class ButtonState {
    /**
     * Keep this order, because the activity's colouring reads the ordinal.
     */
    SELECTED,
    ENABLED,
    DISABLED,
}
