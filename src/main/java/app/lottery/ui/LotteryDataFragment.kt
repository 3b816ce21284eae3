/*
 * Builds its views in code instead of from a layout: a vertical column with a logo, five text rows
 * and two four-column grids, wrapped in a RecyclerDetailBinding. Once the view exists, the two
 * grids get the adapters held by the fragment. The LotteryData read from the arguments then goes
 * to DispatchCallback, which fills the views.
 */
package app.lottery.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.DispatchCallback
import app.screens.BaseBindingFragment2
import app.ui.LiveDataFactory
import app.ui.binding.RecyclerDetailBinding
import com.evneren.kinglotto4d.server.response.LotteryData
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView

/**
 * One results tab: a pool's logo, name, date, first to third prize and the participation and
 * consolation prize grids. The LotteryData comes under "OBJECT".
 */
class LotteryDataFragment : BaseBindingFragment2<RecyclerDetailBinding>() {

    /**
     * Each adapter sits in a holder created with it, so the same instance serves every view this
     * fragment creates.
     */
    val participationPrizeAdapter = LiveDataFactory.createDefault(LotteryDataAdapter())
    val consolidationPrizeAdapter = LiveDataFactory.createDefault(LotteryDataAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerDetailBinding {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val text = { MaterialTextView(context).also { root.addView(it) } }
        val logo = SimpleDraweeView(context).also {
            // 48 dp in pixels: on a screen density of 2.0 the logo is 96 by 96 px.
            val size = (48 * context.resources.displayMetrics.density).toInt()
            root.addView(it, LinearLayout.LayoutParams(size, size))
        }
        val name = text()
        val date = text()
        val first = text()
        val second = text()
        val third = text()
        // Each call makes a new grid of four columns and appends it to the column, so the call
        // order sets the on-screen order.
        val grid = { RecyclerView(context).also { it.layoutManager = GridLayoutManager(context, 4); root.addView(it) } }
        val participation = grid()
        val consolation = grid()
        // Arguments follow the binding's order, not the order of creation: participation becomes
        // list and consolation secondList, which onViewCreated reads.
        return RecyclerDetailBinding(root, participation, name, date, first, second, logo, consolation, third)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = participationPrizeAdapter.value
        binding.secondList.adapter = consolidationPrizeAdapter.value
        // From API 33 the typed getParcelable is used; older versions only have the deprecated
        // untyped form.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("OBJECT", LotteryData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<LotteryData>("OBJECT")
        }
        // Without the argument nothing is dispatched and the rows stay empty.
        data?.let { DispatchCallback(13, binding, this).accept(it) }
    }
}
