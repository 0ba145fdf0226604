/*
 * Makes Gson wrap the adapter it would otherwise use for each requested type, along with an
 * adapter for raw JsonElement values, in an ApiResultAdapter.
 */
package com.welnevo.xmartplace.new_architecture.common.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import app.json.ApiResultAdapter

class ApiResultTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so create does not hand back its own wrapper and
        // recurse.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        val errorAdapter = gson.getAdapter(JsonElement::class.java)
        @Suppress("UNCHECKED_CAST")
        return ApiResultAdapter(delegateAdapter as TypeAdapter<Any?>, errorAdapter as TypeAdapter<Any?>, this) as TypeAdapter<T>
    }
}
