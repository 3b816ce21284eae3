/*
 * Keeps the state for building a commission plan: master data, the rate list, the selected index
 * and the commission figures for the selected rate. loadMasterData fetches the rates, and
 * CommPlanCallback fills these fields. PlanSelectConsumer and RateEditConsumer then change the
 * selection or a rate and refresh the figures.
 */
package affiliate

import android.app.Application
import android.content.Context
import app.api.AffiliateApi
import app.callback.CallbackDispatcher
import com.evneren.kinglotto4d.server.response.AddCommPlanMasterDataCover
import com.evneren.kinglotto4d.server.response.ConditionData
import com.evneren.kinglotto4d.server.response.SideCommRate
import com.evneren.kinglotto4d.util.ValidateModel
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.support.EventSubscribeManager
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.ui.LiveDataFactory

class CommPlanViewModel2(application: Application, val repo: ConfigRepository, val subscribeManager: EventSubscribeManager) : BaseViewModel(application) {

    val masterData = LiveDataFactory.mutableState<AddCommPlanMasterDataCover>()
    val conditionData = LiveDataFactory.mutableState<ConditionData>()
    val planName = LiveDataFactory.mutableState<String>()
    val rates = LiveDataFactory.mutableState<ArrayList<SideCommRate?>>()
    val selectedIndex = LiveDataFactory.mutableStateOf(0)
    val selectedRate = LiveDataFactory.mutableState<SideCommRate>()
    val defaultComm = LiveDataFactory.mutableStateOf(1.0)
    val remainingComm = LiveDataFactory.mutableStateOf(0.0)
    val planComm = LiveDataFactory.mutableStateOf(0.0)
    val totalComm = LiveDataFactory.mutableStateOf(0.0)
    val validation = LiveDataFactory.mutableState<ValidateModel>()
    val screenHelper = LiveDataFactory.mutableState<Context>()

    /**
     * Reads the rate at selectedIndex, or at 0 when it is unset; ArrayList.get throws if the index
     * lies outside the list. With defaultComm 1.5 and commRate 0.4, remainingComm becomes 1.1, and
     * planComm and totalComm become 0.4. A missing rate or plan counts as 0.0.
     */
    fun recalculate() {
        val selected = rates.value?.get(selectedIndex.value ?: 0)
        val default = selected?.defaultComm?.toDouble() ?: 0.0
        defaultComm.onNext(default)
        val planComm = selected?.sideCommPlan?.commRate ?: 0.0
        val remaining = defaultComm.value?.let { it - planComm } ?: 0.0
        remainingComm.onNext(remaining)
        this.planComm.onNext(planComm)
        totalComm.onNext(planComm)
    }

    /**
     * Kind 1 of CommPlanCallback handles the reply, and kind 1 of CallbackDispatcher handles the
     * error.
     */
    fun loadMasterData() {
        viewState.onNext(LoadingState.LOADING)
        subscribeWithResult(
            ServiceFactory.createService(AffiliateApi::class.java, 60L).getAddCommPlanMasterData(),
            CommPlanCallback(this, 1),
            CallbackDispatcher(this, 1),
        )
    }
}
