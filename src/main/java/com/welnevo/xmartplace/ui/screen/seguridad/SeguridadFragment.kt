/*
 * Shows the security settings screen: a fake-point switch, three switches kept mutually exclusive
 * as one stored option, and five rows whose clicks call TermsV2ViewModel. Switch state lives in
 * the AppPreferences singleton, which is reloaded at construction and on each resume so the
 * switches show stored values. The general terms are loaded at start and again after any activity
 * result.
 */
package com.welnevo.xmartplace.ui.screen.seguridad

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.SeguridadBinding
import app.dialog.makeInvisible
import app.terms.HiltBaseFragment
import app.terms2.TermsCategory
import writer.AppPreferences

class SeguridadFragment : HiltBaseFragment<SeguridadBinding>() 
{
    private val viewModel: TermsV2ViewModel by viewModels()

    override fun getViewBinding() = SeguridadBinding.inflate(layoutInflater)

    init
    {
        // Runs when the fragment object is created, before any view exists.
        AppPreferences.getInstance().reload()
    }

    override fun init() 
    {
        // Ocultar BottomBar en esta pantalla
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // Inicializar título
        binding.bar.title.text = getString(R.string.seguridad_title)
        // Ocultar botón de cerrar
        (binding.bar.btnActionClose as ImageView).makeInvisible()

        viewModel.loadTerms(TermsCategory.GENERAL)

        // Listeners de los interruptores
        binding.switchFakePoint.setOnToggledListener { isOn ->
            AppPreferences.getInstance().setFakePoint(isOn)
        }

        // Only turning a switch on acts: the other two are set off and its number stored, so
        // turning 2 on leaves 1 and 3 off and selectedOption at 2. Turning one off stores nothing,
        // so the last number stays.
        binding.switchOption1.setOnToggledListener { isOn ->
            if (isOn) {
                binding.switchOption2.setOn(false)
                binding.switchOption3.setOn(false)
                AppPreferences.getInstance().selectedOption = 1
            }
        }
        binding.switchOption2.setOnToggledListener { isOn ->
            if (isOn) {
                binding.switchOption1.setOn(false)
                binding.switchOption3.setOn(false)
                AppPreferences.getInstance().selectedOption = 2
            }
        }
        binding.switchOption3.setOnToggledListener { isOn ->
            if (isOn) {
                binding.switchOption1.setOn(false)
                binding.switchOption2.setOn(false)
                AppPreferences.getInstance().selectedOption = 3
            }
        }

        // Rows 0, 2 and 3 pass true, a number and a terms category; rows 1 and 4 pass only the
        // context.
        binding.row0.setOnClickListener {
            viewModel.openTermAndConditions(true, 2, requireContext(), TermsCategory.GENERAL)
        }

        binding.row1.setOnClickListener {
            viewModel.openMDeos(requireContext())
        }

        binding.row2.setOnClickListener {
            viewModel.openPoliticasCookies(true, 1, requireContext(), TermsCategory.PRIVACY_POLICY)
        }

        binding.row3.setOnClickListener {
            viewModel.openCession(true, 0, requireContext(), TermsCategory.YIELD_CONTRACT)
        }

        binding.row4.setOnClickListener {
            viewModel.openPlasticsPolicy(requireContext())
        }

    }

    /**
     * Runs for every result, whatever requestCode or resultCode hold.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) 
    {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.loadTerms(TermsCategory.GENERAL)
    }

    override fun onResume() 
    {
        super.onResume()

        // Seteo de preferencias guardadas
        AppPreferences.getInstance().reload()
        binding.switchFakePoint.isOn = AppPreferences.getInstance().isFakePoint

        // A stored value outside 1 to 3 turns no switch on.
        when (AppPreferences.getInstance().selectedOption) {
            1 -> binding.switchOption1.isOn = true
            2 -> binding.switchOption2.isOn = true
            3 -> binding.switchOption3.isOn = true
        }
    }

}
