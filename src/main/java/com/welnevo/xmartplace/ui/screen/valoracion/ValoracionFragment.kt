/*
 * Shows the end-of-session screen after a refuel or electric recharge, where the user can rate the
 * station, register, or leave. init sets up the header, back handling, three Compose buttons and
 * the loyalty-dependent layout, then takes the transaction id from a plain argument or the
 * navigation args and, if it is non-empty, loads the invoice behind a loading state that onResume
 * clears once a result or error exists. Each exit sends an analytics event tagged "repostaje" or
 * "recarga", chosen by isFuelStation, with the matching screen model. Finishing goes through
 * onFinishClicked, which reaches sendRating only when ratingId is non-null, and sendRating
 * navigates home itself.
 */
package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.charge.assessment.InvoiceResultHandler
import app.charge.assessment.ValoracionFragmentArgs
import app.charge.assessment.ValoracionFragmentBase
import app.charge.assessment.ValoracionToHomeDirections
import app.ui.binding.InvoiceBinding
import app.card.options.FragmentBackCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel
import util.EventModelFactory
import app.zentador.FuelType
import androidx.viewbinding.ViewBinding
import app.pairing.handlers.PairingClickListener
import app.loyalty.FunctionObserver
import writer.AppPreferences
import app.ui2.ButtonComposables
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView

class ValoracionFragment : ValoracionFragmentBase<InvoiceBinding>() {
    var invoice: Invoice? = null
    var comment: String? = null
    var isLoyaltyRequest: Boolean = false
    var isFuelStation: Boolean = true
    val pref: AppPreferences = AppPreferences.instance
    /**
     * Read once when the fragment object is constructed; sendRating checks its id before
     * submitting and init uses its loyalty flag to choose the layout.
     */
    val user: UserM = pref.user
    /**
     * Starts as an empty string rather than null, so onFinishClicked takes the sendRating path and
     * the non-null check in sendRating passes unless something sets this to null.
     */
    var ratingId: String? = ""
    var transactionId: String? = ""

    private val addCommentViewModel: AddCommentViewModel by viewModels()
    private val transactionViewModel: TransactionViewModel by viewModels()
    /**
     * The station name comes from stored preferences and falls back to an empty string when unset.
     */
    fun rechargeScreenModel() = ScreenModel(
        userLogin = "si",
        pageName = "gow/recarga_electrica/recarga_finalizada",
        pageType = "fragment",
        pageHierarchy = "recarga electrica - recarga finalizada",
        pageLevel1 = "recarga electrica",
        pageLevel2 = "recarga finalizada",
        stationName = pref.stationName ?: ""
    )

    /**
     * Unlike the recharge model, the station name comes from the loaded invoice, so it is an empty
     * string until invoice is set.
     */
    fun refuelScreenModel() = ScreenModel(
        userLogin = "si",
        pageName = "gow/repostaje/repostaje_finalizado",
        pageType = "fragment",
        pageHierarchy = "repostaje - repostaje finalizado",
        pageLevel1 = "repostaje",
        pageLevel2 = "repostaje finalizado",
        stationName = invoice?.stationName ?: ""
    )
    fun navigateHome() {
        val action = ValoracionToHomeDirections()
        findNavController().navigate(action)
    }

    override fun getViewBinding(): ViewBinding {
        return InvoiceBinding.inflate(layoutInflater)
    }
    override fun init() {
        binding.headerInclude.headerBack.makeInvisible()
        binding.headerInclude.headerClose.showView()
        binding.headerInclude.headerClose.setOnClickListener(PairingClickListener(this, 13))
        (requireActivity() as MActivity).setBottomBarVisible(false)

        binding.headerInclude.headerTitle.setText(R.string.valoracion_feedback_title)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackCallback(this, 5)
        )
        // A plain string under "serializable_data" takes precedence; in that case the navigation
        // args are never read and isLoyaltyRequest keeps its default of false.
        val serializableData = arguments?.getSerializable("serializable_data") as String?
        if (serializableData != null) {
            transactionId = serializableData
        } else {
            val args by navArgs<ValoracionFragmentArgs>()
            isLoyaltyRequest = args.isCeme
            transactionId = args.transactionId
        }
        // Copied into a local val so the nullable var can be smart-cast to String for loadInvoice.
        val currentTransactionId = transactionId
        if (!currentTransactionId.isNullOrEmpty()) {
            showLoading()
            transactionViewModel.loadInvoice(currentTransactionId)
            // Both observers are bound to viewLifecycleOwner, so they stop with the view, and
            // LiveData still hands them a value that was set before observe was called.
            transactionViewModel.errorLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(8, InvoiceResultHandler(this, 1))
            )

