package com.welnevo.xmartplace.ui.screen.cambiarcontrasena

import app.ui.base.AnalyticsHelper
import app.ui.binding.IncludeToolbarBinding
import androidx.viewbinding.ViewBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity

/**
 * The change-password destination that the personal data screen opens (PerfilNFragmentDirections); no
 * first-commit file holds its body, so it shows only its title and goes back.
 */
class CambiarContrasenaFragment : AnalyticsHelper<IncludeToolbarBinding>() {
    override fun getViewBinding(): ViewBinding = IncludeToolbarBinding.inflate(layoutInflater, null, false)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.toolbarTitle.text = getString(R.string.perfil_cambiar_contrasena)
        binding.btnActionBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
