/*
 * Shows a frameless dialog at the bottom of the screen with two menu entries. One entry runs the
 * invoice download action and the other runs the refund action, and each closes the dialog after
 * its action returns. The view binding is created in onCreateView and must exist before
 * onViewCreated wires up the entries.
 */
package app.invoice

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R
import app.linkicon.LinkIcon
import app.pairing.handlers.PairingClickListener
import app.recharge.InvoiceAction
import app.ui.binding.InvoiceOptionsBinding as IncludedBinding
import app.station.dialog.DialogActionLambda
import app.ui2.MenuItemContent

class InvoiceDialogFragment(
    val invoiceFunction: InvoiceAction,
    val makeReturnFunction: DialogActionLambda
) : DialogFragment() {

    /**
     * Lets the system recreate the fragment with placeholder actions; onCreate then dismisses any
     * restored instance, because the actions passed at creation are not part of the saved state.
     */
    constructor() : this(InvoiceAction(0, null, Any::class.java, "", "", 0, 0), DialogActionLambda(0, null, null))

    /**
     * Null until onCreateView inflates it; onViewCreated throws if it is still null.
     */
    private var binding: IncludedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog)
        // A recreated instance has no actions to show, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludedBinding.inflate(inflater, container, false)
        isCancelable = true
        // Show the sheet anchored to the bottom centre of the screen
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return binding?.root ?: throw RuntimeException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: throw RuntimeException()
        for (item in listOf(binding.button, binding.divider))
            // The button and the divider each get their own listener, built with this fragment and
            // the same number.
            item.setOnClickListener(PairingClickListener(this, 29))
        binding.composeFirst.setContent {
            MenuItemContent(
                getString(R.string.btn_invoice_download),
                LinkIcon(startIcon = R.drawable.download),
                {
                    // The action runs first and the dialog is dismissed only after it returns, so
                    // an action that throws leaves the dialog open.
                    invoiceFunction()
                    dismiss()
                }
            )
        }
        binding.composeSecond.setContent {
            MenuItemContent(
                getString(R.string.expense_detail_sheet__refund_button),
                LinkIcon(startIcon = R.drawable.error),
                {
                    // Same order as the download entry: the refund action must return before the
                    // dialog closes.
                    makeReturnFunction()
                    dismiss()
                }
            )
        }


    }

}