            transactionViewModel.invoiceLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(8, InvoiceResultHandler(this, 1))
            )
        }
        binding.g.setContent {
            ButtonComposables.MainButton(
                text = R.string.form_register
            ) {
                // The register screen receives whatever text tvRegisterInfo shows at the moment of
                // the click.
                val action = ValoracionToRegisterFragment(binding.tvRegisterInfo.text.toString())
                findNavController().navigate(action)
            }
        }
        binding.f.setContent {
            ButtonComposables.SecondaryButton(
                text = R.string.form_do_it_later
            ) {
                // Skipping logs a "saltar de pagina" event and goes home without submitting any
                // rating or comment.
                if (isFuelStation) {
                    EventModelFactory.create(null, null, null, 15, "repostaje").apply {
                        this.contentType = "clic boton"
                        this.itemId = "saltar de pagina"
                        this@ValoracionFragment.setupEventAnalytics(
                            eventModel = this,
                            screenModel = refuelScreenModel()
                        )
                    }
                }
                else {
                    EventModelFactory.create(null, null, null, 15, "recarga").apply {
                        this.contentType = "clic boton"
                        this.itemId = "saltar de pagina"
                        this@ValoracionFragment.setupEventAnalytics(
                            eventModel = this,
                            screenModel = rechargeScreenModel())
                    }
                }
                navigateHome()
            }
        }
        binding.e.setContent {
            ButtonComposables.SecondaryButton(
                text = R.string.form_finish
            ) {
                onFinishClicked()
            }
        }
        // Loyalty users see binding.llLoyaltyInfo; everyone else sees the field and register button that carry
        // the entered text to the register screen.
        if (user.hasLoyalty) {
            binding.llLoyaltyInfo.showView()
            binding.tvRegisterInfo.hideView()
            binding.g.hideView()
        } else {
            binding.llLoyaltyInfo.hideView()
            binding.tvRegisterInfo.showView()
            binding.g.showView()
        }
    }

    /**
     * Clears any loading indicator still showing when the screen comes back, for example after
     * returning from another destination, unless the invoice request has not answered yet.
     */
    override fun onResume() {
        super.onResume()
        // With no transaction id no request was sent, so nothing will ever answer and the loading
        // state is cleared right away; otherwise it waits for either LiveData to hold a value.
        if (transactionId.isNullOrEmpty() ||
            transactionViewModel.invoiceLiveData.value != null ||
            transactionViewModel.errorLiveData.value != null
        ) {
            hideLoading()
        }
    }

    fun sendRating() {
        // toInt truncates the rating bar's float, so 3.5 becomes 3 and 0.5 becomes 0, which the
        // next line treats as no rating.
        val ratingValue = binding.ratingBar.rating.toInt()
        // -1 and 0 mean that no rating was given
        val rating = if (ratingValue == -1 || ratingValue == 0) null else ratingValue
        // A non-blank comment alone is enough to submit, with rateNumber passed as null; with
        // neither a comment nor a rating nothing is sent, but the screen still navigates home
        // below.
        if (!comment.isNullOrBlank() || rating != null) {
            if (isFuelStation) {
                if (rating!=null) {
                    val fuelEventM = EventModelFactory.create(null, null, null, 15, "repostaje")
                    fuelEventM.contentType = "clic valoracion"
                    // The event uses the raw float, so a 3.5 rating is logged as "valora tu
                    // experiencia_3.5" while 3 is submitted.
                    fuelEventM.itemId = "valora tu experiencia_${binding.ratingBar.rating}"
                    setupEventAnalytics(eventModel = fuelEventM, screenModel = refuelScreenModel())
                }
                val currentRatingId = ratingId
                // Submission also needs the user captured at construction to have an id; when
                // either check fails the event above is still logged.
                if (currentRatingId != null && user.id != null) {
                    addCommentViewModel.submitRating(
                        stationID = currentRatingId,
                        rateNumber = rating,
                        commentary = comment,
                        type = FuelType.DIESEL
                    )
                }
            } else {
                if (rating != null) {
                    val rechargeEventM = EventModelFactory.create(null, null, null, 15, "recarga")
                    rechargeEventM.contentType = "clic valoracion"
                    rechargeEventM.itemId = "valora tu experiencia_${binding.ratingBar.rating}"
                    setupEventAnalytics(eventModel = rechargeEventM, screenModel = rechargeScreenModel())
                }
                val currentRatingId = ratingId
                // Same checks as the fuel branch, with the rating tagged FuelType.ELECTRIC
                // instead.
                if (currentRatingId != null && user.id != null) {
                    addCommentViewModel.submitRating(
                        stationID = currentRatingId,
                        rateNumber = rating,
                        commentary = comment,
                        type = FuelType.ELECTRIC
                    )
                }
            }
        }
        // Runs on every path through this method, so callers must not navigate again afterwards.
        navigateHome()
    }

    fun onFinishClicked() {
        if (isFuelStation) {
            EventModelFactory.create(null, null, null, 15, "repostaje").apply {
                this.contentType = "clic boton"
                this.itemId = "finalizar"
                this@ValoracionFragment.setupEventAnalytics(
                    eventModel = this,
                    screenModel = refuelScreenModel()
                )
            }
        }
        else {
            EventModelFactory.create(null, null, null, 15, "recarga").apply {
                this.contentType = "clic boton"
                this.itemId = "finalizar"
                this@ValoracionFragment.setupEventAnalytics(
                    eventModel = this,
                    screenModel = rechargeScreenModel()
                )
            }
        }
        // The let block returns Unit, which is non-null, so the elvis branch runs only when
        // ratingId is null; either way home is reached exactly once.
        ratingId?.let {
            sendRating()
        } ?: navigateHome()
    }
}
