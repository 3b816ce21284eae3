package app.tabs

import com.evneren.kinglotto4d.module.wallet.model.DepositMethodModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles for a pager, by kind. Kind 1: the deposit methods, one tab per method name.
 */
class TabTitleStrategy(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    private var owner: Any? = null
    private var binding: Any? = null
    private var items: List<*>? = null

    constructor(owner: Any?, binding: Any?, items: List<*>?, kind: Int) : this(kind) {
        this.owner = owner
        this.binding = binding
        this.items = items
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Any other kind leaves the tab text unset. A position past the list or a null item
            // gives a null title, and an item of another type fails the cast.
            1 -> tab.text = (items?.getOrNull(position) as DepositMethodModel?)?.depositMethodName
        }
    }
}
