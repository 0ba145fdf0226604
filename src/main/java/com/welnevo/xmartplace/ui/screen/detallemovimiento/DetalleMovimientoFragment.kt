/*
 * Shows the detail screen for one card transaction and lets the user save its invoice PDF. init
 * reads the transaction id from the navigation arguments, shows the loader and asks
 * TransactionViewModel for the invoice; the invoice observer fills the rows according to
 * rechargeType and wires the invoice button. The favourite flag is set from four places
 * (chargePointViewModel's result and error, showConfigPista and showMessage), and each one ends in
 * updateFavoriteIcon. A granted permission, from saveLauncher or request 1001, leads to
 * descargarFromServer, and a document-creation result with code 3446 writes the decoded invoicePdf
 * to the chosen file.
 */
package com.welnevo.xmartplace.ui.screen.detallemovimiento

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import base.AlertType
import callback.RemoteCallback as ConsentFragmentComponent
import app.callback.RemotePresenter
import app.card.options.CardOptionsPresenter
import app.card.options.ClickDispatcher
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.transaction.InvoicePDFM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.consumo.ConsumptionAnalyticsViewModel
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel
import databinding.DetalleMovimientoBinding
import zenlatra.DetalleMovimientoArgs
import zenlatra.LoyaltyScreenQrComponentAlt
import app.dialog.buildStyledText
import app.dialog.hideView
import app.dialog.roundToDecimals as roundTo
import app.dialog.setConnectorName
import app.dialog.showView
import app.favorite.ErrorView
import app.favorite.FavoritePresenter
import formatting.formatCents
import formatting.formatDecimal
import formatting.formatMoney
import payment.PaymentView
import app.callbacks.ResultCallback
import writer.AppPreferences
import java.io.OutputStream

