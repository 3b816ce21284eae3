package app.viewmodel

import android.app.Application
import app.screens.BaseViewModel

/**
 * The app-wide view model Koin declares (ModuleDefinition 16); no screen asks for it yet.
 */
class AppViewModel(application: Application) : BaseViewModel(application)
