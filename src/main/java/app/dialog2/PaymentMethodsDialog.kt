/*
 * Shows a frameless bottom dialog that lists payment methods in a RecyclerView, with a close
 * button and an add-card button. Callers assign paymentMethods. Each assignment, and the view
 * setup, pushes that set minus the NFC entry into one adapter kept for the fragment's lifetime.
 * Row clicks go through MethodSelectionHandler. onResume forces the window to full width and
 * content height.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.milestones.detail.CookiesBottomSheetBinding
import app.payment.ChargeItem
import app.payment.NFC
import app.payment.PaymentMethodAdapter
import app.ui2.ButtonComposables
import ui.theme.AppTheme as StylePackage
import com.welnevo.xmartplace.R
import kotlin.properties.Delegates
import android.view.WindowManager

class PaymentMethodsDialog(
    val onMethodSelected: (ChargeItem) -> Unit,
    val onAddNewMethodClicked: () -> Unit,
) : DialogFragment() {

    constructor() : this({}, {})

    private lateinit var _binding: CookiesBottomSheetBinding
    private val binding get() = _binding

    /**
     * The observer fires on every assignment, even before the view exists. It uses adapter,
     * declared below, which is initialized by the time any assignment runs.
     */
    private val paymentMethodsDelegate = Delegates.observable(emptySet<ChargeItem>()) { _, _, newValue ->
        adapter.items = listed(newValue)
    }
    /**
     * Starts as an empty set, so a dialog shown without an assignment lists nothing.
     */
    var paymentMethods by paymentMethodsDelegate

    private val adapter = PaymentMethodAdapter()

    /** The rows the list's adapter has holders for: the NFC row has none (only the picker's own row draws it). */
    private fun listed(methods: Set<ChargeItem>): Set<ChargeItem> = methods.filter { it !== NFC }.toSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.PaymentMethodsDialogTheme)
        // A recreated instance has no texts or callbacks to show, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CookiesBottomSheetBinding.inflate(inflater, container, false)

        isCancelable = true
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Null if there is no dialog window; every write below is then skipped.
        val layoutParams = dialog?.window?.attributes

        // Full width, content height.
        val screenWidth = WindowManager.LayoutParams.MATCH_PARENT
        val screenHeight = WindowManager.LayoutParams.WRAP_CONTENT

        layoutParams?.width = screenWidth
        layoutParams?.height = screenHeight

        dialog?.window?.attributes = layoutParams

        // Applies the same attributes again when the posted action runs on a later turn of the
        // main thread.
        dialog?.window?.decorView?.post {
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.methodsRv.apply {
            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    // Uses the custom divider only if the drawable resolves; otherwise the
                    // decoration keeps its default.
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_payment_methods
                    )?.let {
                        setDrawable(it)
                    }
                }
            )
            adapter = this@PaymentMethodsDialog.adapter
        }

        adapter.apply {
            // Reapplies the current set so the list shows methods that were assigned before the
            // view was created.
            items = listed(paymentMethods)
            // Kind 0 reports the tapped ChargeItem and dismisses; kind 1 navigates to the
            // add-method fragment and leaves the dialog open.
            onItemClick = MethodSelectionHandler(this@PaymentMethodsDialog, 0)
            onCardClick = MethodSelectionHandler(this@PaymentMethodsDialog, 1)
        }

        binding.addBtn.setContent {
            StylePackage {
                // The caller's add callback runs before dismiss; the enabled state is remembered
                // as true and never changed.
                ButtonComposables.PrimaryButton(
                    label = stringResource(id = R.string.recharge_add_card),
                    enabled = remember { mutableStateOf(true) },
                    types = ButtonComposables.ButtonTypes.IN_DATA_SCREENS,
                    onClick = {
                        onAddNewMethodClicked()
                        dismiss()
                    }
                )
            }
        }
    }
}
