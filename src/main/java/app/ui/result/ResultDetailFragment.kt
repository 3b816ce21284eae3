/*
 * Lists the non-empty fields of one AData record as bold centred rows and wires an OK button.
 * onCreate pulls the record from the arguments and emits it into dataSource. onViewCreated clears
 * the content layout and reads dataSource.latest() for each field, so the rows are rebuilt from
 * the stored record every time the view is created.
 */
package app.ui.result

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.screens.BaseBindingFragment
import app.callback.ResultHandler
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.AData
import androidx.core.content.ContextCompat
import app.ui.binding.SectionBinding
import app.subjects.MutableState
import app.ui.LiveDataFactory
import app.callback2.IntentExtras

class ResultDetailFragment : BaseBindingFragment<SectionBinding>() {

    /**
     * Holds the record across view recreation within the same fragment instance. latest() is null
     * if nothing was emitted, and then no rows are added.
     */
    val dataSource: MutableState<AData> = LiveDataFactory.create()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SectionBinding {
        return SectionBinding.bind(inflater.inflate(R.layout.section, container, false))
    }

    /**
     * Appends a 14sp TextView with a bottom padding of 4dp, which settingsStore converts to
     * pixels. It needs the binding to exist and is called only from onViewCreated.
     */
    fun addRow(text: String) {
        val textView = TextView(requireContext()).apply {
            setPadding(0, 0, 0, settingsStore.dpToPx(4f))
            setTextColor(ContextCompat.getColor(sessionStore.context, R.color.appTitleDark))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER
            this.text = text
        }
        (binding!! as SectionBinding).contentLayout.addView(textView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: return
        // API 33 and later read the record through IntentExtras, while older versions read the
        // "OBJECT" key directly. If the value is absent or not an AData, the cast gives null and
        // nothing is emitted.
        val aData = if (Build.VERSION.SDK_INT >= 33) {
            IntentExtras.getParcelableObject(bundle)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("OBJECT")
        } as? AData
        if (aData != null) {
            dataSource.emit(aData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!! as SectionBinding
        // Clearing first keeps rows from doubling when the view is created again over the same
        // fragment.
        binding.contentLayout.removeAllViews()

        // Rows follow a fixed order, a6, abc, then a1 to a5, and skip null or empty fields. For
        // example, a6 set to "1234" with every other field empty yields the single row "A - 1234".
        val a6 = dataSource.latest()?.a6
        if (!a6.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A - ${latest?.a6}")
        }

        val abc = dataSource.latest()?.abc
        if (!abc.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("ABC - ${latest?.abc}")
        }

        val a1 = dataSource.latest()?.a1
        if (!a1.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A1 - ${latest?.a1}")
        }

        val a2 = dataSource.latest()?.a2
        if (!a2.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A2 - ${latest?.a2}")
        }

        val a3 = dataSource.latest()?.a3
        if (!a3.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A3 - ${latest?.a3}")
        }

        val a4 = dataSource.latest()?.a4
        if (!a4.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A4 - ${latest?.a4}")
        }

        val a5 = dataSource.latest()?.a5
        if (!a5.isNullOrEmpty()) {
            val latest = dataSource.latest()
            addRow("A5 - ${latest?.a5}")
        }

        LiveDataFactory.bindClick(
            binding.okButton,
            disposeBag,
            ResultHandler(this, 11)
        )
    }
}
