/*
 * Feeds ProfileViewModel subjects from reactive streams, with the constructor's type code choosing
 * the branch. Code 0 updates email validation through DialogHelper, codes 1 and 2 forward a User
 * and a name, and any other code re-emits the current date of birth on messageEvent.
 */
package app.callback

import com.evneren.kinglotto4d.server.response.User
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes ProfileViewModel events (email validation, user, name, date of birth); the branch is chosen by type.
 */
class ViewModelConsumer(private val owner: ProfileViewModel, private val type: Int) : Consumer<Any?> {

    override fun accept(obj: Any?) {
        when (type) {
            0 -> {
                val result = obj as Boolean
                DialogHelper.updateValidation(2131820817, result, null, owner.emailValidation)
            }
            1 -> {
                val user = obj as User
                owner.user.onNext(user)
            }
            2 -> {
                val name = obj as String
                owner.name.onNext(name)
            }
            else -> {
                // An unset date of birth is sent as an empty string, so this branch emits on
                // messageEvent every time it runs.
                owner.messageEvent.onNext(owner.dateOfBirth.value ?: "")
            }
        }
    }
}
