/*
 * Shows a list of currencies. Each row has a flag image, a label and a check box that is ticked
 * for the currency stored in the session. onCreateViewHolder builds the row binding, and
 * onBindViewHolder fills it from the item at the given position.
 */
package app.currency

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.CheckboxPhotoItemBinding
import app.viewholder.CurrencyViewHolder
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.server.response.Currency
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView

class CurrencyAdapter : BaseListAdapter<Currency?>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The holder is cast to CurrencyViewHolder, so any other holder type fails here with a
        // ClassCastException.
        val binding = (holder as CurrencyViewHolder).binding
        binding.photo.setImageURI(item?.flag)
        binding.label.text = item?.currency
        val savedCurrency = holder.lazySessionManager.value.getCurrency()
        // Rows match by currency string, so a saved "USD" ticks only the "USD" row. If both the
        // saved currency and the item's currency are null, the row is ticked too.
        binding.checkBox.isChecked = savedCurrency?.currency == item?.currency
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131427502, parent, false)
        // Id of the child view checked last, reported if it is missing
        var missingId = 2131230960
        // The three children are looked up in order: check box, photo, label. missingId is
        // advanced before each lookup, so the message names the first one not found.
        val checkBox = ViewBindings.findChildViewById(view, 2131230960) as AppCompatCheckBox?
        if (checkBox != null) {
            missingId = 2131231526
            val photo = ViewBindings.findChildViewById(view, 2131231526) as SimpleDraweeView?
            if (photo != null) {
                missingId = 2131231527
                val label = ViewBindings.findChildViewById(view, 2131231527) as MaterialTextView?
                if (label != null) {
                    // The root is cast to LinearLayout, so the row layout's root has to be one.
                    val binding = CheckboxPhotoItemBinding(view as LinearLayout, checkBox, photo, label)
                    return CurrencyViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
