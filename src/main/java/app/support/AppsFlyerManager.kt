package app.support

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.evneren.kinglotto4d.common.data.AppsFlyerData

/**
 * Sends the app's analytics events and user id to AppsFlyer.
 * */
public class AppsFlyerManager(val context: Context, val sessionManager: SessionManager) {
  /** Logs [data] under its event name; an event without a name is not sent. */
  fun eventLog(data: AppsFlyerData) {
    val name = data.eventName ?: return
    // The parameters are passed as they are, null included.
    AppsFlyerLib.getInstance().logEvent(context, name, data.eventParameter)
  }

  /**
   * Passes [userId] unchanged, null included.
   */
  fun setCustomerUserId(userId: String?) {
    AppsFlyerLib.getInstance().setCustomerUserId(userId)
  }
}
