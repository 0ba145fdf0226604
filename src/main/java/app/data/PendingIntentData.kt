/*
 * Converts pending-intent values to and from a JSON string under the keys action, package, flags
 * and activityFlag. toJson writes exactly the keys that fromJson reads, so a toJson result parses
 * back to an equal object.
 */
package app.data

import org.json.JSONObject
import util.JsonUtil

/**
 * Raw data of a pending intent, kept as plain values so it can be written to and read from JSON.
 */
data class PendingIntentData(
    @JvmField val action: String,
    @JvmField val packageName: String,
    @JvmField val flags: Int,
    @JvmField val activityFlag: Int
) {
    companion object {
        @JvmStatic
        fun fromJson(jsonStr: String): PendingIntentData? =
            JSONObject(jsonStr).let { json ->
                val action = JsonUtil.getString(json, "action")
                val packageName = JsonUtil.getString(json, "package")
                val flags = if (!json.has("flags")) null else json.getInt("flags")
                val activityFlag = if (!json.has("activityFlag")) null else json.getInt("activityFlag")
                // Only a missing flags or activityFlag key yields null. Text that is not a JSON
                // object makes the JSONObject constructor throw instead.
                if (flags == null || activityFlag == null) {
                    return null
                }
                PendingIntentData(action, packageName, flags, activityFlag)
            }
    }

    fun toJson(): String = JSONObject().run {
        JsonUtil.putString(this, "action", action)
        JsonUtil.putString(this, "package", packageName)
        JsonUtil.putInt(this, "flags", flags)
        JsonUtil.putInt(this, "activityFlag", activityFlag)
        toString()
    }
}
