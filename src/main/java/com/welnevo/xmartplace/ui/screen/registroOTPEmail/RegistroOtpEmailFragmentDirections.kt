package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** After the e-mail code: the biometrics offer where the device has fingerprints, else home. */
object RegistroOtpEmailFragmentDirections {
    fun actionRegistroOtpEmailFragmentToBiometriaInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registroOtpEmailFragment_to_biometriaInfoFragment)

    fun actionRegistroOtpEmailFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registroOtpEmailFragment_to_homeFragment)
}
