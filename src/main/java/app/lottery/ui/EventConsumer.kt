/*
 * Turns values from LotteryFragment's view-model streams into UI actions, picking the action by
 * the caseIndex fixed at construction. The fragment builds one instance per stream, so each index
 * must be paired with a stream of the matching type: 0 takes a LoadingState, 1 a BaseWebViewModel,
 * 2 a list of HomeMenuModel, 3 an EventProduct, and any other index ignores the value and opens
 * BetTwoActivity. A mismatched pairing fails with ClassCastException in accept.
 */
package app.lottery.ui

import android.content.Intent
import android.os.Bundle
import app.screens.LoadingState
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.server.response.EventProduct
import com.evneren.kinglotto4d.module.home.model.HomeMenuModel
import app.ui.binding.RefreshPagerBinding
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

internal class EventConsumer(
    private val owner: LotteryFragment,
    private val caseIndex: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                val loadingState = value as LoadingState
                val bindingValue = owner.pagerBinding
                // The condition passed is true only for SUCCESS and DISPLAY_LOADING; every other
                // state passes false.
                ViewUtils.setVisible(bindingValue.emptyLayout, loadingState == LoadingState.SUCCESS || loadingState == LoadingState.DISPLAY_LOADING, false)
            }
            1 -> {
                val viewModel = value as BaseWebViewModel
                val url = viewModel.url
                // A null or empty url posts the fail_to_load_url text to the owner's message
                // subject instead of starting an activity with no address.
                if (url.isNullOrEmpty()) {
                    owner.viewModel.message.onNext(owner.getString(R.string.fail_to_load_url))
                } else {
                    val context = owner.packageContext
                    context.startActivity(Intent(context, BaseWebViewActivity::class.java).apply {
                        putExtra("URL", viewModel.url)
                        putExtra("TITLE_ID", viewModel.titleId)
                    })
                }
            }
            2 -> {
                // Element types are erased at run time, so this cast checks only that the value is
                // an ArrayList; a list of other elements is not rejected here.
                val items = value as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                owner.secondAdapter.replaceItems(items as ArrayList<HomeMenuModel>)
            }
            3 -> {
                val product = value as EventProduct
                val frag = EventProductFragment()
                frag.arguments = Bundle().apply {
                    putParcelable("OBJECT", product)
                }
                val fragmentManager = owner.childFragmentManager
                ViewUtils.showFragment(frag, fragmentManager)
            }
            else -> {
                val context = owner.packageContext
                context.startActivity(Intent(context, BetTwoActivity::class.java))
            }
        }
    }
}
