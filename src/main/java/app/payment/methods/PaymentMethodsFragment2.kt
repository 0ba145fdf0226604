/*
 * Shows the chosen payment method as a row inside a card and opens a picker dialog when the card
 * is tapped. init builds the dialog, adding NFC when isAddPaymentEnabled is true, asks the view
 * model for the favourite method, then collects its states and events. Each state goes through
 * onStateChanged, and each selection goes through onPaymentMethodSelected, which inflates a row
 * for the method's kind and hands it to swapPayment to put into the card. hasPendingSelection
 * blocks all states until an error event clears it, and loadingShown keeps repeated ShowLoading
 * states from showing the overlay again.
 */
package app.payment.methods

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import cardbinding.PaymentMethodsCardItemBinding
import app.payment.CreditCardPaymentMethod
import app.payment.NFC
import app.payment.PaymentActionItem
import app.payment.ChargeItem as PaymentMethods
import app.payment.PaymentOtherItem
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.CardMethodPayment
import com.welnevo.xmartplace.api.models.user.PayMethod
import app.nav.mbway.PayMethodsState as ModelState
import com.welnevo.xmartplace.ui.screen.mediospago.PayMethodsEvent
import com.welnevo.xmartplace.ui.screen.mediospago.PayMethodsState
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import app.ui.binding.CardComposeBinding
import app.dialog2.PaymentMethodsDialog
import app.dialog.dpToPx
import app.dialog.hideView
import app.dialog.showView
import itembinding.PaymentMethodsItemBinding
import observers.collectEvent
import observers.collectState
import writer.AppPreferences
import kotlin.math.roundToInt

abstract class PaymentMethodsFragment2 : BaseHiltFragment<CardComposeBinding>() {

    private val viewModel: PaymentMethodsViewModel by viewModels()
    /**
     * Set only by the showLoading and hideLoading overrides below.
     */
    var loadingShown = false

    private val preferences = AppPreferences

    /**
     * Read once when the fragment object is built, so a stored user without an id makes
     * construction throw.
     */
    val userId: String = preferences.getUser().id ?: throw RuntimeException()

    /**
     * While this is true, onStateChanged drops every state. The hosts set it from their screen's
     * pending payment (callbacks.ObserverCallback); the error events below set it back to false.
     */
    var hasPendingSelection = false

    private var dialog: PaymentMethodsDialog? = null

    abstract fun isAddPaymentEnabled(): Boolean

    // Metodos de acciones de la vista y setup inicial
    final override fun getViewBinding(): CardComposeBinding = CardComposeBinding.inflate(layoutInflater)

    final override fun hideLoading() {
        super.hideLoading()
        loadingShown = false
    }

    final override fun showLoading() {
        super.showLoading()
        loadingShown = true
    }

    override fun init() {
        val methodsDialog = PaymentMethodsDialog(
            ::onPaymentMethodChanged,
            ::onAddNewPaymentMethodClicked
        )

        if (isAddPaymentEnabled()) {
            // NFC is added only here, and onMethodsLoaded carries it over when it rebuilds the
            // list, so it stays after each reload.
            methodsDialog.paymentMethods = methodsDialog.paymentMethods + NFC
        }

        dialog = methodsDialog
        binding.cardView.setOnClickListener {
            dialog?.let { showMethodsDialog(it) }
        }
        viewModel.setFavoritePayMethod(userId, AppPreferences.getSelectedCountry(), false)

        collectState(viewModel, ::onStateChanged)
        // The model's loaded methods fill the picker: its list, and its row with the favourite, else
        // the first, which the host keeps as its default (onMethodSelected2); a pick in the list is
        // the user's change (onPaymentMethodChanged).
        collectState<ModelState>(viewModel) { it?.allPayMethods?.let(::onMethodsLoaded) }
        collectEvent(viewModel, ::onEventFired)

    }

    private fun onMethodsLoaded(methods: List<CardMethodPayment>) {
        val cards = methods.filterIsInstance<PayMethod>()
        dialog?.let { it.paymentMethods = cards.map(::CreditCardPaymentMethod).toSet() + it.paymentMethods.filter { m -> m === NFC } }
        (cards.firstOrNull { it.isFavorite } ?: cards.firstOrNull())?.let(::CreditCardPaymentMethod)?.let {
            // Cards come first, then NFC if init added it, and the list becomes a set. For
            // example, with cards A, B (favourite) and C, B is picked, and with no favourite A is
            // picked. An empty list picks nothing. The row is redrawn through onStateChanged, so
            // it stays unchanged while hasPendingSelection is set, but onMethodSelected2 is still
            // called.
            onStateChanged(PayMethodsState.LoadPaymentMethod(it))
            onMethodSelected2(it)
        }
    }

    // Metodos de accion para eventos y estados
    private fun onStateChanged(state: PayMethodsState?) {
        if(state == null || hasPendingSelection) return
        when(state){
            PayMethodsState.HideLoading -> hideLoading()
            PayMethodsState.ShowLoading -> {
                // HideLoading always hides, but ShowLoading only shows when the overlay isn't
                // already up, so repeated ShowLoading states don't stack.
                if (!loadingShown)
                    showLoading()
            }
            is PayMethodsState.LoadPaymentMethod -> {
                val paymentMethod = state.paymentMethod
                    // Any other state falls to the empty else branch and changes nothing.
                    onPaymentMethodSelected(paymentMethod)
            }
            else -> {

            }
        }
    }

