/*
 * Routes values from the referral list's view model into ReferralListFragment, choosing the action
 * by type. Type 0 replaces the adapter's items with the emitted list, 1 opens
 * ReferralUserDetailDialog for the emitted user, and any other value starts AddNewMemberActivity.
 * The currentValue extension at the end reads the value a MutableState holds.
 */
package app.referral.ui

import android.content.Intent
import android.os.Bundle
import app.subjects.MutableState
import app.ui.ViewUtils
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.server.response.ReferralUser

class ReferralEventHandler(
    @JvmField val fragment: ReferralListFragment,
    @JvmField val type: Int
) : Consumer<Any> {

    /**
     * Each branch casts the value to the type it expects, so a value of another type throws
     * ClassCastException.
     */
    override fun accept(it: Any) {

        when(type){
            0 ->{
                @Suppress("UNCHECKED_CAST")
                val list = it as ArrayList<ReferralUser?>
                with(fragment) {
                    // If the adapter state holds no value, the emitted list is dropped.
                    val adapter = adapter.currentValue()
                    adapter?.apply {
                        replaceItems(list)
                    }
                }

            }
            1 ->{
                val referralUser = it as ReferralUser
                ReferralUserDetailDialog().apply {
                    arguments = Bundle().apply {
                        // Stored under "OBJECT", the key that ReferralUserDetailDialog.onCreate
                        // reads.
                        putParcelable("OBJECT", referralUser)
                    }
                }.also {
                    ViewUtils.showFragment(it, fragment.childFragmentManager)
                }
            }
            else ->{
                // The emitted value is ignored in this branch.
                fragment.startActivity(Intent(fragment.requireContext(), AddNewMemberActivity::class.java))
            }
        }


    }

}

/** The state's current value, or null before the first one. */
internal fun <T> MutableState<T>.currentValue(): T? = value
