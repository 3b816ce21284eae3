package app.home

/**
 * The home menu entries that open a link from the drawer data; [value] is the link's key.
 */
enum class HomeMenuKind(val value: String) {
    /**
     * The names match HomeMenuType entries; the lookup key is the string, not the name.
     */
    RESULT("result_url"),
    LIVE_RESULT("live_result_url"),
    NUMBER_PREDICTION("number_prediction_mobile_url"),
}
