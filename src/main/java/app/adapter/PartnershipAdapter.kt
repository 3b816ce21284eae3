/*
 * Shows Partnership entries, each as a photo loaded from its imageUrl and a button labelled with
 * its name. replaceItems keeps only the Partnership elements of an untyped list before passing
 * them to the base replaceItems. On every bind, the button gets a new BankDetailClickListener.
 * That listener is built from the constant 1, the adapter's shared partnershipPosition LiveData
 * and the row's holder.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.login.BankDetailClickListener
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.ButtonPhotoBinding
import app.ui.LiveDataFactory
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.server.response.Partnership
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton

class PartnershipAdapter : BaseListAdapter<Partnership>() {

    /**
     * One LiveData of Int serves the whole adapter, and every row's click listener is handed this
     * same instance.
     */
    val partnershipPosition = LiveDataFactory.create<Int>()

    /** Replaces the rows with the Partnership entries of a list of any element type (IndexedObserver kind 27). */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>?) = super.replaceItems(ArrayList(list.orEmpty().filterIsInstance<Partnership>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131427499, parent, false)
        // missingId follows the lookup in progress, so the exception names the first of the two
        // views that was not found.
        var missingId = 2131231457
        val actionButton = ViewBindings.findChildViewById(itemView, 2131231457) as MaterialButton?
        if (actionButton != null) {
            missingId = 2131231459
            val photo = ViewBindings.findChildViewById(itemView, 2131231459) as SimpleDraweeView?
            if (photo != null) {
                val layout = itemView as LinearLayout
                return PartnershipViewHolder(
                    ButtonPhotoBinding(layout, actionButton, photo)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as PartnershipViewHolder
        val partnership = items[position]
        // This local refers to the same LiveData as partnershipPosition and is the one passed into
        // each listener.
        val positionState = partnershipPosition
        viewHolder.binding.apply {
            // A null item gives a null image URI and null button text.
            photo.setImageURI(partnership?.imageUrl)
            actionButton.apply {
                text = partnership?.name
                // Setting a new listener on each bind replaces any listener left on a reused
                // holder by an earlier bind.
                setOnClickListener(
                    BankDetailClickListener(
                        1, positionState, viewHolder
                    )
                )
            }
        }
    }
}
