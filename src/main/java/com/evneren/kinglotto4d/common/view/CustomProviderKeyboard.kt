/*
 * A key panel that lists LotteryPool entries and types the picked entry's code into an
 * InputConnection that its host supplies. The host calls setInputConnection and then
 * setupKeyboardProvider, which subscribes KeyPickConsumer to the adapter's click positions and
 * fills the list. Each pick or backspace edits the connection, reads back the field's whole text
 * and posts it as a PROVIDER_KEYBOARD event through EventSubscribeManager. The two icons and the
 * label post collapse, backspace and next actions, setCollapsed pushes visibility flags into the
 * adapter, and subscriptions are cleared on detach.
 */
package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout

import app.callbacks.VibrationPattern
import app.ui.binding.ListPanelBinding2
import model.KeyboardStateModel
import app.support.EventSubscribeManager

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.LotteryPool

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.evneren.kinglotto4d.manager.ActionType

class CustomProviderKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    var binding: ListPanelBinding2
    private val adapter = KeyboardStateModel()
    /** The keys' state, which the bet-two screen sets for "#" rows. */
    val keyboardState get() = adapter
    /**
     * Koin resolves this lazily on first use, so a definition for EventSubscribeManager must exist
     * before any key posts an event.
     */
    private val eventSubscribeManager: EventSubscribeManager by inject()
    private val disposables = CompositeDisposable()
    /**
     * This must be set through setInputConnection before any key or backspace is pressed, since
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inputConnections: InputConnection

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // setupKeyboardProvider call can still add to it.
        disposables.clear()
    }

    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }

    fun setupKeyboardProvider(list: ArrayList<LotteryPool>?) {
        // Click positions from the adapter go to KeyPickConsumer, errors go to RxJava's default
        // error handler, and completion is ignored.
        disposables.add(adapter.clickSubject.subscribe(KeyPickConsumer(list, this), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION))

        binding.recycler.adapter = adapter
        // Positions emitted later index into this same list, which is how KeyPickConsumer looks up
        // the code for a position.
        adapter.replaceItems(list)
    }

    /**
     * For example, setCollapsed(true) sends expanded=false, hintVisible=false and collapsed=true,
     * then update() lets the adapter apply them.
     */
    fun setCollapsed(collapsed: Boolean) {
        adapter.expanded.onNext(!collapsed)
        adapter.hintVisible.onNext(!collapsed)
        adapter.collapsed.onNext(collapsed)
        adapter.update()
    }

    /** The toggle is on when the pool keys are wanted: on shows them, off collapses them. */
    fun setToggleState(toggled: Boolean) = setCollapsed(!toggled)

    init {
        // The layout is inflated unattached and added by hand, so the binding is made from the
        // inflated root and not from this view.
        val root = LayoutInflater.from(context).inflate(R.layout.list_panel, this, false)
        addView(root)
        binding = ListPanelBinding2.bind(root)

        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
            // The device vibrates once as the view is built: API 26 and up use the effect from
            // VibrationPattern, and older versions use a plain 10 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationPattern.getEffect())
            } else {
                vibrate(10)
            }
        }

        binding.icon1.setOnClickListener { postCollapseEvent(this) }
        binding.icon2.setOnClickListener { handleBackspace(this) }

        binding.label.setOnClickListener { postNextEvent(this) }
    }

    // Commits the picked provider's code and posts the resulting text.
    class KeyPickConsumer(val list: ArrayList<LotteryPool>?, val keyboard: CustomProviderKeyboard) : Consumer<Int> {

        override fun accept(position: Int) {
            val code = list?.get(position)?.code
            // A cursor position of 1 leaves the cursor just after the inserted code.
            keyboard.inputConnections.commitText(code.toString(), 1)

            val extractedTextRequest = ExtractedTextRequest()
            // Flags 0 asks for a one-off snapshot, and the full field text is posted, not just the
            // code that was added.
            val extractedText = keyboard.inputConnections.getExtractedText(extractedTextRequest, 0)
            val str = extractedText?.text.toString()

            keyboard.eventSubscribeManager.postEvent(ActionEvent(ActionType.PROVIDER_KEYBOARD, Intent().apply { putExtra("STRING", str) }))

        }

    }

    /**
     * These functions take the keyboard as a parameter because the companion has no instance, and
     * being inside the class they can still reach its private connection and event manager.
     */
    companion object {

        fun postCollapseEvent(keyboard: CustomProviderKeyboard) {
            keyboard.eventSubscribeManager.postEvent(ActionEvent(ActionType.PROVIDER_KEYBOARD_COLLAPSE))
        }

        // Deletes the selection or the character before the cursor, then posts the resulting text.
        fun handleBackspace(keyboard: CustomProviderKeyboard) {
            // An empty or null selection removes the one character before the cursor; otherwise
            // committing empty text replaces the selection.
            if (TextUtils.isEmpty(keyboard.inputConnections.getSelectedText(0))) {
                keyboard.inputConnections.deleteSurroundingText(1, 0)
            } else {
                keyboard.inputConnections.commitText("", 1)
            }
            val extractedTextRequest = ExtractedTextRequest()
            val extractedText = keyboard.inputConnections.getExtractedText(extractedTextRequest, 0)
            val str = extractedText?.text.toString()

            keyboard.eventSubscribeManager.postEvent(ActionEvent(ActionType.PROVIDER_KEYBOARD, Intent().apply { putExtra("STRING", str) }))
        }

        fun postNextEvent(keyboard: CustomProviderKeyboard) {
            keyboard.eventSubscribeManager.postEvent(ActionEvent(ActionType.PROVIDER_KEYBOARD_NEXT))
        }
    }

}

// The keyboards' key-press tick.
private fun VibrationPattern.getEffect() = createEffect()
