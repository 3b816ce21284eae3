/*
 * Handles one stream item by kind. Kind 0 reloads the commission plan, and kind 1 opens the
 * selected group's link. Any other kind builds a spinner from the loaded groups' names and emits
 * it through spinnerEvent. The list order is what CommPlanEventHandler relies on to map a picked
 * position back to a group.
 */
package affiliate

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import io.reactivex.rxjava3.functions.Consumer
import types.DropDownType

internal class CommPlanSpinnerHandler(
    private val viewModel: CommPlanViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.loadCommPlan()

            1 -> viewModel.selectedGroup.value?.link?.let { link ->
                viewModel.linkOpenEvent.onNext(link)
            }

            else -> {
                // Each group adds one entry in list order, null names included, so entry i matches
                // affiliateGroupDatas[i]; without a loaded cover, an empty list is still emitted.
                val list: ArrayList<SpinnerModelListData> = arrayListOf()
                viewModel.commPlanCover.value?.affiliateGroupDatas?.forEach { data ->
                    list.add(SpinnerModelListData(data?.name))
                }
                // The COMM_PLAN type tags the result so CommPlanEventHandler can recognise it when
                // the choice comes back.
                viewModel.spinnerEvent.onNext(
                    SpinnerModel(
                        R.string.commission_plan,
                        DropDownType.COMM_PLAN,
                        list,
                    ),
                )
            }
        }
    }
}
