/*
 * Turns a string from an Rx stream into a contact action in ContactUsActivity. Mode 0 opens a
 * mailto address, and any other mode opens a Telegram username.
 */
package main.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evneren.kinglotto4d.module.main.ui.activity.ContactUsActivity
import io.reactivex.rxjava3.functions.Consumer

class ContactLinkConsumer(val activity: ContactUsActivity, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The cast runs before the branch, so both modes need a String, and any other type throws
        // ClassCastException.
        val s = value as String
        when (mode) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("mailto:$s") }
                activity.startActivity(intent)
            }
            else -> {
                // Pinning the Telegram package makes startActivity throw ActivityNotFoundException
                // when that app is missing, which the catch below depends on.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$s")).apply {
                    setPackage("org.telegram.messenger")
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the web t.me address for the same name, which any https
                    // handler can open.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$s")))
                }
            }
        }
    }
}
