/*
 * One click listener class serves many profile menu entries, and the type code fixed at
 * construction picks the action. Most branches log an analytics event through trackMenuEvent and
 * then navigate with the generated ProfileFragmentDirections. Type 0 opens a web view instead of
 * navigating, and type 1 navigates without logging an event.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragmentDirections
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import app.dialog.startWebViewInfoActivity as showWebView

class ProfileClickListener(private val fragment: ProfileFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.trackMenuEvent("ayuda_danos tu opinion")
                // The WebData is built from string resources and passed under the
                // "serializable_data" key.
                val bundle = Bundle().apply {
                    putSerializable("serializable_data", WebData(
                        fragment.getString(R.string.profile_feedback_title),
                        fragment.getString(R.string.profile_feedback_content),
                        false,
                        false
                    ))
                }
                (fragment.requireActivity() as MActivity).showWebView(bundle)
            }
            1 -> fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEnterPromotionalCodeFragment())
            2 -> {
                fragment.trackMenuEvent("beneficios_cupones")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToVoucherListFragment())
            }
            3 -> {
                fragment.trackMenuEvent("configuracion_tu cuenta")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToPerfilNFragment(-99, null))
            }
            4 -> {
                fragment.trackMenuEvent("configuracion_metodos de pago")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToPaymentMethodsFragment())
            }
            5 -> {
                fragment.trackMenuEvent("configuracion_rfid recarga electrica")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToRfidEntryPointFragment())
            }
            6 -> {
                fragment.trackMenuEvent("configuracion_app")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToSeguridadFragment())
            }
            7 -> {
                // When the fragment has no user, the click does nothing and no event is logged.
                fragment.user?.run {
                    // Members go to the savings screen with an event. Everyone else goes to the
                    // sign-up screen without one.
                    if (hasLoyalty) {
                        fragment.trackMenuEvent("historico_tu ahorro")
                        fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToSavingFragment())
                    } else fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToBecomeToGowFragment())
                }
            }
            8 -> {
                fragment.trackMenuEvent("historico_tu consumo")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToConsumoFragment())
            }
            else -> {
                fragment.trackMenuEvent("ayuda_centro de ayuda")
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToSoporteFragment())
            }
        }
    }
}
