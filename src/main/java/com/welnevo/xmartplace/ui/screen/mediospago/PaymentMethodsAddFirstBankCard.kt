/*
 * Shows the empty state for a user with no card: an icon, a title, a subtitle and two buttons.
 * Skip leaves through the activity's back handling. Add does not navigate directly; it emits a
 * direction to the SIBS card page on the activity-shared view model. This screen collects that
 * view model's navigation flow while its view exists, so the direction comes back here and is
 * followed. State and events from the same view model are handed to FunctionDispatcher handlers.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import app.ui.binding.ComposeFooterBinding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.welnevo.xmartplace.R
import app.ui.base.AnalyticsHelper
import app.network.observeEvent
import app.nav.mbway.ShowErrorMessage as AddSibsEvent
import app.network.observeState
import app.nav.mbway.AddSibsState
import app.dialog.FunctionDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class PaymentMethodsAddFirstBankCard : AnalyticsHelper<ComposeFooterBinding>() {
    override fun getViewBinding() = ComposeFooterBinding.inflate(layoutInflater)
    /**
     * Shared with the other payment-method screens in the activity, so the SIBS page's
     * tokenisation state lives in this same instance.
     */
    val viewModel by activityViewModels<AddSibsCardWebViewViewModel>()

    override fun init() {
        observeState(viewModel, ::onStateChanged)
        observeEvent(viewModel, ::onEventFired)
        binding.includedBinding.title.text = getString(R.string.add)
        binding.composeView.setContent { AddFirstCard() }
        // The view model's navigation requests (the add button's SIBS page) are followed here, as on the add-method screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // The navigation flow keeps no replay, so a request emitted while no view collects is
            // dropped. Collecting in the view lifecycle scope stops when the view is destroyed.
            viewModel.navigation.collect { findNavController().navigate(it) }
        }
    }

    private fun onStateChanged(state: AddSibsState) {
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/nav/mbway/AddSibsState;)V", 0, 10).invoke(state)
    }

    private fun onEventFired(event: AddSibsEvent) {
        FunctionDispatcher(1, this, javaClass, "onEventFired", "onEventFired(Lapp/nav/mbway/ShowErrorMessage;)V", 0, 11).invoke(event)
    }

    @Composable
    fun AddFirstCard() {

        // Fills the screen and centres its children both ways, on a white background with 16 dp
        // padding.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GowImage(
                model = R.drawable.card_find,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit
            )

            Text(
                text = stringResource(id = R.string.paymentMethod_empty_title),
                style = AppTheme.textStyles.titleL2,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(16.dp),
            )
            Text(
                text = stringResource(id = R.string.paymentMethod_empty_subtitle),
                style = AppTheme.textStyles.body4,
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center
            )

            SPACING24

            Row {
                // Skip goes back through the activity's back handling rather than through this
                // fragment's nav controller.
                GowTextButton(
                    text = stringResource(id = R.string.skip),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = AppTheme.colors.view
                    ),
                    onClick = { activity?.onBackPressed() },
                )
                SPACING8
                // Add sends the SIBS card page the same web_url bundle the add-method screen
                // builds: typeStatus 1, the card-adding login path, and the invalid and fail page
                // names.
                GowTextButton(
                    text = stringResource(id = R.string.add),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.primaryColor,
                        contentColor = Color.White
                    ),
                    onClick = {
                        viewModel.navigate(
                            TransactionsFragmentDirections.final_InitSibsCard(
                                bundleOf(
                                    "web_url" to TransactionWebModel.Url(
                                        typeStatus = 1,
                                        urlLogin = "AddNewCard/AddNewCard.php",
                                        invalidUrl = "SibsMobileCartao.html",
                                        failUrl = "SibsCartaoResultado.html"
                                    )
                                )
                            ),
                        )
                    }
                )
            }
        }
    }
}
