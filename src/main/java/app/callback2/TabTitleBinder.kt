/*
 * Supplies tab titles to a TabLayoutMediator by reading the item at the tab's position. Kind 0
 * reads a ReferralModel's tabName, and any other kind reads a Category's label, where a null
 * Category leaves the tab without text.
 */
package app.callback2

import com.evneren.kinglotto4d.module.account.model.ReferralModel
import com.evneren.kinglotto4d.server.response.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList

class TabTitleBinder(
    val kind: Int,
    val items: ArrayList<*>,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(
        tab: TabLayout.Tab, position: Int,
    ) {
        when (kind) {
            0 -> {
                tab.text = (items[position] as ReferralModel).tabName
            }

            else -> {
                tab.text = (items[position] as Category?)?.label
            }
        }
    }

}
