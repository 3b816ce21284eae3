/*
 * Applies a Boolean to HomeBannerBinding visibility: index 0 handles cancelButton, and any other
 * index handles footer and container.
 */
package app.actions

import app.ui.ViewUtils
import app.ui.binding.HomeBannerBinding
import io.reactivex.rxjava3.functions.Consumer

class BooleanConsumer(private val view: HomeBannerBinding, private val index: Int) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        when (index) {
            0 -> ViewUtils.setVisible(view.cancelButton, !it, false)
            else -> {
                // Footer gets the inverted flag and container the flag itself, so the two always
                // receive opposite values.
                ViewUtils.setVisible(view.footer, !it, false)
                ViewUtils.setVisible(view.container, it, false)
            }
        }
    }
}
