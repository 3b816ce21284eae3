/*
 * Restyles one of three header menu entries from a MainMenuModel, then asks the activity to show
 * that model's fragment. Mode 0 styles the icon5 entry, mode 1 the icon1 entry, and any other
 * value the icon6 entry.
 */
package main.ui.handlers

import android.graphics.PorterDuff
import app.ui.binding.ProfileHeaderBinding
import com.evneren.kinglotto4d.module.main.model.MainMenuModel
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

class MainTabBinder(val binding: ProfileHeaderBinding, val activity: MainActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val m = value as MainMenuModel
        // Any mode other than 0 or 1, such as 2 or -1, falls to the else branch.
        when (mode) {
            0 -> {
                binding.apply {
                    icon5.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label5.setTextColor(m.textColor)
                    container6.background = m.backgroundDrawable
                    // The marker view is shown only when the model is selected.
                    ViewUtils.setVisible(view5, m.isSelected, true)
                }
                activity.showMenuFragment(m)
            }
            1 -> {
                binding.apply {
                    icon1.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label1.setTextColor(m.textColor)
                    container1.background = m.backgroundDrawable
                    // Entry 1 marks selection with indicatorView, where the other entries use a
                    // numbered view.
                    ViewUtils.setVisible(indicatorView, m.isSelected, true)
                }
                activity.showMenuFragment(m)
            }
            else -> {
                binding.apply {
                    icon6.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label6.setTextColor(m.textColor)
                    container7.background = m.backgroundDrawable
                    ViewUtils.setVisible(view6, m.isSelected, true)
                }
                activity.showMenuFragment(m)
            }
        }
    }
}
