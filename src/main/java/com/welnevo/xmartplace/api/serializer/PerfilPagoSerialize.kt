/*
 * Serializes PerfilPagoM through a new default Gson instance, then removes the type and id keys
 * when those properties equal 0. A zero in either is sent as absent rather than as 0.
 */
package com.welnevo.xmartplace.api.serializer

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class PerfilPagoSerialize: JsonSerializer<PerfilPagoM?> {
    override fun serialize(src: PerfilPagoM?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        val obj = Gson().toJsonTree(src) as JsonObject

        if (src?.type == 0) {
            obj.remove("type")
        }
        if (src?.id == 0) {
            obj.remove("id")
        }

        return obj
    }
}
