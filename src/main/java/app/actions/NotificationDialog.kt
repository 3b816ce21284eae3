package app.actions

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evneren.kinglotto4d.R

/**
 * Shows an in-app push message. The arguments hold the title ("STRING"), the body ("STRING2")
 * and the colour resource of the title ("INT"), so the dialog survives being recreated.
 */
class NotificationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the dialog was created without arguments.
        val args = requireArguments()
        val title = SpannableString(args.getString("STRING").orEmpty())
        // "INT" must be a colour resource id. A missing key gives 0, which getColor cannot
        // resolve.
        val color = ContextCompat.getColor(requireContext(), args.getInt("INT"))
        // The span covers the whole title, so an empty title gets a zero-length span.
        title.setSpan(ForegroundColorSpan(color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(args.getString("STRING2"))
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
