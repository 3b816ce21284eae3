/*
 * Rx consumer for ContactUsActivity whose mode picks the action: 0 dials a number, 1 copies text,
 * and any other value replaces the contact list items.
 */
package main.ui.handlers

import android.content.Intent
import android.net.Uri
import com.evneren.kinglotto4d.module.main.ui.activity.ContactUsActivity
import java.util.ArrayList
import main.ui.adapter.ContactUsAdapter
import io.reactivex.rxjava3.functions.Consumer

class ContactUsConsumer(val activity: ContactUsActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The value's type must suit the mode: a String for 0 and 1, an ArrayList otherwise. A
        // null adapter makes the last branch do nothing.
        when (mode) {
            0 -> {
                val s = value as String
                val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$s") }
                activity.startActivity(intent)
            }
            1 -> {
                val s = value as String
                // The same string serves as both arguments of copyToClipboard.
                activity.copyToClipboard(s, s)
            }
            else -> {
                (activity.adapterLazy.value as ContactUsAdapter?)?.replaceItems(value as ArrayList<*>)
            }
        }
    }
}
