/*
 * Applies a MainMenuModel's colours, background and selection marker to one header menu entry.
 * Mode 0 styles the entry built from icon4 and container5. Any other mode styles the entry built
 * from icon3 and container4. Either way, the activity then shows the fragment for that model.
 */
package main.ui.handlers

import android.graphics.PorterDuff
import app.ui.binding.ProfileHeaderBinding
import com.evneren.kinglotto4d.module.main.model.MainMenuModel
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

class MainMenuBinder(val binding: ProfileHeaderBinding, val activity: MainActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The cast comes before the branch, so every mode expects a MainMenuModel.
        val m = value as MainMenuModel
        when (mode) {
            0 -> {
                binding.apply {
                    // Tint, text colour and background all come from the model, so selection is
                    // decided before this consumer runs.
                    icon4.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label4.setTextColor(m.textColor)
                    container5.background = m.backgroundDrawable
                    // The divider shows only on the selected entry.
                    ViewUtils.setVisible(view4, m.isSelected, true)
                }
                // The entry is restyled first, then the fragment is switched.
                activity.showMenuFragment(m)
            }
            else -> {
                binding.apply {
                    icon3.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label3.setTextColor(m.textColor)
                    container4.background = m.backgroundDrawable
                    // Same divider rule as mode 0.
                    ViewUtils.setVisible(view3, m.isSelected, true)
                }
                activity.showMenuFragment(m)
            }
        }
    }
}
