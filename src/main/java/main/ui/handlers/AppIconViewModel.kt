package main.ui.handlers

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.base.CustomAppNameAndIcon
import app.ui.LiveDataFactory
import app.support.SessionManager

/**
 * Holds the icon choice screen state; the selected icon and name are nullable until chosen, and
 * iconChanged fires once.
 */
class AppIconViewModel(application: Application, val sessionManager: SessionManager) : BaseViewModel(application) {
    val appIcons = LiveDataFactory.create<ArrayList<CustomAppNameAndIcon>?>()
    val selectedIcon = LiveDataFactory.create<Int?>()
    val selectedName = LiveDataFactory.create<Int?>()
    val iconChanged = LiveDataFactory.createEvent<Int>()
    val previewIcon = LiveDataFactory.create<Int?>()
}
