/*
 * Shows the rating screen for a finished charge. init hides the back arrow and bottom bar, takes
 * the transaction id from a plain "serializable_data" string argument or else from the navigation
 * arguments, and asks TransactionViewModel for that invoice. The view model's LiveData feed the
 * invoice and load errors back here. Three Compose buttons each receive this fragment.
 */
package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import app.ui.binding.ChargeAssessmentBinding
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel
import app.dialog.hideView
import app.dialog.showView
import writer.AppPreferences
import app.charge.assessment.ChargeAssessmentFragmentBase
import app.charge.assessment.ValoracionFragmentArgs
import app.charge.assessment.ChargeValorationToHomeDirections

class ChargeAssessmentFragment : ChargeAssessmentFragmentBase<ChargeAssessmentBinding>() {
    // View Model
    val addCommentViewModel: AddCommentViewModel by viewModels()
    val transViewModel: TransactionViewModel by viewModels()


    // Lateinit variables
    lateinit var invoice: Invoice
    var barcode: String? = null
    /**
     * Stays false unless the navigation-argument branch in init sets it; a "serializable_data"
     * argument leaves it false.
     */
    var isCeme = false
    /** The rated charge point (the invoice's station) and the comment the user typed (ChargeAssessmentCallback). */
    var stationId: String? = null
    var concatenatedPAN: String? = null

    /**
     * Read once when the fragment is constructed; the loyalty check in init uses this value.
     */
    val user: UserM = AppPreferences.getUser()
    var origin = ""
    var transactionId: String? = ""

    override fun getViewBinding(): ChargeAssessmentBinding
        = ChargeAssessmentBinding.inflate(layoutInflater)

    companion object {
        fun createScreenModel(): ScreenModel {
            val screenModel: ScreenModel = ScreenModel(
                userLogin = "si",
                pageName = "gow/recarga_electrica/recarga_finalizada",
                pageType = "fragment",
                pageHierarchy = "recarga electrica - error de emparejamiento",
                pageLevel1 = "recarga electrica",
                pageLevel2 = "recarga finalizada"
            )
            return screenModel
        }
    }

    override fun init() {
        showLoading()

        binding.include.btnActionBack.hideView()
        val activity = requireActivity() as MActivity
        activity.setBottomBarVisible(false)

        binding.include.tvTitle.setText(R.string.title_valorar_carga)


        // Bound to the view lifecycle and always enabled, so system back goes to home instead of
        // popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToHome()
            }
        })

        // ChargeAssessment ViewModel
        transViewModel.invoiceLiveData.observe(viewLifecycleOwner) {
            // invoice is lateinit and assigned only here, so reading it before the first invoice
            // arrives throws.
            invoice = it
        }

        val bundle = arguments
        // The cast accepts null or a String, and any other value under this key throws
        // ClassCastException. A non-null string is used directly as the transaction id.
        val serializable = bundle?.getSerializable("serializable_data") as String?
        if (serializable == null) {
            // The delegate resolves lazily, so the navigation arguments are read only when no
            // string argument was given.
            val args: ValoracionFragmentArgs by navArgs()
            isCeme = args.isCeme
            transactionId = args.transactionId

        } else {
            transactionId = serializable
        }
        // If there is a transaction id, request its invoice
        val id = transactionId
        // For a null or empty id no request is made and the error observer below is never
        // attached.
        if (!id.isNullOrEmpty()) {
            transViewModel.loadInvoice(id)
            // The view model also sets this LiveData to null after a successful load, so this
            // observer hides the loading indicator for both outcomes.
            transViewModel.errorLiveData.observe(viewLifecycleOwner) {
                hideLoading()
            }
        }

        binding.btnRegister.setContent {
            ChargeAssessmentRegisterButton(this@ChargeAssessmentFragment)
        }
        binding.btnComment.setContent {
            ChargeAssessmentCommentButton(this@ChargeAssessmentFragment)
        }
        binding.btnBack.setContent {
            ChargeAssessmentBackButton(this@ChargeAssessmentFragment)
        }

        // Loyalty members see the savings block; other users see the loyalty info text and the
        // register button instead.
        if (user.hasLoyalty) {
            binding.llSaving.showView()
            binding.tvInfoLoyalty.hideView()
            binding.btnRegister.hideView()
        } else {
            binding.llSaving.hideView()
            binding.tvInfoLoyalty.showView()
            binding.btnRegister.showView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after init, so the indicator shown at the start of init is hidden
        // here even while the invoice request is pending.
        hideLoading()
    }

    fun navigateToHome() {
        val directions = ChargeValorationToHomeDirections()
        findNavController().navigate(directions)
    }
}
