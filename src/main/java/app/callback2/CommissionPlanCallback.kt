/*
 * Turns Rx emissions into commission plan screen updates. Type 0 expects Unit and finishes the
 * activity. Any other type expects a list of side commission rates and hands it to the plan
 * adapter, if the adapter has been created.
 */
package app.callback2

import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.kinglotto4d.server.response.SideCommRate
import java.util.ArrayList
import io.reactivex.rxjava3.functions.Consumer

class CommissionPlanCallback(val activity: AddCommissionPlanActivity, val type: Int) : Consumer<Any> {

    override fun accept(param: Any) {

        when (type) {
            0 -> {
                param as Unit

                activity.finish()
            }

            else -> {

                param as ArrayList<*>
                activity.planAdapter.value?.setData(param as ArrayList<SideCommRate?>)

            }
        }


    }
}
