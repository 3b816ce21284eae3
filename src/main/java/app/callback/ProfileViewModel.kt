/*
 * Holds the reactive state shared by profile editing and the profile screen: field values, their
 * validation results, gender and currency choices, and the event streams the screen observes.
 * Callbacks such as ProfileUpdateConsumer read and write these fields directly. subscribe hands a
 * stream and its consumer to the base class's subscribeOnMain.
 */
package app.callback

import com.evneren.kinglotto4d.server.response.UserBank
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import android.app.Application
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.repository.AccountRepository
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.base.GenderData
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.User
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * The constructor dependencies are public so callbacks can reach them, for example
 * ProfileUpdateConsumer reading master-data currencies through sessionManager.
 */
class ProfileViewModel(application: Application, val repository: AccountRepository, val sessionManager: SessionManager, val eventSubscribeManager: EventSubscribeManager) :
    BaseViewModel(application) {

    val user = LiveDataFactory.create<User>()
    /**
     * The four text fields start as empty strings, so the submit can read them before any input.
     * user and currency are made with create, and callers read them only through safe calls.
     */
    val dateOfBirth = LiveDataFactory.createWithDefault("")
    val name = LiveDataFactory.createWithDefault("")
    val phoneNumber = LiveDataFactory.createWithDefault("")
    val email = LiveDataFactory.createWithDefault("")
    val currency = LiveDataFactory.create<Currency>()
    // The submit check fills these from other fields than their names say: nameValidation from the
    // birth date, emailValidation from the name, loginValidation from the phone number and
    // phoneValidation from the email.
    val nameValidation = LiveDataFactory.create<ValidateModel>()
    val emailValidation = LiveDataFactory.create<ValidateModel>()
    val loginValidation = LiveDataFactory.create<ValidateModel>()
    val phoneValidation = LiveDataFactory.create<ValidateModel>()
    val dobError = LiveDataFactory.create<ValidateModel>()
    val selectedGender = LiveDataFactory.create<GenderData>()
    /**
     * The prefill case fills this with "m" then "f", and sets selectedGender from its entries by
     * index.
     */
    val genderList = LiveDataFactory.create<ArrayList<GenderData>>()

    val messageEvent = LiveDataFactory.createPublish<String>()
    val spinnerEvent = LiveDataFactory.createPublish<SpinnerModel>()

    // The profile screen (ProfileActivity): what GET my-profile returned, and where its taps lead.
    val profileDetail = LiveDataFactory.create<User>()
    val bankDetail = LiveDataFactory.create<String>()
    val summaryDetail = LiveDataFactory.create<ArrayList<UserBank>>()
    val showEditProfile = LiveDataFactory.createPublish<User>()
    val showAddBank = LiveDataFactory.createPublish<Unit>()
    val showTopPage = LiveDataFactory.createPublish<Unit>()
    val showRemoveBank = LiveDataFactory.createPublish<Unit>()
    val showUsername = LiveDataFactory.createPublish<String>()

    /**
     * Accepting Consumer<in T> lets a consumer typed for a supertype, such as
     * ProfileUpdateConsumer's Consumer<Any>, subscribe to a narrower stream.
     */
    fun <T : Any> subscribe(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)
}
