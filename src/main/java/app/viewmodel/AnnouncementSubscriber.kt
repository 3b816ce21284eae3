/*
 * Consumes results for AnnouncementViewModel: kind 0 republishes an announcement list, and any
 * other kind reads a show flag, writes it with a date to preferences, then fires refreshed.
 */
package app.viewmodel

import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.server.response.Announcements
import java.util.ArrayList
import java.util.Calendar
import io.reactivex.rxjava3.functions.Consumer

class AnnouncementSubscriber(
    private val viewModel: AnnouncementViewModel,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val announcements = it as ArrayList<Announcements>
                viewModel.announcements.onNext(announcements)
            }
            else -> {
                val show = it as Boolean
                with(viewModel) {
                    if (show) {
                        // Today's date plus a true flag makes HomeDataFunction skip the
                        // announcements for the rest of the day.
                        sessionManager.preferences.put(
                            TextFormatUtil.formatDate(Calendar.getInstance().time, "dd-MMM-yyyy"),
                            "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT"
                        )
                        sessionManager.preferences.put(true, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                    } else {
                        // An empty stored date cannot match today's formatted date in
                        // HomeDataFunction, so the announcements are offered again.
                        sessionManager.preferences.put("", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                        sessionManager.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                    }
                    refreshed.onNext(Unit)
                }
            }
        }
    }
}
