/*
 * Builds the add-MB WAY form from an XML layout and a Compose area drawn by AddMBWayForm. The XML
 * layout holds a country-code field, a phone field and a checkbox. The checkbox value lives in
 * checkedState, which both the Compose card and the XML checkbox write, so the two stay in step.
 * init wires the fragment-scoped view model's state and events to onStateChanged and onEventFired,
 * and each of those hands its value to a FunctionDispatcher built with this fragment and the
 * handler's name and signature.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import app.fragment.MultiFieldWatcher
import app.ui.binding.FormBaseBinding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.welnevo.xmartplace.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.CountryCodeSelector
import app.network.observeEvent
import app.nav.mbway.ShowErrorEvent as AddMbwayEvent
import app.network.observeState
import app.nav.mbway.AddMbwayState
import app.nav.mbway.HiltAddMBWayMethodFragment
import app.nav.mbway.PayMethodAction
import app.nav.mbway.ComposeScreenContent
import app.dialog.FunctionDispatcher

@AndroidEntryPoint
class AddMBWayMethodFragment : HiltAddMBWayMethodFragment<FormBaseBinding>() {

    /**
     * Scoped to this fragment, unlike the activity-shared view model of the SIBS screens, so its
     * state is cleared when the fragment is finally destroyed.
     */
    val viewModel: AddMBWayMethodViewModel by viewModels<AddMBWayMethodViewModel>()
    /**
     * Held as Compose state, so a write from the XML checkbox recomposes the form; it starts
     * checked.
     */
    var checkedState by mutableStateOf(true)

    override fun getViewBinding() = FormBaseBinding.inflate(layoutInflater)

    override fun init() {
        binding.includedBinding.title.text = getString(R.string.add)
        observeState(viewModel, ::onStateChanged)
        observeEvent(viewModel, ::onEventFired)

        // The Compose card reports a change through checkedListener, which stores it and mirrors
        // it to the XML checkbox. Unchecking gives checkedState false and then setChecked(false),
        // which fires the listener below with false. The loop ends there because CompoundButton
        // only notifies on an actual change.
        binding.composeView.setContent {
            AddMBWayForm(
                checkedProvider = { checkedState },
                checkedListener = { checked, activate ->
                    checkedState = activate
                    binding.checkBox.setChecked(activate)
                }
            )
        }

        // Carries changes made on the XML checkbox into checkedState so the Compose card redraws
        // with them.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkedState = isChecked
        }

        // The country code is changed only through the selector set up next, never typed.
        binding.gtfCountryCode.isTextEditable = false;

        CountryCodeSelector.setup(binding.gtfCountryCode, null, PayMethodAction.countryCodeAction)

        val textContainer = binding.gtfPhone
        // Caps the phone number at 9 characters.
        textContainer.maxLength = 9
        textContainer.textContainer?.addTextChangedListener(MultiFieldWatcher(this, 11))
    }

    private fun onStateChanged(state: AddMbwayState) {
        FunctionDispatcher(1, this, javaClass, "onStateChanged", "onStateChanged(Lapp/nav/mbway/AddMbwayState;)V", 0, 6).invoke(state)
    }

    private fun onEventFired(event: AddMbwayEvent) {
        FunctionDispatcher(1, this, javaClass, "onEventFired", "onEventFired(Lapp/nav/mbway/ShowErrorEvent;)V", 0, 7).invoke(event)
    }

    @Composable
    private fun AddMBWayForm(
        paypalSelectorVisible: Boolean? = false,
        checkedProvider: () -> Boolean,
        checkedListener: (Boolean, Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {

        Column(){
            // Read inside the Column so this scope recomposes whenever checkedState changes.
            val isChecked = checkedProvider()

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
            ) {
                GowIconButton(
                    imageVector = Icons.Filled.PhoneAndroid,
                    contentDescription = stringResource(id = R.string.paymentMethod_detail_typeTitle_mbWay),
                    containerColor = Color(0xFFFFD750),
                    onClick = null // No action required on click
                )
            }

            SPACING24

            Text(
                text = stringResource(id = R.string.paymentMethod_detail_warning),
                style = AppTheme.textStyles.body4,
                color = AppTheme.colors.secondaryText
            )
            SPACING24

            // The !! throws if a caller passes null for paypalSelectorVisible; the default false
            // keeps it non-null.
            RegistrarTarjetaCard(
                paypalSelectorVisible = paypalSelectorVisible!!,
                isChecked = isChecked,
                onCheckedChange = { checked ->
                    checkedListener(checked, checked)
                }
            )
            // The submit: the add request (DispatchFunction kind 9), enabled once the phone has 9 digits.
            ComposeScreenContent(this@AddMBWayMethodFragment, 0)()
        }

    }
}
