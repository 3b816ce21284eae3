package app.support

import android.util.Log
import app.util.JsonHelper
import com.evneren.kinglotto4d.server.response.CmsDataCover
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.MasterDataCover
import com.evneren.kinglotto4d.server.response.Other
import com.evneren.kinglotto4d.server.response.UserCover
import com.google.gson.reflect.TypeToken

/**
 * The signed-in user and the settings and server data the app keeps between launches, read from
 * [preferences]. Callers write the plain values with preferences.put(value, key) under the keys
 * named here: USER, CURRENCY, LANGUAGE, FONT_SIZE, DISPLAY_METRICS, FCM_TOKEN,
 * IS_RECEIVE_PUSH_NOTIFICATION, NOTIFICATION_MODE, CMS, MASTER_DATA and OTHER_URL (the last
 * three as JSON).
 * */
public class SessionManager(val preferences: ImageLoader) {
  private val gson = JsonHelper.getGson()
  /**
   * Holds the parsed user. While it is null, the getter parses USER again on every read, so a
   * signed-out state costs a lookup each time.
   */
  private var cachedUser: UserCover? = null

  /**
   * The signed-in user with the access token, or null. The same instance is returned until a new
   * one is set, so a balance changed on it stays visible; setting it saves it.
   */
  var userCover: UserCover?
    get() {
      if (cachedUser == null) cachedUser = fromJson(USER, UserCover::class.java)
      return cachedUser
    }
    set(value) {
      cachedUser = value
      // A null user goes to put() as null, which removes USER. Any other user is stored as JSON
      // text through put's String branch.
      preferences.put(value?.let { gson.toJson(it) }, USER)
    }

  /** Signs the user out: the user and access token are removed, settings stay. */
  fun clearSession() {
    // Goes through the setter so that the cached user and the stored USER are cleared together.
    userCover = null
  }

  /**
   * The currency saved by the currency picker, else the master-data currency whose code is the
   * user's.
   */
  fun getCurrency(): Currency? {
    // A saved CURRENCY always wins. The fallback needs a non-null currency code on the entry that
    // equals the user's code; a signed-out user matches nothing.
    return fromJson(CURRENCY, Currency::class.java)
      ?: getMasterData()?.currencyList?.firstOrNull { it?.currency != null && it.currency == userCover?.currency }
  }

  /**
   * These reads take the defaults "en", 1f, 1f, null, true and 0. Each cast needs the key to have
   * been stored with the same type, or the read throws ClassCastException.
   */
  fun getLangCode(): String = preferences.get("en", LANGUAGE) as String

  fun getFontSize(): Float = preferences.get(1f, FONT_SIZE) as Float

  fun getDisplayMetrics(): Float = preferences.get(1f, DISPLAY_METRICS) as Float

  /**
   * The null default goes through getString, so an absent token comes back as null.
   */
  fun getFcmToken(): String? = preferences.get(null, FCM_TOKEN) as String?

  fun isReceivePushNotification(): Boolean = preferences.get(true, IS_RECEIVE_PUSH_NOTIFICATION) as Boolean

  fun getNotificationMode(): Int = preferences.get(0, NOTIFICATION_MODE) as Int

  fun getCmsData(): CmsDataCover? = fromJson(CMS, CmsDataCover::class.java)

  fun getMasterData(): MasterDataCover? = fromJson(MASTER_DATA, MasterDataCover::class.java)

  /** The "others" links of the drawer data (result, live result, prediction urls). */
  fun getOtherList(): ArrayList<Other?> {
    // An absent OTHER_URL gives an empty list. Gson returns null for empty text, and that also
    // becomes an empty list.
    val json = preferences.get(null, OTHER_URL) as String? ?: return arrayListOf()
    return gson.fromJson(json, object : TypeToken<ArrayList<Other?>>() {}.type) ?: arrayListOf()
  }

  /** Logs the bet text the user copied from a receipt. */
  fun logCopyBetTwoInput(text: String) {
    Log.d("SessionManager", "copied bet: $text")
  }

  private fun <T> fromJson(key: String, type: Class<T>): T? {
    // Empty text counts as absent, so it yields null instead of being parsed.
    val json = preferences.get(null, key) as String?
    return if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
  }

  /**
   * These strings are the stored key names. Renaming one leaves values already saved on the device
   * unread.
   */
  companion object {
    const val USER = "USER"
    const val CURRENCY = "CURRENCY"
    const val LANGUAGE = "LANGUAGE"
    const val FONT_SIZE = "FONT_SIZE"
    const val DISPLAY_METRICS = "DISPLAY_METRICS"
    const val FCM_TOKEN = "FCM_TOKEN"
    const val IS_RECEIVE_PUSH_NOTIFICATION = "IS_RECEIVE_PUSH_NOTIFICATION"
    const val NOTIFICATION_MODE = "NOTIFICATION_MODE"
    const val CMS = "CMS"
    const val MASTER_DATA = "MASTER_DATA"
    const val OTHER_URL = "OTHER_URL"
  }
}
