/*
 * Hosts the web page that registers a SIBS card. On init it hides the bottom bar and starts card
 * tokenisation on the activity-shared view model with the stored user's id, name and email. It
 * then shows the loading indicator and registers statusCallback for the transaction status
 * response. onDestroy unregisters that callback and flags the card list as updated, while state
 * and events go to FunctionDispatcher handlers.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import Ab.FragmentCallback
import app.ui.binding.WebViewBinding
import writer.AppPreferences
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ButtonComposables
import app.ui2.SessionManager2
import app.dialog.registerListener
import app.dialog.FunctionDispatcher
import app.dialog.unregisterListener
import app.network.observeEvent
import app.nav.mbway.ShowErrorMessage as AddSibsEvent
import app.network.observeState
import app.nav.mbway.AddSibsCardWebViewArgs
import app.nav.mbway.AddSibsState
import app.nav.mbway.HiltAddSibsCardWebViewFragment

@AndroidEntryPoint
class AddSibsCardWebViewFragment : HiltAddSibsCardWebViewFragment<WebViewBinding>() {

    /**
     * Activity-scoped, so the other payment-method screens in this activity see the same instance
     * and its state.
     */
    val viewModel by activityViewModels<AddSibsCardWebViewViewModel>()
    val navArgs by navArgs<AddSibsCardWebViewArgs>()

    /**
     * Read from the navigation arguments on first use only.
     */
    private val webUrl by lazy { navArgs.webUrl }

    private val statusCallback = FragmentCallback(this, 5)

    override fun getViewBinding() =
        WebViewBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.closeButton.setOnClickListener{
            ButtonComposables.findNavController(this).popBackStack()
        }
        observeState(viewModel, ::onStateChanged)
        observeEvent(viewModel, ::onEventFired)

        // The request needs a stored user with an id; a null name or email is sent as an empty
        // string. Without a user or id the screen pops back instead of requesting.
        val me = AppPreferences.getUser()
        val id = me?.id
        if (me != null && id != null) {
            viewModel.addSibsCard(id, me.name ?: "", me.email ?: "")
        } else {
            ButtonComposables.findNavController(this).popBackStack()
        }
        showLoading()
        registerListener(statusCallback, "transation_status_reponse")
    }

    private fun onStateChanged(state: AddSibsState) {
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/nav/mbway/AddSibsState;)V", 0, 8).invoke(state)
    }

    private fun onEventFired(event: AddSibsEvent) {
        FunctionDispatcher(1, this, javaClass, "onEventFired", "onEventFired(Lapp/nav/mbway/ShowErrorMessage;)V", 0, 9).invoke(event)
    }

    /**
     * The cards-updated flag is set on every destroy, whether or not a card was added.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterListener(statusCallback)
        val context = XmartApp.ctx
        SessionManager2.getInstance().setCardsUpdated(true)
    }
}
