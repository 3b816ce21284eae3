/*
 * Handles values emitted on the bet screen for a fixed kind: it opens the provider picker,
 * refreshes one row in the pool and logo adapters, shows the result detail as a fragment, or asks
 * the user to confirm logout. As in the other handlers, t must match the type its branch casts to.
 * Adapters are read from the activity's relays at call time, so an empty relay turns that update
 * into a no-op.
 */
package app.bet.handlers

import adapters.LogoImageAdapter
import adapters.PoolAdapter
import android.content.Intent
import android.os.Bundle
import app.callbacks.BankActionListener
import app.ui.ViewUtils
import app.ui.result.ResultDetailFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.server.response.AData
import io.reactivex.rxjava3.functions.Consumer

class BetOneDataConsumer(val activity: BetOneActivity, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val what = t as SpinnerProviderModel
                val intent = Intent(activity.packageContext, SpinnerProviderPickerActivity::class.java)
                // The provider model is passed under "OBJECT", the same key the other picker
                // launches use.
                intent.putExtra("OBJECT", what)
                activity.startActivity(intent)
            }
            1 -> {
                // The same position is notified on both the pool and the logo adapter, and each
                // call is skipped on its own when its relay is empty.
                val what = t as Int
                (activity.firstAdapterRelay.value as PoolAdapter?)?.notifyItemChanged(what)
                (activity.secondAdapterRelay.value as LogoImageAdapter?)?.notifyItemChanged(what)
            }
            2 -> {
                val what = t as AData
                // The AData is stored as a Parcelable under the "OBJECT" argument key, which the
                // fragment must read with the same key.
                val fragment = ResultDetailFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", what) }
                }
                ViewUtils.showFragment(fragment, activity.supportFragmentManager)
            }
            else -> {
                // All other kinds ignore t and show a two-button confirmation whose clicks go to
                // BankActionListener, built with the activity and 3.
                ViewUtils.showDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        title = activity.getString(R.string.confirmation),
                        subTitle = activity.getString(R.string.are_you_sure_to_logout),
                        positiveButtonLabel = activity.getString(2131820769),
                        negativeButtonLabel = activity.getString(R.string.app_cancel),
                        iconId = R.drawable.ic_question_mark,
                    ),
                    BankActionListener(activity, 3),
                )
            }
        }
    }
}
