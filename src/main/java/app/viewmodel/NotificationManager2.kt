package app.viewmodel

import android.app.Application
import app.screens.BaseViewModel

/**
 * The notification view model Koin declares (ServiceFactory 9); no screen asks for it yet.
 */
class NotificationManager2(application: Application) : BaseViewModel(application)
