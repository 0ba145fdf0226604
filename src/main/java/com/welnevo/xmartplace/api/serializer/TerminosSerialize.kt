/*
 * Serializes TermM with a new default Gson instance and always strips required, revocable and
 * current_version from the result, whatever their values. Only the remaining term fields are
 * written.
 */
package com.welnevo.xmartplace.api.serializer

import com.welnevo.xmartplace.api.models.terms.TermM
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TerminosSerialize: JsonSerializer<TermM?> {
    override fun serialize(src: TermM?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        val obj = Gson().toJsonTree(src) as JsonObject

        obj.remove("required")
        obj.remove("revocable")
        obj.remove("current_version")

        return obj
    }
}
