/*
 * Holds helpers for the card request screen. A result listener applies a recipient returned from
 * the recipient screen, and a composable draws the send button. A country-picker callback stores
 * the chosen country and clears the address fields that depend on it.
 */
package app.rfid

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dialog.showSnackbar
import androidx.core.os.BundleCompat
import app.ui2.SubscriptionButtons.StyledButton as TextIconButton
import app.theme2.Dimens2.defaultPadding

class RecipientResultListener(private val fragment: RfidRequestCardFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The key matches the one the recipient screen writes, and requestKey itself is not
        // checked. If the entry is missing or has another type, the result is null and the bundle
        // is ignored.
        val recipient = BundleCompat.getParcelable(bundle, "rk_request_card_recipient", RfidRequestCardRecipientUi::class.java)
        if (recipient != null) {
            // Only react when the recipient actually changed
            if (fragment.viewModel.recipient.value != recipient) {
                fragment.viewModel.recipient.value = recipient
                val context = fragment.requireContext()
                val message = fragment.getString(R.string.rfid_request_card_recipient_changed)
                // The snackbar is anchored to the screen's own coordinator layout, taken from its
                // binding.
                context.showSnackbar(message, fragment.binding.snackbarCoordinatorLayout)
            }
        }
    }
}

// Request button of the request card screen
@Composable
fun RequestCardButton(fragment: RfidRequestCardFragment, disabled: Boolean) {
    val text = fragment.getString(R.string.rfid_request_card_send)
    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, disabled)
    // The click handler is RequestCardFragmentAction, created with mode 1.
    val onClick = RequestCardFragmentAction(fragment, 1)
    val padding = defaultPadding
    // The same defaultPadding value is applied to all four sides.
    TextIconButton(text, style, R.drawable.ic_ui_arrow_right, onClick, PaddingValues(padding, padding, padding, padding), true)
}

class RequestCardCallback(private val fragment: RfidRequestCardFragment) : (Int, Long) -> Unit {
    /**
     * index is a position in the key order of countryOptions, and id is unused. With keys [PT,
     * ES], index 1 selects ES. An index outside the key range throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun invoke(index: Int, id: Long) {
        // Look up the selected country key by position
        val country = fragment.countryOptions.keys.toTypedArray().let { it[index] }.also { country ->
            fragment.viewModel.country.value = country
        }

        // Clear displayed text
        fragment.setDisplayedText("")

        // Reset all fields
        fragment.viewModel.apply {
            region.value = ""
            city.value = ""
            postalCode.value = ""
            // address is reset to null, while the text fields are reset to empty strings.
            address.value = null
            street.value = ""
        }
    }
}
