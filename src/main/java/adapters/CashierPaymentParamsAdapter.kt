package adapters

import app.cashier.Params
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** The cashier payment's parameters as JSON (kept between screens under "cashier_payment_params"). */
class CashierPaymentParamsAdapter : TypeAdapter<Params>() {
    private val fields = Gson().getAdapter(Params::class.java)

    override fun write(out: JsonWriter, value: Params?) = fields.write(out, value)

    override fun read(reader: JsonReader): Params? = fields.read(reader)
}
