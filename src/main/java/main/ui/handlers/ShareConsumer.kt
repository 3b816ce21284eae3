/*
 * Opens contact links from ContactUsActivity. Mode 0 starts a WhatsApp conversation inside a
 * chooser, and any other mode views the string as a URI.
 */
package main.ui.handlers

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import com.evneren.kinglotto4d.module.main.ui.activity.ContactUsActivity
import io.reactivex.rxjava3.functions.Consumer

class ShareConsumer(val activity: ContactUsActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val s = value as String
                try {
                    // Spaces and plus signs are removed, then stripSeparators drops other dialling
                    // separators. For example, "+60 12-345" becomes "6012345" before the jid
                    // suffix is added.
                    val cleaned = s.replace(" ", "").replace("+", "")
                    val intent = Intent(Intent.ACTION_MAIN).apply {
                        component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
                        putExtra("jid", PhoneNumberUtils.stripSeparators(cleaned) + "@s.whatsapp.net")
                        // NEW_TASK is set on the inner intent that the chooser launches.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // Any exception thrown here, including a missing app, ends in the catch, and
                    // nothing is shown to the user.
                    activity.startActivity(Intent.createChooser(intent, "Compartir en"))
                } catch (e: Exception) { e.message }
            }
            else -> {
                val s = value as String
                // This branch has no catch, unlike mode 0, so a string no app can handle throws
                // out of accept.
                activity.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(s) })
            }
        }
    }
}
