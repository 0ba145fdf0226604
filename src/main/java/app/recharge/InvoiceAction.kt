package app.recharge

import kotlin.jvm.internal.FunctionReferenceImpl as j_2

import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment

import androidx.core.content.PermissionChecker
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

/**
 * Each caseIndex casts receiver to a different type, so an index paired with the wrong receiver
 * fails with ClassCastException. Any index above 11 reaches the storage-permission branch (the
 * movement detail's invoice download); case 0 hides the charge screen's
 * loading; cases 1 to 11 wait in InvoiceAction.2.kt.
 */
class InvoiceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : j_2(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (caseIndex) {
            0 -> (receiver as RecargarVehiculoFragment).hideLoading()
            else -> {
                val frag = receiver as DetalleMovimientoFragment
                // checkSelfPermission returns 0 when granted. Any other result launches the
                // request instead of continuing straight away.
                if (PermissionChecker.checkSelfPermission(frag.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) frag.saveLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE") else frag.descargarFromServer()
            }
        }
    }
}
