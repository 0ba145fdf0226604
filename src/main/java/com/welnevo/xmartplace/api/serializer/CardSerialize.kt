/*
 * Gson serializer for PayMethod that builds the default JSON tree and then drops the type, id,
 * status and balance keys whenever the matching property is 0. A zero in any of these is therefore
 * left out of the output.
 */
package com.welnevo.xmartplace.api.serializer

import com.welnevo.xmartplace.api.models.user.PayMethod
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CardSerialize: JsonSerializer<PayMethod?> {
    override fun serialize(src: PayMethod?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A new Gson() does not carry adapters registered on the caller's Gson, so nested values
        // get default handling.
        val obj = Gson().toJsonTree(src) as JsonObject

        if (src?.type == 0) {
            obj.remove("type")
        }
        if (src?.id == 0) {
            obj.remove("id")
        }
        if (src?.status == 0) {
            obj.remove("status")
        }
        if (src?.balance == 0) {
            obj.remove("balance")
        }

        return obj
    }
}
