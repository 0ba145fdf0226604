package app.card.options

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.dialog.findNavControllerOrNull
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment

/**
 * A single Runnable that does one of several jobs, chosen by kind. The target is cast to the type
 * that kind expects, so a target of the wrong type fails with ClassCastException when run, not
 * when built. The other kinds wait in CardOptionsAction.2.kt.
 */
class CardOptionsAction(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as OpcionesTarjetaFragment
                // If the pay method, the user id or the alias is null, the update is skipped
                // entirely and no popup is shown.
                val payMethod = fragment.payMethod ?: return
                val userId = fragment.user.id ?: return
                val payMethodAlias = payMethod.alias ?: return
                // The favourite flag is read through the fragment's property delegate, so it
                // reflects the current toggle state rather than a copied field.
                val isActive = fragment.isFavorite
                fragment.controller.updatePayMethod(userId, payMethod, payMethodAlias, isActive, true)
                return
            }

            12 -> {
                val e = target as ElectricChargeQRReaderFragment
                // When camera permission is already granted, the camera starts at once. Otherwise
                // the launcher asks for it, and this branch does nothing further.
                if (ContextCompat.checkSelfPermission(
                        e.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    e.startCamera()
                } else {
                    e.resultLauncher.launch(Manifest.permission.CAMERA)
                }
                return
            }

            15 -> {
                val e = target as RecargarVehiculoFragment
                // Navigation and getString need the fragment to be attached. A late run after the
                // fragment was removed is ignored.
                if (e.isAdded && !e.isDetached) {
                    val header = Bundle()
                    // The refresh flag is raised before navigating.
                    SessionManager2.getInstance().setRefreshPending(true)
                    header.putString("header_title", e.getString(R.string.title_charge_payment_refused))
                    // A null nav controller skips the navigation, but the refresh flag stays set.
                    e.findNavControllerOrNull()?.navigate(R.id.listaRecargasFragment, header, null)
                }
                return
            }

            17 -> {
                val e = target as SavingFragment
                // A navigation the graph can't take ("actionSavingFragmentToSavingErrorFragment()")
                // is dropped, as a safe navigate does.
                try {
                    e.findNavController().navigate(R.id.actionSavingFragmentToSavingErrorFragment)
                } catch (ignored: IllegalArgumentException) {
                }
                return
            }
        }
    }
}
