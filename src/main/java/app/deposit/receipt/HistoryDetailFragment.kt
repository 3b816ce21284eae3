/*
 * Shows one wallet history entry as a bottom sheet. onCreate reads a HistoryDetailBottomModel from
 * the "OBJECT" argument into modelSubject, and onViewCreated later reads modelSubject.value, so
 * the argument must be set before the fragment is created or the sheet stays blank. The layout is
 * one shared grid of rows: historyType chooses which rows are visible and what they hold.
 * showAmount, showStatus and showRemark fill the signed amount, the coloured status and the
 * rejection remark that several types share, and an unknown historyType dismisses the sheet.
 */
package app.deposit.receipt

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.screens.BaseBottomSheetFragment
import app.ui.binding.GridDetailBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import app.ui.createSubject
import app.ui.TextFormatUtil
import app.ui.ViewUtils
import app.ui.formatDate
import java.util.Locale
import kotlin.reflect.KClass

class HistoryDetailFragment : BaseBottomSheetFragment<GridDetailBinding>() {

    /**
     * Carries the model from onCreate to onViewCreated; it stays empty when the arguments are
     * missing or hold no matching model.
     */
    val modelSubject = createSubject<HistoryDetailBottomModel>()

    override fun inflate2(inflater: LayoutInflater, container: ViewGroup?): GridDetailBinding {
        return GridDetailBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because a DialogFragment style only applies if it is set before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let { arguments ->
            // The argument is read according to the class of the expected model
            val modelClass: KClass<*> = HistoryDetailBottomModel::class
            val value: Any? = when {
                modelClass == String::class -> arguments.getString("OBJECT")
                modelClass == Int::class -> arguments.getInt("OBJECT", 0)
                modelClass == Double::class -> arguments.getDouble("OBJECT", 0.0)
                modelClass == Boolean::class -> arguments.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(HistoryDetailBottomModel::class.java) -> {
                    // API 33 added the type-checked getParcelable overload; older releases use the
                    // untyped call plus a safe cast, so a value of another class gives null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable("OBJECT", HistoryDetailBottomModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments.getParcelable<Parcelable>("OBJECT") as? HistoryDetailBottomModel
                    }
                }
                else -> null
            }
            (value as? HistoryDetailBottomModel)?.let {
                // Emits only when a model was found; otherwise onViewCreated finds no value and
                // fills nothing.
                modelSubject.onNext(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the base class has inflated the binding by now; a null binding throws
        // NullPointerException.
        val binding = binding!! as GridDetailBinding

        // These aliases give binding ids the roles used in this method, and the helpers reuse the
        // same ids under other roles: row7 is amountRow here but the remark row in showRemark, and
        // row8 is remarkRow here but is made visible by showStatus.
        val remarkRow = binding.row8
        val remarkLabel = binding.value5
        val remarkValue = binding.secondLabel
        val amountRow = binding.row7
        val itemSlip = binding.firstValue
        val numberRow = binding.value6
        val number = binding.secondValue
        val bankRow = binding.row9
        val statusRow = binding.row11
        val orderRow = binding.row3
        val typeRow = binding.row4
        val status = binding.value7
        val rebateRow = binding.row12
        val dateRow = binding.row5

        modelSubject.value?.let { model ->
            model.historyData?.let {
                // When timestamp is null, the fallback calls formatDate on secondLabel, the same
                // view that receives the result next.
                val createdAt = it.timestamp?.formatDate("yyyy-MM-dd HH:mm:ss")
                    ?: binding.secondLabel.formatDate("yyyy-MM-dd HH:mm:ss")
                remarkValue.text = createdAt
                binding.firstRow.removeAllViews()
                // Rows that a branch does not mention keep the visibility the layout inflated them
                // with, so a new row must be set in every branch that should hide it.
                when (model.historyType) {
                    "deposit" -> {
                        remarkLabel.text = it.idLabel
                        dateRow.visibility = View.VISIBLE
                        rebateRow.visibility = View.GONE
                        // A null statusType shows no sign; a
                        // non-numeric string throws on toInt.
                        showAmount(it.statusType?.toInt(), it.amount?.toDouble() ?: 0.0)
                        // This makes row8 visible, which is remarkRow here.
                        showStatus(it.status)
                        status.text = it.promotionName ?: "-"
                        numberRow.visibility = View.VISIBLE
                        status.visibility = View.VISIBLE
                        typeRow.visibility = View.GONE
                        // Runs after showAmount and showStatus and decides alone whether row7
                        // (amountRow here) is shown.
                        showRemark(it.status, it.adminRemark)
                        orderRow.visibility = View.GONE
                        statusRow.visibility = View.GONE
                        bankRow.visibility = View.GONE
                    }
                    "withdraw" -> {
                        remarkLabel.text = it.idLabel
                        dateRow.visibility = View.VISIBLE
                        rebateRow.visibility = View.GONE
                        showAmount(it.statusType?.toInt(), it.amount?.toDouble() ?: 0.0)
                        showStatus(it.status)
                        numberRow.visibility = View.GONE
                        status.visibility = View.GONE
                        typeRow.visibility = View.VISIBLE
                        // String concatenation renders a null bank field as the text "null", one
                        // field per line.
                        binding.label4.text = it.bankName + "\n" + it.bankHolderName + "\n" + it.bankAccNo
                        showRemark(it.status, it.adminRemark)
                        itemSlip.visibility = View.GONE
                        number.visibility = View.GONE
                        orderRow.visibility = View.GONE
                        statusRow.visibility = View.GONE
                        bankRow.visibility = View.GONE
                    }
                    "hit" -> {
                        remarkLabel.text = it.orderId
                        dateRow.visibility = View.VISIBLE
                        rebateRow.visibility = View.GONE
                        // Hit entries take hitAmountDouble instead of amount; a null value shows
                        // as 0.0.
                        showAmount(it.statusType?.toInt(), it.hitAmountDouble?.toDouble() ?: 0.0)
                        // showStatus is not called for hits, and remarkRow is hidden, so no status
                        // line appears.
                        remarkRow.visibility = View.GONE
                        numberRow.visibility = View.GONE
                        status.visibility = View.GONE
                        typeRow.visibility = View.GONE
                        amountRow.visibility = View.GONE
                        number.text = it.hitNumber ?: "-"
                        itemSlip.visibility = View.VISIBLE
                        number.visibility = View.VISIBLE
                        binding.photo.setImageURI(it.hitPoolImg)
                        orderRow.visibility = View.VISIBLE
                        statusRow.visibility = View.GONE
                        bankRow.visibility = View.GONE
                    }
                    "user-transfer" -> {
                        // Transfers put the counterparty number in lastValue and the transfer type
                        // in value12 inside statusRow.
                        binding.lastValue.text = it.targetNumber
                        rebateRow.visibility = View.VISIBLE
                        dateRow.visibility = View.GONE
                        showAmount(it.statusType?.toInt(), it.amountDouble?.toDouble() ?: 0.0)
                        typeRow.visibility = View.GONE
                        amountRow.visibility = View.GONE
                        remarkRow.visibility = View.GONE
                        numberRow.visibility = View.GONE
                        status.visibility = View.GONE
                        itemSlip.visibility = View.GONE
                        number.visibility = View.GONE
                        orderRow.visibility = View.GONE
                        binding.value12.text = it.type
                        statusRow.visibility = View.VISIBLE
                        bankRow.visibility = View.GONE
                    }
                    "rebate" -> {
                        // A null turnoverAmount sets null text instead of a formatted zero.
                        binding.value10.text = it.turnoverAmount?.let { turnover -> TextFormatUtil.format(null, turnover) }
                        bankRow.visibility = View.VISIBLE
                        rebateRow.visibility = View.GONE
                        dateRow.visibility = View.GONE
                        showAmount(it.statusType?.toInt(), it.amount?.toDouble() ?: 0.0)
                        typeRow.visibility = View.GONE
                        amountRow.visibility = View.GONE
                        numberRow.visibility = View.GONE
                        status.visibility = View.GONE
                        itemSlip.visibility = View.GONE
                        number.visibility = View.GONE
                        orderRow.visibility = View.GONE
                        statusRow.visibility = View.GONE
                        // Called last, so row8 is made visible and value9 coloured after the
                        // branch's own visibility settings.
                        showStatus(it.status)
                    }
                    "wallet" -> {
                        dateRow.visibility = View.GONE
                        rebateRow.visibility = View.GONE
                        bankRow.visibility = View.GONE
                        // Wallet entries replace the formatted date with the raw createdAt string.
                        remarkValue.text = it.createdAt
                        remarkRow.visibility = View.GONE
                        orderRow.visibility = View.GONE
                        statusRow.visibility = View.GONE
                        showAmount(it.statusType?.toInt(), it.amount?.toDouble() ?: 0.0)
                        binding.row6.visibility = View.GONE
                        binding.row10.visibility = View.VISIBLE
                        binding.value11.text = it.transactionType
                        typeRow.visibility = View.GONE
                        amountRow.visibility = View.GONE
                        itemSlip.visibility = View.GONE
                        number.visibility = View.GONE
                    }
                    else -> dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Shows row7 with the admin remark only when the status is exactly "rejected" and the remark
     * is non-empty; the match is case-sensitive because ignoreCase is false.
     */
    fun showRemark(transactionStatus: String?, adminRemark: String?) {
        val binding = binding!! as GridDetailBinding
        val remarkRow = binding.row7
        val remarkValue = binding.value8
        remarkValue.text = adminRemark
        // A null status compares unequal to "rejected", so the row is hidden; "Rejected" with a
        // capital letter also hides it.
        ViewUtils.setVisible(remarkRow, transactionStatus.equals("rejected", false) && !adminRemark.isNullOrEmpty(), false)
    }

    /**
     * 1 prefixes "+", 0 prefixes "-", anything else (including null) no sign, e.g.
     * (1, 50.0) gives "+" followed by the formatted 50.0.
     */
    fun showAmount(amountStatus: Int?, amount: Double?) {
        val binding = binding!! as GridDetailBinding
        val status = when (amountStatus) {
            0 -> "-"
            -1 -> ""
            1 -> "+"
            else -> ""
        }
        // The caller's status picks the prefix: (0, 12.5) gives "-" followed by the formatted
        // 12.5.
        binding.firstLabel.text = status + TextFormatUtil.format(null, amount ?: 0.0)
    }

    fun showStatus(transactionStatus: String?) {
        val binding = binding!! as GridDetailBinding
        // Every call shows row8 regardless of which branch called it.
        binding.row8.visibility = View.VISIBLE
        val amount = binding.value9
        // The English locale keeps the uppercase text independent of device locale, for example
        // the dotless i in Turkish.
        amount.text = transactionStatus?.uppercase(Locale.ENGLISH)
        amount.visibility = View.VISIBLE
        amount.setTextColor(
            when {
                // The matches are case-sensitive: "approved" is green, but "Approved", "APPROVED"
                // or a null status falls through to yellow.
                transactionStatus.equals("win", false) ||
                    transactionStatus.equals("active", false) ||
                    transactionStatus.equals("approved", false) -> ContextCompat.getColor(
                    requireContext(), R.color.colorEmerald
                )
                transactionStatus.equals("loss", false) ||
                    transactionStatus.equals("removed", false) ||
                    transactionStatus.equals("rejected", false) -> ContextCompat.getColor(
                    requireContext(), R.color.colorRed
                )
                else -> ContextCompat.getColor(requireContext(), R.color.colorYellow)
            }
        )
    }
}
