/*
 * Shows the support send-email form. The email, subject and message fields are each paired with
 * their layouts through asignaWatcher, and the email is prefilled for a stored non-guest user. The
 * button hands the three values to SoporteEnviarPresenter, which receives this fragment as its
 * view.
 */
package com.welnevo.xmartplace.ui.screen.soporteenviar

import base.BaseBindingFragment
import com.welnevo.xmartplace.R
import databinding.SoporteEnviarBinding
import app.dialog.hideView
import writer.AppPreferences
import presenters.SoporteEnviarPresenter
import views.SoporteEnviarView

class SoporteEnviarFragment : BaseBindingFragment<SoporteEnviarBinding>(), SoporteEnviarView {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getViewBinding() = SoporteEnviarBinding.inflate(layoutInflater)
    private val presenter = SoporteEnviarPresenter(this)

    override fun init() {

        binding.bar.tvTitle.text = getString(R.string.label_send_email_to_us)
        binding.bar.btnActionClose.hideView()
        asignaWatcher(binding.edtEmail, binding.tilEmail)
        asignaWatcher(binding.edtAsunto, binding.tilAsunto)
        asignaWatcher(binding.edtMensaje, binding.tilMensaje)

        AppPreferences.getInstance().getUserM()?.let {
            if (!it.isGuest) {
                binding.edtEmail.setText(it.email)
            }
        }

        // The arguments go in the order message, subject, email, which is not the order in which
        // init sets up the fields.
        binding.btnAction.setOnClickListener { presenter.btnEnviarClicked(binding.edtMensaje.textoSinEspacio(),binding.edtAsunto.textoSinEspacio(), binding.edtEmail.textoSinEspacio())  }
    }
}
