package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where the verified-email screen goes: the fingerprint offer when the device can use it, else home. */
object RegistroOtpEmailFragmentDirections {
    fun actionRegistroOtpEmailFragmentToBiometriaInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.biometriaInfoFragment)

    fun actionRegistroOtpEmailFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.home_destination)
}
