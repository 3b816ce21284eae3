package app.viewholder

import app.screens.BaseViewHolder
import app.support.SessionManager
import app.ui.binding.CheckboxPhotoItemBinding

/**
 * A currency row; the session is read lazily, when a row is bound, to check the saved currency.
 */
class CurrencyViewHolder(val binding: CheckboxPhotoItemBinding) : BaseViewHolder(binding) {
    val lazySessionManager: Lazy<SessionManager> = lazy { preferenceStore }
}
