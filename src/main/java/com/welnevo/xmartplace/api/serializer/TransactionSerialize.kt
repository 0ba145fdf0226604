/*
 * Serializes TransactionM with a new default Gson instance and always deletes the status key. A
 * transaction's status is never part of the JSON this adapter writes.
 */
package com.welnevo.xmartplace.api.serializer

import com.welnevo.xmartplace.api.models.transaction.TransactionM
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TransactionSerialize: JsonSerializer<TransactionM?> {
    override fun serialize(src: TransactionM?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        val obj = Gson().toJsonTree(src) as JsonObject

        obj.remove("status")

        return obj
    }
}
