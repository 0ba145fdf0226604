package util

import org.json.JSONObject

/**
 * JSON field helpers (PendingIntentData): a string read that throws JSONException on a missing
 * key, and plain puts.
 */
object JsonUtil {
    @JvmStatic
    fun getString(json: JSONObject, key: String): String = json.getString(key)

    @JvmStatic
    fun putString(json: JSONObject, key: String, value: String) {
        json.put(key, value)
    }

    @JvmStatic
    fun putInt(json: JSONObject, key: String, value: Int) {
        json.put(key, value)
    }
}