class DetalleMovimientoFragment
    : LoyaltyScreenQrComponentAlt<DetalleMovimientoBinding>(),
    PaymentView, ResultCallback, ErrorView, ConsentFragmentComponent {

    // Set in init from the navigation arguments, so descargarFromServer must not run before init.
    lateinit var transactionID: String
    // Its pdf field is Base64-decoded and written in onActivityResult, so it must be set before
    // the document-creation result arrives.
    var invoicePdf: InvoicePDFM? = null
    // Whichever source reports last decides the icon drawn by updateFavoriteIcon.
    var isFavorite = false
    // Registered as a field initializer so registration happens while the fragment is created,
    // before it is started. A denied permission does nothing.
    val saveLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            descargarFromServer()
        }
    }
    // onActivityResult matches this code to recognise the result of the document-creation request.
    val createDocumentRequestCode = 3446
    // The saved file's default name is an invoice's.
    var isInvoice = true

    private var isActive = true

    private val transactionViewModel: TransactionViewModel by viewModels()

    // The two presenters are the same class but call back through different interfaces. Only
    // invoicePresenter is used for the PDF download.
    val optionsPresenter = CardOptionsPresenter(this as PaymentView)
    val invoicePresenter = CardOptionsPresenter(this as ResultCallback)
    val favoritePresenter = FavoritePresenter(this)
    val remotePresenter = RemotePresenter(this)

    val chargePointViewModel: ChargePointDetailViewModel by viewModels()

    // Read once when the fragment instance is built. Its hasLoyalty flag controls llSaving and the
    // loyalty-points text.
    val user: UserM = AppPreferences.getUser()
    var lastStationID = ""

    private val consumptionViewModel: ConsumptionAnalyticsViewModel by viewModels()

    fun showRefuelDetails(invoice: Invoice) {
        // A pump id of 0 hides the number row rather than showing 0.
        if (invoice.refuelDetails?.pumpID == 0) {
            hideView(binding.trNumero)
        } else {
            binding.tvPumpNumber.text = "${invoice.refuelDetails?.pumpID}"
        }
        // The layout is shared with charges, so the charger-type row is hidden again here;
        // showChargeDetails shows it.
        hideView(binding.trChargerType)
        binding.tvProductName.text = invoice.refuelDetails?.productName
        binding.tvPricePerLiter.text = String.format(
            getString(R.string.euroXLitro),
            invoice.refuelDetails?.pricePerLiter?.let { roundTo(2, it).formatMoney() }
        )
        val roundedLiters = invoice.refuelDetails?.let { roundTo(2, it.fuelLiters).formatDecimal() }
        binding.tvLiters.text = String.format(getString(R.string.litro), roundedLiters)
        // Loyalty points appear for every country code except "PT".
        if (invoice.countryCode != "PT") {
            showLoyaltyPoints()
        }
    }

    /** A charge's rows: its plug's number and type, the price per kWh and the energy charged. */
    fun showChargeDetails(invoice: Invoice) {
        // A missing plug number leaves the field empty.
        binding.tvPumpNumber.text = invoice.evse?.plugNumber?.toString().orEmpty()
        showView(binding.trChargerType)
        binding.tvProductName.setConnectorName(invoice.evse?.plug)
        binding.tvPricePerLiter.text = getString(R.string.euroXKilowatts, invoice.evse?.pricePerUnit?.let { roundTo(2, it).formatMoney() })
        // The energy is shown as received, without the rounding used for the price.
        binding.tvLiters.text = "${invoice.evse?.kwhConsumed} kWh"
    }

    fun categoryLabel(product: Invoice.InvoiceProduct): String = getString(
        when (product.category) {
            Invoice.InvoiceProduct.ProductCategory.SUPPLY -> R.string.fuel
            Invoice.InvoiceProduct.ProductCategory.CHECKOUT -> R.string.shop
            else -> R.string.charging
        }
    )

    fun showLoyaltyPoints() {
        if (user.hasLoyalty) {
            showView(binding.tvSavingPointsMore)
            binding.tvSavingPointsMore.text = requireContext().buildStyledText(
                getText(R.string.loyalty_points_you_hace).toString(),
                listOf(getText(R.string.loyalty_points_hows_text).toString())
            )
        } else {
            hideView(binding.tvSavingPointsMore)
        }
    }

    //region Binding

    override fun getViewBinding(): ViewBinding
        = DetalleMovimientoBinding.inflate(layoutInflater)

    //endregion

    //region Function

    override fun init() {
        binding.toolbarBinding.title.text = getString(R.string.card_transaction_detail)
        (requireActivity() as MActivity)
            .setBottomBarVisible(false)
        // The delegate is read at once to get the transaction id from the navigation arguments.
        transactionID = navArgs<DetalleMovimientoArgs>().value.transactionID
        if (user.hasLoyalty) showView(binding.llSaving)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        chargePointViewModel.result
            .observe(viewLifecycleOwner) { stationConfig ->
                if (stationConfig is ConfigPistaM) {
                    isFavorite = stationConfig.isFavorite
                    updateFavoriteIcon()
                }
            }

        // Any error from the station lookup resets the icon to not favourite.
        chargePointViewModel.error.observe(
            viewLifecycleOwner
        ) {
            isFavorite = false
            updateFavoriteIcon()
        }
        // The loader is hidden by whichever observer fires first, the error observer or the
        // invoice observer.
        showLoading()
        transactionViewModel.loadInvoice(transactionID)
        transactionViewModel.errorLiveData.observe(
            viewLifecycleOwner
        ) {
            hideLoading()
            // A null code gives a null Error, and the override below drops codes 40002 and 400031
            // without showing anything.
            showErrorCodes(it?.let { code -> Error(code, "") }) { }
        }

        transactionViewModel.invoiceLiveData.observe(
            viewLifecycleOwner
        ) {
            hideLoading()
            // As the invoice's kind (the first commit's DetalleMovimientoObserver): a refuel's pump and litres, a charge's plug
            // and energy, a payment at the till its refuel only when it holds one.
            when (it.rechargeType) {
                1 -> showRefuelDetails(it)
                2 -> showChargeDetails(it)
                4 -> if (it.refuelDetails != null) showRefuelDetails(it) else {
                    // A till payment has no pump, charger type or litres, so the price row is
                    // reused for the total paid.
                    listOf(binding.trNumero, binding.trChargerType, binding.tvLiters).forEach { row -> hideView(row) }
                    // What was paid at the till: its product's kind ([categoryLabel]) and the amount paid.
                    binding.tvProductName.text = it.products?.firstOrNull()?.let(::categoryLabel).orEmpty()
                    binding.tvPricePerLiter.text = getString(R.string.euro_nospace, it.totalOfPay.formatCents())
                }
            }
            // The listener is replaced on each emission, so it always carries the latest invoice.
            binding.btnInvoice.setOnClickListener(ClickDispatcher(16, this, it))
        }
    }

    //endregion

    override fun showError(reason: Error?) {
        showErrorCodes(reason) { }
    }

    override fun showConfigPista(config: ConfigPistaM?) {
        if (config != null) {
            isFavorite = config.isFavorite
            updateFavoriteIcon()
        }
    }

    // The station id is ignored and only the flag is applied.
    override fun showMessage(stationID: String, isFavorite: Boolean) {
        this.isFavorite = isFavorite
        updateFavoriteIcon()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled results or a missing intent are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == createDocumentRequestCode && data != null) {
            val uri = data.data
            if (uri != null) {
                try {
                    val outputStream: OutputStream? =
                        requireContext().contentResolver.openOutputStream(uri)
                    // use closes the stream afterwards. If the resolver returns no stream, nothing
                    // is written and no error is shown.
                    outputStream?.use { it.write(Base64.decode(invoicePdf?.pdf, Base64.DEFAULT)) }
                } catch (_: Exception) {
                    showError(getString(R.string.task_error), AlertType.ERROR)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This is the older permission callback for request 1001. It ends in the same download
        // that saveLauncher starts.
        if (requestCode == 1001 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            descargarFromServer()
        }
    }

    override fun showErrorCodes(error: Error?, listener: () -> Unit) {
        val code = error?.code
        // The codes are compared as strings. A null error has a null code and goes to the default
        // handling.
        if (code != "40002" && code != "400031") {
            super.showErrorCodes(error, listener)
        }
    }

    fun updateFavoriteIcon() {
        if (isFavorite) {
            // The favourite state is drawn on backButton.
            binding.backButton.setImageResource(R.drawable.ic_favorite_on)
        } else {
            binding.backButton.setImageResource(R.drawable.ic_favorite_off)
        }
    }

    fun descargarFromServer() {
        // Uses transactionID, so it needs init to have run. The PDF comes back through
        // invoicePresenter's ResultCallback.
        invoicePresenter.getInvoicePDF(transactionID)
    }
}
