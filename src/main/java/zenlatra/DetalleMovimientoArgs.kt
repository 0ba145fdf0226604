package zenlatra

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the movement detail screen: the transaction whose invoice it shows. */
class DetalleMovimientoArgs(val transactionID: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetalleMovimientoArgs = DetalleMovimientoArgs(
            bundle.getString("transactionID") ?: throw IllegalArgumentException("Required argument \"transactionID\" is missing")
        )
    }
}