    /**
     * Both error kinds clear hasPendingSelection so later states are drawn again, then show their
     * message; any other event is ignored.
     */
    private fun onEventFired(event: PayMethodsEvent ?){
        if (event == null) return
        when (event) {
            is PayMethodsEvent.Error -> {
                hasPendingSelection = false
                showToast(event.errorMessage)
            }

            is PayMethodsEvent.ErrorEvent -> {
                hasPendingSelection = false
                showAppError(event.errorBase)
            }

        }
    }

    private fun showMethodsDialog(methodsDialog: PaymentMethodsDialog){
        // Looks the dialog up by its class-name tag first, so a second tap while it is open
        // doesn't show it twice.
        parentFragmentManager.findFragmentByTag(PaymentMethodsDialog::class.java.simpleName) ?:
        methodsDialog.show(parentFragmentManager, PaymentMethodsDialog::class.java.simpleName)
    }

    fun onPaymentMethodSelected(navOptions: PaymentMethods) {
        // The compose view is emptied before each selection, so a cobrand banner from an earlier
        // card goes away. It is emptied even when the else branch below returns and the old row
        // stays.
        binding.composeView.setContent(PlaceholderComposable.ComposableContent)

        val itemBinding = when (navOptions) {
            PaymentActionItem -> {
                PaymentMethodsItemBinding.inflate(layoutInflater).apply {
                    textTitle.text = getString(R.string.addNewPayMethod)
                }
            }

            PaymentOtherItem -> {
                PaymentMethodsItemBinding.inflate(layoutInflater, null, false)
                    .apply { textTitle.text = getString(R.string.otherPayMethod) }

            }

            NFC -> {
                PaymentMethodsItemBinding.inflate(layoutInflater, null, false)
                    .apply {
                        this.imagePaymentTitle.setImageResource(R.drawable.ic_nfc)
                        this.textTitle.text = getString(R.string.payByNFC)
                        this.pagoNfcSubtitle.text = pagoNfcSubtitle.context.getString(R.string.payByNFCDesc)
                        this.pagoNfcSubtitle.showView()
                    }
            }

            is CreditCardPaymentMethod -> {
                val card = navOptions.payMethod

                // Tarjeta cobrand en Portugal: se muestra su contenido propio en la vista compose
                if (card?.isCobrand == true && preferences.getSelectedCountry() == "PT") {
                    binding.composeView.setContent {
                        CobrandBanner(
                            PaymentLambda(this@PaymentMethodsFragment2, 0),
                            PaymentLambda(this@PaymentMethodsFragment2, 1)
                        )
                    }
                }


                PaymentMethodsCardItemBinding.inflate(layoutInflater, null, false)
                    .apply {
                        this.paymentMethodDialogCardView.setCard(card)
                    }

            }



            else -> return // ignorar otros tipos
        }
        swapPayment(itemBinding, navOptions)
    }

    abstract fun onPaymentMethodChanged(navOptions: PaymentMethods)
    abstract fun onMethodSelected2(navOptions: PaymentMethods)


    @CallSuper
    internal open fun onAddNewPaymentMethodClicked(){

    }


    /**
     * Old children are hidden, not removed, so every call leaves one more child in cardView and
     * only the newest is visible.
     */
    private fun swapPayment(itemBinding: ViewBinding, navOptions: PaymentMethods) {
        // Ocultar todos los hijos actuales
        for (child in binding.cardView) {
            child.hideView()
        }
        // Personalizar la vista antes de agregar
        val itemView = itemBinding.root

        // Every row layout used above must contain chbSelected, checkedItem and ivArrowDown, since
        // the lookups below use !! and throw when a view is missing.
        itemView.setBackgroundColor(requireContext().getColor(R.color.white))
        // 24dp is converted by dpToPx and rounded to whole pixels, then used on all four sides.
        val padding = requireContext().dpToPx(24f).roundToInt()
        itemView.setPadding(padding, padding, padding, padding)

        // Ocultar el checkbox de selección
        itemView.findViewById<CheckBox>(R.id.chbSelected)!!.hideView()

        // Mostrar el check si corresponde
        val checkImageView = itemView.findViewById<ImageView>(R.id.checkedItem)!!
        // The check is shown for every kind except NFC, and a disabled card keeps it visible but
        // swaps in the no_loged_tick image.
        if (navOptions !is NFC) {
            checkImageView.showView()
        } else {
            checkImageView.hideView()
        }

        if (navOptions is CreditCardPaymentMethod) {
            val payMethod = navOptions.payMethod

            if (payMethod?.isDisabled == true) {

                checkImageView.setImageResource(R.drawable.no_loged_tick)
            }
        }


        // Mostrar la flecha desplegable
        itemView.findViewById<ImageView>(R.id.ivArrowDown)!!.showView()

        // Evitar clicks y foco
        itemView.isClickable = false
        // With the row neither clickable nor focusable, taps pass through to cardView, whose
        // listener opens the picker.
        itemView.focusable = View.NOT_FOCUSABLE

        // Actualizar la UI
        binding.cardView.addView(itemView)
    }




}
