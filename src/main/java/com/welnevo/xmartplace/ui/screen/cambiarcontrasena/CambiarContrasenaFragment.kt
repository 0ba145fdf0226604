package com.welnevo.xmartplace.ui.screen.cambiarcontrasena

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.phone.otp.PhoneOtpPresenter
import app.ui.base.AnalyticsHelper
import app.ui.binding.CambiarContrasenaBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import resetpassword.ResetPasswordView
import writer.AppPreferences

/**
 * The change-password destination that the personal data screen opens (PerfilNFragmentDirections):
 * the current password and the new one go to the user service (PhoneOtpPresenter.changePassword);
 * its reply (ResetPasswordView) says it is done, and the screen goes back, or shows the error.
 */
class CambiarContrasenaFragment : AnalyticsHelper<CambiarContrasenaBinding>(), ResetPasswordView {
    val presenter = PhoneOtpPresenter(this)
    val userId: String? = AppPreferences.getUser()?.id

    override fun getViewBinding(): ViewBinding = CambiarContrasenaBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.bar.title.text = getString(R.string.perfil_cambiar_contrasena)
        binding.bar.btnActionBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnGuardar.setOnClickListener {
            userId?.let { presenter.changePassword(it, binding.edtPassword.text.toString(), binding.edtNewPassword.text.toString()) }
        }
    }

    override fun onResetSuccess() {
        showToast(getString(R.string.cambiar_contrasena_hecho))
        findNavController().popBackStack()
    }
}
