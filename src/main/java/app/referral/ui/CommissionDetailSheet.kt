/*
 * Shows one commission in a bottom sheet. onCreate pulls the commission from the OBJECT argument
 * into commissionHolder, and onViewCreated then copies its type, date, status and amount into the
 * four text views of the binding that inflate2 builds. The holder is filled before the view
 * exists, so onViewCreated can read it directly.
 */
package app.referral.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.screens.BaseBottomSheetFragment
import com.evneren.kinglotto4d.server.response.BonusCommission
import com.google.android.material.textview.MaterialTextView
import app.ui.LiveDataFactory
import app.ui.TextFormatUtil
import kotlin.reflect.KClass
import app.ui.binding.FourTextBinding
import app.subjects.MutableState
import androidx.viewbinding.ViewBindings

class CommissionDetailSheet : BaseBottomSheetFragment<FourTextBinding>() {

    @JvmField
    val commissionHolder: MutableState<BonusCommission> = LiveDataFactory.empty()

    override fun inflate2(inflater: LayoutInflater, container: ViewGroup?): FourTextBinding {
        val view = inflater.inflate(2131427435, container, false)
        // id always names the view currently looked up, so if one is missing the exception reports
        // that view's resource name; a missing date view, for example, stops the chain with id at
        // the date view.
        var id = 2131230850
        val amountView = ViewBindings.findChildViewById(view, 2131230850) as MaterialTextView?
        if (amountView != null) {
            id = 2131231033
            val dateView = ViewBindings.findChildViewById(view, 2131231033) as MaterialTextView?
            if (dateView != null) {
                id = 2131231640
                // This layout is only required to exist; it is not kept in the binding.
                if (ViewBindings.findChildViewById(view, 2131231640) as LinearLayout? != null) {
                    id = 2131231641
                    val statusView = ViewBindings.findChildViewById(view, 2131231641) as MaterialTextView?
                    if (statusView != null) {
                        id = 2131231729
                        val typeView = ViewBindings.findChildViewById(view, 2131231729) as MaterialTextView?
                        if (typeView != null) {
                            return FourTextBinding(view as LinearLayout, amountView, dateView, statusView, typeView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a dialog style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, 2131886862)
        val arguments = arguments
        if (arguments != null) {
            // Reads the "OBJECT" argument according to its declared type.
            val type: KClass<*> = BonusCommission::class
            // Because type is BonusCommission, only the Parcelable branch can apply.
            val value: Any? = when {
                type == String::class -> arguments.getString("OBJECT")
                type == Int::class -> arguments.getInt("OBJECT", 0)
                type == Double::class -> arguments.getDouble("OBJECT", 0.0)
                type == Boolean::class -> arguments.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(BonusCommission::class.java) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("OBJECT", BonusCommission::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("OBJECT") as? BonusCommission
                    }
                else -> null
            }
            val obj = value as? BonusCommission
            if (obj != null) commissionHolder.emit(obj)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as FourTextBinding).apply {
            tvTypeValue.text = commissionHolder.value?.transactionType
            tvDateValue.text = commissionHolder.value?.createdAt
            tvStatusValue.text = commissionHolder.value?.status
            // Only a present amount is formatted; a missing commission or amount leaves the text
            // null.
            tvAmountValue.text =
                commissionHolder.value?.amount?.let { TextFormatUtil.format(null, it) }
        }
    }
}

// The sheet's rows, in the order the binding is built: amount, date, status, type.
private val FourTextBinding.tvAmountValue get() = firstText
private val FourTextBinding.tvDateValue get() = secondText
private val FourTextBinding.tvStatusValue get() = thirdText
private val FourTextBinding.tvTypeValue get() = fourthText
