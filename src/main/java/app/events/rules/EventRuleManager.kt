/*
 * Parses event-filtering rules from the session's rules JSON and looks up a rule type by event and
 * parameter name. loadRules fills the shared rule list and name set, and getMatchedRuleType reads
 * them, so it finds nothing until a load succeeds. Both methods return early once FensaTix flags
 * this object.
 */
package app.events.rules

import android.util.Log
import app.callbacks.JsonUtils
import app.callbacks.SessionFetcher
import app.fensatix.FensaTix
import org.json.JSONObject
import social.SdkSettings
import java.util.concurrent.CopyOnWriteArraySet

/**
 * This class manages the rules for event filtering.
 */
object EventRuleManager {

    private val TAG = EventRuleManager::class.java.canonicalName

    /**
     * Only events whose settings include a restrictive_param object are added here.
     */
    private val rules = mutableListOf<EventRule>()
    var enabled = false
    /**
     * Event names whose settings carry a process_event_name entry, whether or not they have
     * restrictive_param.
     */
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        // Once FensaTix flags this object, lookups return null.
        if (FensaTix.isObjectCrashing(this)) return null
        try {
            try {
                // Iterates a snapshot rather than the list itself, so a reload after this point
                // doesn't change the loop. With rules JSON
                // {"purchase":{"restrictive_param":{"card":"A"}}}, ("purchase", "card") returns
                // "A" and any other pair falls through to null.
                for (rule in rules.toMutableList()) {
                    if (eventName != rule.eventName) continue

                    for (key in rule.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, this)
            return null
        }
        return null
    }

    fun loadRules() {
        if (FensaTix.isObjectCrashing(this)) return
        try {
            val sessionResponse =
                SessionFetcher.getSession(SdkSettings.getApplicationId(), false) ?: return

            val eventSettingsJson = sessionResponse.rulesJson
            // A missing session or empty rules JSON keeps the previously loaded rules.
            if (eventSettingsJson.isNullOrEmpty()) {
                return
            }

            val eventSettingsJSON = JSONObject(eventSettingsJson)
            // Cleared only after the JSON parses, so malformed JSON leaves the old rules in place.
            rules.clear()
            processEventNames.clear()
            for (key in eventSettingsJSON.keys()) {
                val eventSettingJSON = eventSettingsJSON.getJSONObject(key) ?: continue

                val restrictiveParamJson =
                    eventSettingJSON.optJSONObject("restrictive_param")
                val rule = EventRule(key, HashMap())
                if (restrictiveParamJson != null) {
                    val restrictiveParams = JsonUtils.jsonToMap(restrictiveParamJson)
                    rule.restrictiveParams = restrictiveParams
                    rules.add(rule)
                }

                if (eventSettingJSON.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            // Ignore failure
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, this)
        }
    }

    class EventRule(
        var eventName: String,
        var restrictiveParams: HashMap<String, String>,
    )
}
