package app.pairing.handlers

import android.view.View
import app.ui.base.navigateBack
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment

import app.ui.binding.ElectricChargeQRReaderBinding as FragmentSerieNumberBinding

/**
 * One listener class for many screens: actionType selects the branch and fixes what target must
 * be, and a mismatched pair throws ClassCastException on click.
 */
class PairingClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // A missing EditText or text makes this a no-op.
            4 -> {
                (target as FragmentSerieNumberBinding).serieNumber.editText?.text?.clear()
            }
            13 -> { // ValoracionFragment
                (target as ValoracionFragment).run {
                    setupEventAnalytics(
                        EventModel("repostaje", "clic icono", "cerrar", 8),
                        refuelScreenModel()
                    )
                    navigateBack()
                }
            }
            // The other kinds wait in PairingClickListener.2.kt until their screens come in.
        }
    }
}
