/*
 * Handles TicketDetailFragment outputs by kind: kind 0 copies a non-empty link to the clipboard
 * with an empty label, or shows a string-resource message when it is empty; any other kind opens
 * SpinnerPickerActivity with the SpinnerModel under the "OBJECT" extra.
 */
package app.referral.ui

import android.content.Intent
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import io.reactivex.rxjava3.functions.Consumer

class SelectionConsumer(val kind: Int, val owner: TicketDetailFragment) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 0) {
            val link = value as String
            if (link.length > 0) {
                owner.copyToClipboard("", link)
            } else {
                owner.showMessage(owner.getString(2131821073))
            }
        } else {
            val model = value as SpinnerModel
            val intent = Intent(owner.requireContext(), SpinnerPickerActivity::class.java)
            intent.putExtra("OBJECT", model)
            owner.startActivity(intent)
        }
    }
}
