package app.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat
import com.evneren.kinglotto4d.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ext.DialogCallback
import app.screens.CommonDialogFragment
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * View helpers the screens share: visibility, dialogs, the date picker and the keyboard.
 */
object ViewUtils {
    /** Shows [view] when [isVisible] is true, else removes it from the layout (GONE). */
    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View?, isVisible: Boolean?, isAnimation: Boolean = false) =
        applyVisibility(view, isVisible == true, View.GONE, isAnimation)

    /** Shows [view] when [isVisible] is true, else hides it and keeps its space (INVISIBLE). */
    @JvmStatic
    @JvmOverloads
    fun setVisibleOrHidden(view: View?, isVisible: Boolean?, isAnimation: Boolean = false) =
        applyVisibility(view, isVisible == true, View.INVISIBLE, isAnimation)

    /**
     * Null views are ignored. A view already in the target state is left alone, so repeated calls
     * don't restart an animation.
     */
    private fun applyVisibility(view: View?, visible: Boolean, hidden: Int, isAnimation: Boolean) {
        if (view == null) return
        val target = if (visible) View.VISIBLE else hidden
        if (view.visibility == target) return
        if (!isAnimation) {
            view.visibility = target
        } else if (visible) {
            // fades in from transparent
            view.alpha = 0f
            // The view becomes visible only after alpha is 0, so no frame shows at full opacity.
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(ANIMATION_MS).start()
        } else {
            // The view stays laid out while it fades. The end action hides it and resets alpha to
            // 1, so a later show without animation is not left transparent.
            view.animate().alpha(0f).setDuration(ANIMATION_MS)
                .withEndAction { view.visibility = target; view.alpha = 1f }.start()
        }
    }

    /** Shows the common dialog with [body]; [dialogCallback] receives its button taps. */
    @JvmStatic
    @JvmOverloads
    fun showDialog(manager: FragmentManager, body: CommonDialogModel, dialogCallback: DialogCallback? = null) {
        val dialog = CommonDialogFragment()
        // The body travels in the arguments, which are kept when the fragment is recreated. The
        // listener field is set directly and is not.
        dialog.arguments = Bundle().apply { putParcelable("OBJECT", body) }
        dialog.listener = dialogCallback
        showFragment(dialog, manager)
    }

    /** Shows [dialog] unless the manager has already saved its state (it would throw then). */
    @JvmStatic
    fun showFragment(dialog: DialogFragment, manager: FragmentManager) {
        // Once the manager has saved its state, the dialog is dropped, not deferred.
        if (manager.isStateSaved) return
        // The simple class name is the tag, so all dialogs of one class share a tag.
        dialog.show(manager, dialog.javaClass.simpleName)
    }

    /**
     * Opens a date picker set to [msg] ("yyyy-MM-dd"; today when empty or unreadable) and hands
     * the picked day to [dialogCallback].
     */
    @JvmStatic
    fun showToast(context: Context, msg: String?, dialogCallback: Listener, isCancelable: Boolean) {
        // Starts at today and stays there when msg is empty or fails to parse.
        val calendar = Calendar.getInstance()
        try {
            if (!msg.isNullOrEmpty()) {
                // Locale.ENGLISH makes parsing independent of the device locale. SimpleDateFormat
                // is lenient by default, so an out-of-range month rolls over instead of failing.
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(msg)?.let { calendar.time = it }
            }
        } catch (e: Exception) {
            // A parse failure is swallowed, and the picker opens on today.
            e.message
        }
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
        DatePickerDialog(
            context,
            DateSetListener(dialogCallback),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).apply { setCancelable(isCancelable) }.show()
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        // The window token belongs to the view's window. A view that is not attached has no token
        // to hide against.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Falls back to the decor view when nothing has focus. With neither, nothing happens.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideKeyboard(activity.currentFocus ?: activity.window?.decorView)

    /** Moves the focus to [view] and opens the keyboard for it. */
    @JvmStatic
    fun focusView(view: View?) {
        if (view == null) return
        // Focus is requested first because the keyboard is opened for the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Makes the dialog of [fragment] [percent] % of the screen width. */
    @JvmStatic
    fun resizeDialog(fragment: DialogFragment, percent: Int) {
        // Uses integer math, multiplying before dividing. For example, 1080 px at 90 % gives 972
        // px, and 1081 px at 90 % gives 972 (972.9 truncated).
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        // Does nothing until the dialog and its window exist, so call it after the dialog is
        // created.
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @JvmStatic
    fun setWindowGravity(fragment: DialogFragment, gravity: Int) {
        fragment.dialog?.window?.setGravity(gravity)
    }

    /**
     * One duration serves both the fade-in and the fade-out.
     */
    private const val ANIMATION_MS = 300L
}

/** Gives a web page's alert dialog button the app's accent text colour. */
fun Button.attachAlertDialogStyle(context: Context) {
    setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
}
