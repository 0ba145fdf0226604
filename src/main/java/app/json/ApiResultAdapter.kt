/*
 * Reads API replies by passing the delegate either the whole JSON or, for wrapped results, just
 * the "data" member. Writing goes straight to the delegate, with no wrapper added.
 */
package app.json

import com.welnevo.xmartplace.new_architecture.common.util.ApiResultTypeAdapterFactory
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * TypeAdapter that unwraps the "data" field of API result objects before delegating.
 */
internal class ApiResultAdapter(
    private val delegate: TypeAdapter<Any?>,
    private val elementAdapter: TypeAdapter<Any?>,
    private val resultFactory: ApiResultTypeAdapterFactory
) : TypeAdapter<Any?>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        var json = elementAdapter.read(reader) as JsonElement
        if (json.isJsonObject) {
            // extract object from ApiResult.data field
            val jsonObject = json.asJsonObject
            // Both keys must be present: {"result":…,"data":{"id":1}} gives the delegate {"id":1},
            // while an object with only "data" is passed whole, as are arrays and primitives.
            if (jsonObject.has("data") &&
                jsonObject.has("result")
            ) {
                json = json.asJsonObject["data"]
            }
        }
        return delegate.fromJsonTree(json)
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Any?) {
        delegate.write(out, value)
    }


}
