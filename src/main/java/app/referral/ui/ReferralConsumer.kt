/*
 * Routes a value by kind: kind 0 opens a ReferralUserDialog for the ReferralUser in the "OBJECT"
 * argument, and any other kind sets the list adapter's loadMoreFlag.
 */
package app.referral.ui

import android.os.Bundle
import com.evneren.kinglotto4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

class ReferralConsumer(val kind: Int, val owner: ReferralListFragment2) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 0) {
            // The cast throws ClassCastException if a kind-0 value is not a ReferralUser.
            val user = value as ReferralUser
            val dialog = ReferralUserDialog()
            val bundle = Bundle()
            bundle.putParcelable("OBJECT", user)
            dialog.arguments = bundle
            showDialog(dialog, owner.childFragmentManager)
        } else {
            val enabled = value as Boolean
            val listAdapter = owner.adapter.value
            if (listAdapter != null) {
                listAdapter.loadMoreFlag = enabled
            }
        }
    }
}
