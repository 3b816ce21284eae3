package app.screens

/**
 * The view state of a screen. ResultHandler maps the first six by ordinal: dialog loading,
 * inline loading, content, error, empty and offline panels.
 */
enum class LoadingState {
    /**
     * ResultHandler maps these by ordinal, so inserting or reordering anything up to NO_INTERNET
     * changes that mapping.
     */
    DISPLAY_LOADING,
    LOADING,
    SUCCESS,
    FAIL,
    EMPTY,
    NO_INTERNET,
    START_LOADING,
    STOP_LOADING,
    SWIPE_START_LOADING,
    SWIPE_STOP_LOADING,
    SHOW_PROGRESS,
    HIDE_PROGRESS,
    SHOW,
    LOADING_ACCOUNT,
    ERROR,
    HIDE,
    CLOSE,
    OPEN,
}

/**
 * These are aliases, not new types, so all three names share the same values.
 */
typealias ResultState = LoadingState

typealias ScreenViewState = LoadingState
