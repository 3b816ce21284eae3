/*
 * Mode 0 writes a String into the profile section's label, and any other mode sets container2's
 * visibility from a Boolean.
 */
package main.ui.handlers

import app.ui.binding.ProfileHeaderBinding
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

class MainTextBinder(val binding: ProfileHeaderBinding, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val s = value as String
                binding.profileSection.labelText.text = s
            }
            else -> {
                val show = value as Boolean
                // Passes false as the third argument, where the menu binders pass true.
                ViewUtils.setVisible(binding.container2, show, false)
            }
        }
    }
}
