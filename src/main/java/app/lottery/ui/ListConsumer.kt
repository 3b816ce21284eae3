/*
 * Handles Unit and list streams from LotteryFragment by caseIndex: 0 opens BetThreeActivity
 * without reading the value, 1 shows PartnershipFragment, and any other index shows
 * AnnouncementListFragment, each as a child fragment with the list under the LIST argument.
 */
package app.lottery.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ViewUtils

internal class ListConsumer(
    private val owner: LotteryFragment,
    private val caseIndex: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                val context = owner.packageContext
                context.startActivity(Intent(context, BetThreeActivity::class.java))
            }
            1 -> {
                // The cast to ArrayList<out Parcelable> is unchecked, so only the list type is
                // verified here and elements are not checked to be Parcelable at this point.
                val list = value as ArrayList<*>
                val frag = PartnershipFragment()
                frag.arguments = Bundle().apply {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArrayList("LIST", list as ArrayList<out Parcelable>)
                }
                val fragmentManager = owner.childFragmentManager
                ViewUtils.showFragment(frag, fragmentManager)
            }
            else -> {
                val items = value as ArrayList<*>
                val frag = AnnouncementListFragment()
                frag.arguments = Bundle().apply {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArrayList("LIST", items as ArrayList<out Parcelable>)
                }
                val fragmentManager = owner.childFragmentManager
                ViewUtils.showFragment(frag, fragmentManager)
            }
        }
    }
}
