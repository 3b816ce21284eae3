/*
 * Opens the provider picker with two provider rows built in the test, taps the second row and
 * checks that the choice comes back as an event. recordEvents is called before the picker opens,
 * so the event sent when the picker finishes is captured. The event's intent carries the result as
 * a parcelable under OBJECT.
 */
package jobs.main

import android.content.Intent
import android.widget.LinearLayout
import com.evneren.kinglotto4d.R
import types.DropDownType
import com.evneren.kinglotto4d.base.PoolProviderModel
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.base.SpinnerProviderModelListData
import com.evneren.kinglotto4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.kinglotto4d.manager.ActionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theProviderPickerHandsTheTappedProviderBackOnTheEventBus() {
        // Two providers' pools, as the bet screen opens the picker with them.
        val providers = arrayListOf(
            SpinnerProviderModelListData(arrayListOf(PoolProviderModel("M.png", 1717200000L, "4D"))),
            SpinnerProviderModelListData(arrayListOf(PoolProviderModel("P.png", 1717200000L, "4D"), PoolProviderModel("T.png", 1717200000L, "3D"))),
        )
        val events = recordEvents()
        val picker = AppHost.open(SpinnerProviderPickerActivity::class.java,
            Intent().putExtra("OBJECT", SpinnerProviderModel(DropDownType.BANK, providers)))
        val rows = picker.findViewById<LinearLayout>(R.id.containerLayout)!!
        // There is one row per provider entry, not one per pool: the second entry holds two pools
        // but still makes one row.
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).performClick()
        assertTrue(AppHost.idleUntil { picker.isFinishing })
        val chosen = events.single { it.type == ActionType.SPINNER_SELECTION }.intent!!.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
        // The output carries the dropdown type that was passed in and the index of the tapped row,
        // 1.
        assertEquals(SpinnerOutputModel(DropDownType.BANK, 1), chosen)
    }
}
