/*
 * Turns one stream item into commission-plan actions, chosen by the kind fixed at construction.
 * Kind 0 reloads the plan. Kind 1 shares the selected group's link. Any other kind treats the item
 * as an ActionEvent. A spinner result for the commission-plan dropdown picks the group at the
 * chosen position from the loaded cover, and ordinal 19 reloads the plan. Group selection depends
 * on CommPlanSpinnerHandler having listed the groups in the same order as affiliateGroupDatas.
 */
package affiliate

import android.os.Build
import android.os.Parcelable
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import kotlin.reflect.KClass
import io.reactivex.rxjava3.functions.Consumer
import types.DropDownType

internal class CommPlanEventHandler(
    private val viewModel: CommPlanViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.loadCommPlan()

            // Nothing is emitted when no group is selected or the group has no link.
            1 -> viewModel.selectedGroup.value?.link?.let { link ->
                viewModel.linkShareEvent.onNext(link)
            }

            else -> {
                // Every kind other than 0 and 1 expects an ActionEvent; any other item type throws
                // ClassCastException here.
                val event = it as ActionEvent
                // action types are matched by their ordinal
                when (event.type.ordinal) {
                    1 -> {
                        val intent = event.intent
                        // reads the spinner result stored under "OBJECT" in the event's intent
                        val data: SpinnerOutputModel? = if (intent != null) {
                            val type: KClass<*> = SpinnerOutputModel::class
                            val value: Any? = when {
                                type == String::class -> intent.getStringExtra("OBJECT")
                                type == Int::class -> intent.getIntExtra("OBJECT", 0)
                                type == Double::class -> intent.getDoubleExtra("OBJECT", 0.0)
                                type == Boolean::class -> intent.getBooleanExtra("OBJECT", false)
                                // This branch is taken only when SpinnerOutputModel implements
                                // Parcelable; otherwise value falls to the null branch.
                                Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java) -> {
                                    // From API 33 the typed getParcelableExtra overload is used;
                                    // older APIs read an untyped Parcelable and use a safe cast,
                                    // so a different class yields null.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                                    } else {
                                        intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                                    }
                                }

                                else -> null
                            }
                            // A value that is not a SpinnerOutputModel becomes null, which then
                            // fails the dropdown check below.
                            value as? SpinnerOutputModel
                        } else {
                            null
                        }
                        // Only results from the COMM_PLAN dropdown change the selection; a null
                        // result or another dropdown type is ignored.
                        if (data?.dropDownType == DropDownType.COMM_PLAN) {
                            // The position picked in the spinner is used directly as an index into
                            // the cover's group list, so both must share the same order.
                            viewModel.commPlanCover.value?.affiliateGroupDatas?.get(data.positionSelected)?.let { group ->
                                viewModel.selectedGroup.onNext(group)
                            }
                        }
                    }

                    // Ordinal 19 triggers a fresh load of the plan; other ordinals are ignored.
                    19 -> {
                        viewModel.loadCommPlan()
                    }

                    else -> {}
                }
            }
        }
    }
}
