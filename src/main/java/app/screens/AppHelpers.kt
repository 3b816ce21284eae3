/*
 * Puts two callbacks in one class. The d_2 method f passes its u_2 container straight to
 * TransportRegistrar.a, and the tab-configuration callback does nothing to the tab it is given.
 */
package app.screens

import Z4.d_2
import Z4.u_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.datatransport.TransportRegistrar

class AppHelpers : d_2<Any>, TabLayoutMediator.TabConfigurationStrategy {

    override fun f(container: u_2): Any =
        TransportRegistrar.a(container)


    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

}
