package app.lottery.ui

import app.viewmodel.AnnouncementViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Taps on the announcement list; kind 1: the tapped position opens that announcement's page. */
class AnnouncementItemConsumer(val viewModel: AnnouncementViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            1 -> viewModel.productClicked.onNext(t as Int)
        }
    }
}
