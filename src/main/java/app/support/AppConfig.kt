/*
 * Reports whether the active network from ConnectivityManager is available and of Wi-Fi type, or
 * else whether it is available and of mobile type.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager

/**
 * Checks whether a Wi-Fi or mobile network is available.
 * */
public class AppConfig(val context: Context) {

  fun isNetworkAvailable(): Boolean {
    var isConnected: Boolean = false
    val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    isConnected = activeNetwork != null && activeNetwork.isAvailable && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    // The second lookup reads the same active network again, so only the type test changes; no
    // active network, or one of another type, gives false.
    if (!isConnected) {
      val mobileConnectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val mobileNetwork = mobileConnectivityManager.activeNetworkInfo
      isConnected = mobileNetwork != null && mobileNetwork.isAvailable && mobileNetwork.type == ConnectivityManager.TYPE_MOBILE
    }
    return isConnected
  }
}
