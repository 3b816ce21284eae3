package app.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evneren.kinglotto4d.server.response.Bank
import androidx.recyclerview.widget.RecyclerView
import app.subjects.MutableState

/**
 * Kind 1: a partnership row was tapped; its position goes into the adapter's shared state.
 */
class BankDetailClickListener(val kind: Int, val target: Any?, val owner: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Other kinds do nothing.
        when (kind) {
            // Target must be a MutableState<Int> and owner the row's ViewHolder. The position is
            // read at tap time and is -1 (NO_POSITION) once the row is unbound.
            1 -> (target as MutableState<Int>).onNext((owner as RecyclerView.ViewHolder).bindingAdapterPosition)
            // Kind 2: a deposit bank's copy icon; its account number goes to the clipboard.
            2 -> (v?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("bank_acc_no", (target as Bank?)?.bankAccNo))
        }
    }
}
