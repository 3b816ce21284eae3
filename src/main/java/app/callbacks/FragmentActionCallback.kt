package app.callbacks

import android.content.Intent
import android.net.Uri
import app.actions.SettingsFragment
import app.ext.DialogCallback

/**
 * The confirm button of the join-group dialog (kind 5): opens WhatsApp on the operator's number
 * from the CMS contact list.
 */
class FragmentActionCallback(val owner: SettingsFragment, val kind: Int) : DialogCallback {
    override fun onPositive() {
        // Without a "whatsapp" entry in the contact list nothing opens.
        val whatsapp = owner.viewModel.sessionManager.getCmsData()?.contactUs?.firstOrNull { it?.key == "whatsapp" }?.value ?: return
        // The number goes into the wa.me address as stored.
        owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$whatsapp")))
    }
}
