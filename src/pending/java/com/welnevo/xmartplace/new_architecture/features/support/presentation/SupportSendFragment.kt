/*
 * Shows the support message form, with fields for e-mail, subject and message. Each field is
 * passed to asignaWatcher together with its matching layout. The e-mail field is prefilled for a
 * stored user who is not a guest. A Compose view gets the same view model that this fragment
 * observes for state and events.
 */
package com.welnevo.xmartplace.new_architecture.features.support.presentation

import androidx.fragment.app.viewModels
import app.dialog.makeInvisible
import app.network.observeEvents
import app.network.observeState
import app.ui.HiltBaseFragment
import app.ui.binding.InputFormBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import writer.AppPreferences

class SupportSendFragment : HiltBaseFragment<InputFormBinding>() {

    override fun getViewBinding(): InputFormBinding
        = InputFormBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment by viewModels(), so the instance survives configuration changes and
     * is shared with the Compose content below.
     */
    private val viewModel by viewModels<SupportViewModel>()

    @Suppress("LongMethod")
    override fun init() {
        binding.bar.title.text = getString(R.string.writing)

        binding.bar.btnActionClose.makeInvisible()

        asignaWatcher(
            binding.edtEmail,
            binding.tilEmail
        )

        asignaWatcher(
            binding.edtAsunto,
            binding.tilAsunto
        )

        asignaWatcher(
            binding.edtMensaje,
            binding.tilMensaje
        )

        // Registered users get their e-mail prefilled; guests type it in
        with(AppPreferences.getUser()) {
            // A null user also leaves the field empty, and only the e-mail is copied from the
            // stored user.
            if (this != null && this.isInvitado.not()) {
                binding.edtEmail.setText(this.email)
            }
        }

        // Passes the same viewModel instance, so the Compose content and the observers below work
        // on one state.
        binding.composeView.setContent {
            MainScreenContent(viewModel)
        }

        // Function references send each emitted State to onStateChanged and each Event to
        // onEventFired.
        observeState(
            viewModel,
            ::onStateChanged
        )

        observeEvents(
            viewModel,
            ::onEventFired
        )
    }

    private fun onStateChanged(supportSendState: SupportViewModel.State) {
    }

    private fun onEventFired(supportSendEvent: SupportViewModel.Event) {
    }
}
