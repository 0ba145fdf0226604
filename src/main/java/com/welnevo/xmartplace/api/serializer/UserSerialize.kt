/*
 * Serializes UserM with a new default Gson instance, then trims the tree. status is dropped when
 * it is 0, and locations when the location list is empty. Six keys are always removed, and uid is
 * removed when it is null or blank.
 */
package com.welnevo.xmartplace.api.serializer

import com.welnevo.xmartplace.api.models.user.UserM
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UserSerialize: JsonSerializer<UserM?> {
    override fun serialize(src: UserM?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        val obj = Gson().toJsonTree(src) as JsonObject

        if (src?.status == 0) {
            obj.remove("status")
        }
        if (src?.location?.size == 0) {
            obj.remove("locations")
        }

        obj.remove("typo")
        obj.remove("subscription")
        obj.remove("email_otp_validated")
        obj.remove("ts_expiry")
        obj.remove("id_emsp")
        obj.remove("is_social")
        // isNullOrBlank also matches whitespace-only text, so a uid of "  " is removed as well.
        if (src?.uid.isNullOrBlank()) {
            obj.remove("uid")
        }

        return obj
    }
}
