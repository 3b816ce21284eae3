/*
 * Shows an order's rounds in item_round_v2 rows: the number, the big and small amounts, a1 to a6
 * and abc, and markers for rv, box and ibox. The init block wires the base adapter's click and
 * long-click subjects to edit and delete, and the number's own listener feeds detail. The selected
 * row is activated, and saveStates and restoreStates keep that selection in a Bundle.
 */
package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.RoundData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The rounds of a bet-one order. A tap on the number opens its bet types ([detail]), a tap on the
 * row edits it ([edit]) and a long press removes it ([delete]); each gets the row index.
 */
class RoundAdapter(
    val detail: Observer<Int>? = null,
    val edit: Observer<Int>? = null,
    val delete: Observer<Int>? = null,
) : BaseListAdapter<RoundData?>() {

    val itemClickEvent: Observable<Int> = clickSubject

    init {
        // Subscribing once here routes each clickSubject emission to edit; a null observer leaves
        // that gesture unhandled.
        edit?.let { clickSubject.subscribe(it) }
        delete?.let { longClickSubject.subscribe(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_round_v2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val round = items[position]
        val view = holder.itemView
        val a = round?.betType?.a
        // Sets one TextView by id, showing "-" for null; the !! throws if the layout lacks that
        // id.
        val text = { id: Int, value: String? -> view.findViewById<TextView>(id)!!.text = value ?: "-" }
        text(R.id.tv_number, round?.number)
        text(R.id.tv_foot, round?.betType?.big)
        text(R.id.tv_small, round?.betType?.small)
        text(R.id.tv_a1, a?.a1)
        text(R.id.tv_a2, a?.a2)
        text(R.id.tv_a3, a?.a3)
        text(R.id.tv_a4, a?.a4)
        text(R.id.tv_a5, a?.a5)
        text(R.id.tv_a6, a?.a6)
        text(R.id.tv_abc, a?.abc)
        // INVISIBLE, unlike GONE, keeps each marker's space in the layout.
        view.findViewById<View>(R.id.tv_retour)!!.visibility = if (round?.rv == true) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.tv_box)!!.visibility = if (round?.box == true) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.iv_ibox)!!.visibility = if (round?.ibox == true) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.tv_number)!!.setOnClickListener { detail?.onNext(position) }
        view.isActivated = position == selectedPosition
    }

    fun setSelectedPosition(position: Int) = updateSelectedPosition(position)

    fun saveStates(outState: Bundle) {
        // -1 stands for no selection, since putInt cannot store null.
        outState.putInt(STATE_KEY, selectedPosition ?: -1)
    }

    fun restoreStates(savedInstanceState: Bundle) {
        // A missing key also yields -1, which is passed on unchanged.
        updateSelectedPosition(savedInstanceState.getInt(STATE_KEY, -1))
    }

    companion object {
        const val STATE_KEY = "ROUND_SELECTED"
    }
}
