package app.navigation

/**
 * The tabs of the main screen.
 */
enum class NavigationTarget {
    /**
     * The ordinals follow this order: HOME is 0 and LIVECHAT 6.
     */
    HOME,
    JOIN_NOW,
    LOGIN,
    WALLET,
    REFERRAL,
    SETTING,
    LIVECHAT,
}
