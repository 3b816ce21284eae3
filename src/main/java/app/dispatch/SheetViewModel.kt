package app.dispatch

import app.screens.BaseBottomSheetFragment
import app.screens.BaseViewModel

/**
 * The view model DeferredAction observes for a sheet. Sheets keep their own view model private,
 * so a sheet that posts that step sets sheetViewModel first; without it this throws.
 */
val BaseBottomSheetFragment<*>.viewModel: BaseViewModel
    get() = checkNotNull(sheetViewModel) { "sheetViewModel is not set" }
