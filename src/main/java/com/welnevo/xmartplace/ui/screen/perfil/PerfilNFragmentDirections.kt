/*
 * Builds this screen's three navigation actions. Changing password and deleting the account carry
 * no arguments, while the SMS check passes the phone and a needCaptcha flag through
 * ActionPerfilToSmsOtp. sendOtp always passes false for needCaptcha.
 */
package com.welnevo.xmartplace.ui.screen.perfil

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.fragment.ActionPerfilToSmsOtp
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PhoneM

/** The personal data screen's ways out: change password, delete account and the SMS code check. */
object PerfilNFragmentDirections {
    fun actionPerfilNFragmentToCambiarContrasenaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilNFragment_to_cambiarContrasenaFragment)

    fun actionPerfilNFragmentToEliminarMotivoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilNFragment_to_eliminarMotivoFragment)

    fun actionPerfilNFragmentToSmsOtpFragment(phone: PhoneM?, needCaptcha: Boolean): NavDirections =
        ActionPerfilToSmsOtp(phone, needCaptcha)
}
