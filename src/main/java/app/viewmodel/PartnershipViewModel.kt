package app.viewmodel

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.common.util.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Partnership
import java.util.ArrayList

/**
 * Holds partnership state plus one-off toast and click events for the partnership screen.
 */
class PartnershipViewModel(application: Application) : BaseViewModel(application) {
    val partnerships: H6.a_2<ArrayList<Partnership>> = LiveDataFactory.createStateSubject()
    val toastMessage: H6.b_2<String> = LiveDataFactory.createEventSubject()
    val partnershipClicked: H6.b_2<Unit> = LiveDataFactory.createEventSubject()
}
