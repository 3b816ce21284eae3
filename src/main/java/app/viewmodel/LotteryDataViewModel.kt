/*
 * Holds a single nullable LotteryData value as observable state, with no loading logic of its own.
 */
package app.viewmodel

import android.app.Application
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.LotteryData

class LotteryDataViewModel(application: Application) : BaseViewModel(application) {
    val lotteryData = LiveDataFactory.create<LotteryData?>()
}
