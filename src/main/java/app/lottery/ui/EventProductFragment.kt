/*
 * Shows an event product passed in the fragment arguments, with play and demo buttons. onCreate
 * parses the "OBJECT" argument into productSubject, and onViewCreated makes the fragment
 * cancelable and binds each button's clicks, tied to disposeBag, to a handler built with this
 * fragment and its own number.
 */
package app.lottery.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.screens.BaseBindingFragment
import app.subjects.MutableState
import app.ui.binding.DualButtonBinding
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.EventProduct
import kotlin.reflect.KClass

class EventProductFragment : BaseBindingFragment<DualButtonBinding>() {

    val productSubject: MutableState<EventProduct> = LiveDataFactory.mutableState()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DualButtonBinding = DualButtonBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "OBJECT" argument the way its type is stored in the bundle
        val parsed: EventProduct? = arguments?.let { args ->
            val type: KClass<*> = EventProduct::class
            // Type is always EventProduct::class, so only the Parcelable branch can yield a value,
            // and only when EventProduct implements Parcelable; a missing or mismatched argument
            // gives null and productSubject receives nothing.
            val value: Any? = when {
                type == String::class -> args.getString("OBJECT")
                type == Int::class -> args.getInt("OBJECT", 0)
                type == Double::class -> args.getDouble("OBJECT", 0.0)
                type == Boolean::class -> args.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(EventProduct::class.java) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 and up use the typed lookup; older levels cast with as?, so a
                        // wrong type gives null rather than throwing.
                        args.getParcelable("OBJECT", EventProduct::class.java)
                    } else {
                        args.getParcelable<Parcelable>("OBJECT") as? EventProduct
                    }
                else -> null
            }
            value as? EventProduct
        }
        parsed?.let { productSubject.emit(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the back button and taps outside close the fragment.
        isCancelable = true

        val binding = binding!!

        LiveDataFactory.bindClick(binding.playButton, disposeBag, ResponseHandler(this, 13))

        LiveDataFactory.bindClick(binding.demoButton, disposeBag, CallbackDispatcher(this, 12))
    }
}
