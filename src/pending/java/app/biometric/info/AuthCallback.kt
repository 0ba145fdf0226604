/*
 * Handles the outcome of the biometric prompt for BiometriaInfoFragment. A cancellation rebinds
 * the fragment's profile events to its view model, and a success posts a CardOptionsAction to the
 * activity's UI thread.
 */
package app.biometric.info

import androidx.biometric.BiometricPrompt
import app.card.options.CardOptionsAction
import app.network.ProfileEventBinder
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment

class AuthCallback(private val fragment: BiometriaInfoFragment) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Canceled by the system, by the user or through the negative button
        val cancelled = when (errorCode) {
            5, 10, 13 -> true
            else -> false
        }

        // Any other error code leaves the screen unchanged.
        if (cancelled) {
            ProfileEventBinder.bind(
                fragment,
                fragment.viewModel,
                fragment::onEventFired
            )
        }
    }

    /**
     * Needs the fragment to still be attached, because requireActivity throws once it is detached.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        (fragment.requireActivity() as MActivity).runOnUiThread(CardOptionsAction(fragment, 21))
    }
}
