/*
 * Shows a frameless bottom sheet with three Compose buttons: invoice data, my movements and a
 * primary action. Each button's lambda passes the fragment's view to the caller's listener and
 * then dismisses, so any button tap closes the sheet. The primary action is disabled when no
 * action listener is given. The invoice-data button is hidden or shown from the current user's
 * document type and phone area code.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import app.state.DialogTermsBinding
import app.ui2.ButtonComposables
import ui.theme.AppTheme as StylePackage
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.BaseUserM
import writer.AppPreferences
import validation.Validators

class InvoiceMovementsDialog(
    onInvoiceDataClicked: View.OnClickListener,
    onMyMovementsClicked: View.OnClickListener,
    listener: View.OnClickListener?,

    ) : DialogFragment() {

    /**
     * Used when the framework re-creates the fragment; its callbacks do nothing, and onCreate then
     * dismisses that instance.
     */
    constructor() : this({}, {}, null)

    private var _binding: DialogTermsBinding? = null
    /**
     * Valid only from onCreateView on; reading it earlier throws.
     */
    val binding: DialogTermsBinding
        get() = _binding ?: throw RuntimeException()

    private val invoiceDataListener = { onInvoiceDataClicked.onClick(view); dismiss() }
    private val myMovementsListener = { onMyMovementsClicked.onClick(view); dismiss() }
    /**
     * Null when no action listener was passed; onViewCreated takes null to mean the primary button
     * is disabled.
     */
    private val clickListener = listener?.let { actionListener -> { actionListener.onClick(view); dismiss() } }
    /**
     * Passed to the primary button as its enabled flag; starts true and becomes false only when
     * clickListener is null.
     */
    private val enabledState = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.InvoiceMovementsDialogTheme)
        // A recreated instance has no callbacks to report to, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogTermsBinding.inflate(inflater, container, false)

        isCancelable = true
        // Anchors the window to the bottom centre; skipped if there is no dialog yet.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both of these only dismiss, without calling any of the caller's listeners.
            listOf(onClose, onDialogLayout).forEach {
                it.setOnClickListener {
                    dismiss()
                }
            }

            // Clears both the view's enabled flag and the Compose state, so the primary button
            // gets a null onClick and a false enabled state together.
            if (clickListener == null) {
                enabledState.value = false
                onActionButton.isEnabled = false
            }

            onInvoiceData.setContent {
                StylePackage {
                    ButtonComposables.SecondaryButton(
                        onClick = invoiceDataListener,
                        label = stringResource(id = R.string.movements_dialog_invoice_data_button),
                        icon = R.drawable.ic_invoice,
                        main = false
                    )
                }
            }
            onMyMovements.setContent {
                StylePackage {
                    ButtonComposables.SecondaryButton(
                        onClick = myMovementsListener,
                        label = stringResource(id = R.string.movements_dialog_movements_button),
                        icon = R.drawable.ic_history,
                        main = false
                    )
                }
            }
            onActionButton.setContent {
                StylePackage {
                    ButtonComposables.PrimaryButton(
                        onClick = clickListener,
                        label = stringResource(id = R.string.register_invoice_data_title),
                        icon = R.drawable.ic_edit,
                        enabled = enabledState
                    )
                }
            }

            // Invoice data stays hidden for these document types and phone area codes
            val userM: BaseUserM =
                AppPreferences.instance.currentUser
            val allowedCountries =
                listOf(
                    11,
                    12,
                    13,
                    14
                )
            val taxBlockedCountries =
                listOf(
                    Validators.FRANCE_PREFIX,
                    Validators.GERMANY_PREFIX,
                    Validators.POLAND_PREFIX,
                    Validators.UK_PREFIX,
                )
            // Prefers areaCodeSocial and falls back to areacode when it throws or is null. The "+"
            // is removed and the digits go through Int and back, so "+0034" becomes "34" and later
            // "+34". A non-numeric code gives null.
            val phoneAreaCode = userM.phone?.let { phone ->
                (runCatching { phone.areaCodeSocial }.getOrNull() ?: phone.areacode).removePrefix("+").toIntOrNull()?.toString()
            }
            // Hidden if the document type is one of the listed numbers, or if the normalized code
            // with "+" restored matches one of the four Validators prefixes. A user with no phone
            // is judged by document type alone.
            val isTaxOptionHidden = userM.documentType in allowedCountries ||
                    (phoneAreaCode != null && "+$phoneAreaCode" in taxBlockedCountries)
            if (!isTaxOptionHidden) {
                onInvoiceData.visibility = View.VISIBLE
            } else {
                onInvoiceData.visibility = View.GONE
            }
        }
    }
}
