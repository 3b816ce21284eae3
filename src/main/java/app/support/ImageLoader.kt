package app.support

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store (SharedPreferences). Values are passed first and keys second, as the
 * callers write them.
 * */
public class ImageLoader(context: Context) {
  private val preferences: SharedPreferences =
    context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

  /**
   * Stores [value] under [key] with the type it has; a null value removes the key, and a value of
   * any other type is stored as its text.
   */
  fun put(value: Any?, key: String) {
    // All changes go through one editor so that a single apply() writes them together.
    val editor = preferences.edit()
    when (value) {
      null -> editor.remove(key)
      is Boolean -> editor.putBoolean(key, value)
      is Int -> editor.putInt(key, value)
      is Long -> editor.putLong(key, value)
      is Float -> editor.putFloat(key, value)
      else -> editor.putString(key, value.toString())
    }
    // apply() writes to disk in the background, but get() sees the new value at once.
    editor.apply()
  }

  /** Removes every stored value. */
  fun clear() {
    preferences.edit().clear().apply()
  }

  /**
   * Reads [key] as the type of [defaultValue], which is returned when the key is absent.
   */
  fun get(defaultValue: Any?, key: String): Any? {
    // The type of the default picks the getter. A null default reads through getString. Any
    // default other than Boolean, Int, Long, Float, String or null fails the String? cast.
    return when (defaultValue) {
      is Boolean -> preferences.getBoolean(key, defaultValue)
      is Int -> preferences.getInt(key, defaultValue)
      is Long -> preferences.getLong(key, defaultValue)
      is Float -> preferences.getFloat(key, defaultValue)
      else -> preferences.getString(key, defaultValue as String?)
    }
  }
}
