/*
 * Holds observable state for picking an app icon: the icon choices, the selected and previewed
 * indexes, a nullable selected-name Int, and a one-shot change event.
 */
package main.ui.handlers

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.base.CustomAppNameAndIcon
import app.ui.LiveDataFactory
import app.support.SessionManager

class AppIconViewModel(application: Application, val sessionManager: SessionManager) : BaseViewModel(application) {
    val icons = LiveDataFactory.create<ArrayList<CustomAppNameAndIcon>>()
    val selectedIconIndex = LiveDataFactory.create<Int>()
    val selectedName = LiveDataFactory.create<Int?>()
    /**
     * Made by createEvent, unlike the plain state fields around it.
     */
    val iconChangeEvent = LiveDataFactory.createEvent<Int>()
    val previewIconIndex = LiveDataFactory.create<Int>()

    /** The chosen icon, under the name the confirm handler reads it by. */
    val selectedIndex get() = selectedIconIndex
}
