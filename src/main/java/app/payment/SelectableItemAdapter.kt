/*
 * Gson adapter for two JSON shapes, chosen by mode. A payment option is a one-key wrapper named
 * after its class, such as {"PaymentOtherItem":{}}, and a credit card keeps its PayMethod under an
 * inner card key. Alliance items are flat objects with id, isChecked and type, handled by the
 * companion functions, which PaymentSelectionAdapter also calls directly.
 */
package app.payment

import com.welnevo.xmartplace.api.models.user.PayMethod
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// mode 0 handles alliance items, any other mode handles payment methods
class SelectableItemAdapter(val mode: Int) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader ): Any? {
        return when (mode) {
            0 ->readItem(reader)
            else ->{
                // Remains null when the wrapper key names no known option.
                var navOptions: NavOptions? = null
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                reader.beginObject()
                // Only the first key is read, so the wrapper must hold exactly one key for
                // endObject below to succeed.
                when (reader.nextName()) {
                    CreditCardPaymentMethod::class.simpleName -> {
                        reader.beginObject()
                        // The inner key is consumed without checking its name; write always uses
                        // card.
                        reader.nextName()
                        val payMethod = Gson().fromJson<PayMethod>(reader, PayMethod::class.java)
                        reader.endObject()
                        navOptions = CreditCardPaymentMethod(payMethod)
                    }

                    ExpandableHeaderItem::class.simpleName -> {
                        // skipValue consumes the option's empty body, and the option value itself
                        // becomes the result.
                        reader.skipValue()
                        navOptions = ExpandableHeaderItem
                    }

                    PaymentOtherItem::class.simpleName -> {
                        reader.skipValue()
                        navOptions = PaymentOtherItem
                    }

                    PaymentActionItem::class.simpleName -> {
                        reader.skipValue()
                        navOptions = PaymentActionItem

                    }

                    else -> {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                navOptions
            }
        }
    }

    override fun write(writer: JsonWriter, data: Any?) {
        when (mode) {
            // Mode 0 expects an AlignmentImpl or null; any other type fails the cast.
            0 ->writeItem(writer, data as AlignmentImpl?)
            else ->{
                val navOptions = data as NavOptions?
                if (navOptions == null) {
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                // A card becomes {"CreditCardPaymentMethod":{"card":<PayMethod JSON>}}, matching
                // the nested read above.
                if (navOptions is CreditCardPaymentMethod) {
                    writer.name(navOptions::class.simpleName)
                    writer.beginObject()
                    writer.name("card")
                    Gson().toJson(navOptions.payMethod, PayMethod::class.java, writer)
                    writer.endObject()
                } else {
                    // Other options get an empty body under their Java simple name, which read
                    // matches against the Kotlin simpleName.
                    writer.name(navOptions.javaClass.simpleName)
                    writer.beginObject()
                    writer.endObject()
                }
                writer.endObject()
            }
        }
    }

    companion object {
        /**
         * Fields may come in any order and unknown ones are skipped; a missing id becomes an empty
         * string and a missing isChecked reads as false.
         */
        fun readItem(reader: JsonReader): AlignmentImpl? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            var type: String? = null
            var id: String? = null
            var isChecked: Boolean = false
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> type = reader.nextString()
                    "id" -> id = reader.nextString()
                    "isChecked" -> isChecked = reader.nextBoolean()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // A missing type throws with the message Unknown type: null; inside each apply, the
            // right-hand isChecked is the local read above, because locals win over the receiver's
            // property.
            return when (type) {
                // ClubGrupo items are always checked, whatever was stored
                "ClubGrupo" -> ClubGrupoItem(id?:"").apply { this.isChecked = true }
                "Deco" -> DecoItem(id?:"").apply { this.isChecked = isChecked }
                "ClubCarrefour" -> ClubCarrefourItem(id?:"").apply { this.isChecked = isChecked }
                else -> throw IllegalArgumentException("Unknown type: ${type}")
            }
        }

        /**
         * The type key is written last, which readItem accepts because it reads by name; an
         * AlignmentImpl outside these three subclasses gets no type key, so readItem rejects it.
         */
        fun writeItem(writer: JsonWriter, data: AlignmentImpl?) {
            if (data == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("id").value(data.getId())
            writer.name("isChecked").value(data.isChecked)
            when (data) {
                is ClubGrupoItem -> writer.name("type").value("ClubGrupo")
                is ClubCarrefourItem -> writer.name("type").value("ClubCarrefour")
                is DecoItem -> writer.name("type").value("Deco")
            }
            writer.endObject()
        }
    }
}
