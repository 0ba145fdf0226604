/*
 * Gson adapter that turns PellaRiaParams into a JSON object with paymentMethod, useSaldow,
 * isLoyalty and selectedAlliances keys and back. The payment method goes through a mode 1
 * SelectableItemAdapter, and each alliance goes through that class's companion readItem and
 * writeItem, which define the JSON shapes. Reading is keyed by name, so the write order need not
 * match the read order.
 */
package app.payment

import app.cashier.PellaRiaParams
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PaymentSelectionAdapter : TypeAdapter<PellaRiaParams>() {

    val itemAdapter = SelectableItemAdapter(0)
    val paymentMethodAdapter = SelectableItemAdapter(1)


    override fun read(reader: JsonReader): PellaRiaParams {
        var paymentMethod: NavOptions? = null
        var selectedAlliances = arrayListOf<AlignmentImpl>()
        var useSaldo: Boolean? = null
        // Stays false when the isLoyalty key is absent, just as useSaldo and paymentMethod stay
        // null.
        var isLoyalty: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "paymentMethod" -> {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                    } else {
                        paymentMethod = paymentMethodAdapter.read(reader) as NavOptions?
                    }
                }

                "selectedAlliances" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // JSON null entries are dropped; an entry with an unknown type throws and
                        // ends the whole read.
                        SelectableItemAdapter.readItem(reader)?.let { selectedAlliances.add(it) }
                    }
                    reader.endArray()
                }

                "useSaldow" -> {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                    } else {
                        useSaldo = reader.nextBoolean()
                    }
                }
                "isLoyalty"->{
                    isLoyalty = reader.nextBoolean()
                }
            }
        }
        reader.endObject()
        // An empty or missing alliance list becomes null; the third argument is always null and
        // the last is always an empty string.
        return PellaRiaParams(paymentMethod, selectedAlliances.takeIf { it.isNotEmpty() }, null, useSaldo, isLoyalty, "")
    }


    override fun write(writer: JsonWriter, data: PellaRiaParams) {
        writer.beginObject()
        writer.name("paymentMethod")
        data.paymentMethod?.let {paymentMethodAdapter.write(writer, it)}?:writer.nullValue()
        writer.name("useSaldow").value(data.useSaldow)
        writer.name("isLoyalty").value(data.isLoyalty)
        writer.name("selectedAlliances").beginArray()
        // A null list is written as an empty array, which read turns back into null.
        data.selectedAlliances?.forEach {
            SelectableItemAdapter.writeItem(writer, it)
        }
        writer.endArray()
        writer.endObject()
    }

}
