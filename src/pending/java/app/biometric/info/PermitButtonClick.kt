package app.biometric.info

import androidx.biometric.BiometricPrompt
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment
import java.util.concurrent.Executors

class PermitButtonClick(
    private val fragment: BiometriaInfoFragment,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        // Variant 0 asks for biometric authentication first; any other value goes straight to
        // onPermitClicked.
        when (variant) {
            0 -> {
                // Shows the system biometric prompt; the outcome goes to AuthCallback
                val executor = promptExecutor
                // Callbacks run on this shared single background thread, not the main thread;
                // AuthCallback switches back itself.
                val biometricPrompt = BiometricPrompt(fragment, executor, AuthCallback(fragment))
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.getString(2132017815))
                    .setNegativeButtonText(fragment.getString(android.R.string.cancel))
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }
            else -> fragment.onPermitClicked()
        }
    }

    private companion object {
        val promptExecutor = Executors.newSingleThreadExecutor()
    }
}
