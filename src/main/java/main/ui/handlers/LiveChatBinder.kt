/*
 * Reacts to a MainMenuModel for the profile header. The constructor used fixes the branch. The
 * (activity, binding) constructor gives mode 0, which pulses container3. The (binding, activity)
 * constructor gives mode 1, which restyles the second menu entry. Both branches then call
 * showMenuFragment with the model.
 */
package main.ui.handlers

import android.graphics.PorterDuff
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ui.binding.ProfileHeaderBinding
import com.evneren.kinglotto4d.module.main.model.MainMenuModel
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

/**
 * The private primary constructor limits mode to 0 or 1, set only by the argument order of the
 * public constructors.
 */
class LiveChatBinder private constructor(
    val activity: MainActivity,
    val binding: ProfileHeaderBinding,
    val mode: Int
) : Consumer<Any> {

    constructor(activity: MainActivity, binding: ProfileHeaderBinding) : this(activity, binding, 0)

    /**
     * Same arguments in swapped order select mode 1, so swapping them at a call site changes
     * behaviour with no compile error.
     */
    constructor(binding: ProfileHeaderBinding, activity: MainActivity) : this(activity, binding, 1)

    override fun accept(value: Any) {
        // Cast before the branch, so both modes require a MainMenuModel.
        val m = value as MainMenuModel
        when (mode) {
            0 -> {
                val liveChat = binding.container3
                // Endless pulsing zoom around the view's centre
                val animation: Animation = ScaleAnimation(
                    1.0f, 1.2f, 1.0f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                // Each pass lasts 350 ms. With REVERSE and INFINITE, the view grows to 1.2x,
                // shrinks back, and repeats until cleared.
                animation.duration = 350L
                animation.repeatCount = Animation.INFINITE
                animation.repeatMode = Animation.REVERSE
                animation.interpolator = AccelerateDecelerateInterpolator()
                // Drops any pulse already on the view before starting the new one.
                liveChat.clearAnimation()
                liveChat.startAnimation(animation)
                activity.showMenuFragment(m)
            }
            else -> {
                binding.apply {
                    // SRC_IN keeps the icon's shape and paints it fully in m.tint.
                    icon2.setColorFilter(m.tint, PorterDuff.Mode.SRC_IN)
                    label2.setTextColor(m.textColor)
                    container2.background = m.backgroundDrawable
                    ViewUtils.setVisible(view2, m.isSelected, true)
                }
                activity.showMenuFragment(m)
            }
        }
    }
}
