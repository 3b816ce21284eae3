package app.viewmodel2

import android.app.Application
import app.support.AnalyticsTracker
import app.support.SessionManager
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Language

/**
 * Holds the language list and a change signal. The tracker passed in is not kept as a field, so
 * nothing here can use it after construction.
 */
class LanguageViewModel(
    application: Application,
    val sessionManager: SessionManager,
    languageManager: AnalyticsTracker,
) : BaseViewModel(application) {
    val languageList: MutableState<ArrayList<Language?>> = LiveDataFactory.createState()
    val changeLanguageSignal: EventSubject<Unit> = LiveDataFactory.createEventSubject()

    /** Saves the tapped language as the app language and asks the screen to restart the app in it. */
    fun selectLanguage(position: Int) {
        val code = languageList.value?.getOrNull(position)?.id ?: return
        sessionManager.preferences.put(code, SessionManager.LANGUAGE)
        changeLanguageSignal.emit(Unit)
    }
}
