/*
 * Shows the consent terms of the PERMITS category as a list of switches and saves the user's
 * choices when the accept button is pressed. init sets up the layout for navArgs.mode, registers
 * the observers and then starts the load. The success observer fills the adapter, and the same
 * adapter items later become the map of id to checked state that is sent to saveTermsAcceptance.
 * Once saving finishes, the fragment logs sign-up analytics in REGISTER mode. It then navigates
 * either to the referrer promotional code list or to home.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.Analytic
import app.terms2.TermsCategory as TermCategory
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.mgm.PromotionalCodeListFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.termsnew.TermsV2ViewModel
import databinding.FragmentConsentNewBinding
import errors.showError
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import mapper.mapToConsentItem
import navigation.NavigationUtils
import writer.AppPreferences

class ConsentNewFragment: BaseFragment<FragmentConsentNewBinding>(){

    /**
     * This property is fixed at REGISTER; the sign-up analytics and the layout follow
     * navArgs.mode.
     */
    val mode: Mode = Mode.REGISTER
    val navArgs: ConsentNewFragmentArgs by navArgs()
    private val termsViewModel: TermsV2ViewModel by viewModels()
    /**
     * Read once from AppPreferences when the fragment is created, so the registered-Go check after
     * saving sees the user as stored at that moment.
     */
    var user: UserM? = AppPreferences.getUser()

    /**
     * Its items are both what the list shows and the source of the acceptance map that the accept
     * button saves.
     */
    val adapter = ConsentAdapter()
    val analytic = Analytic()

    companion object{
        const val KEY_JOIN_CLUB_GOW_DATA = "key_join_club_gow_data"
    }

    override fun getViewBinding(): FragmentConsentNewBinding {
        return FragmentConsentNewBinding.inflate(layoutInflater)
    }

    /**
     * The termsSaved observer is registered before the button exists and before any load starts,
     * so a save can never finish without this fragment reacting to it.
     */
    override fun init() {
        setupScreenAccordingToMode()
        setupScreenAnalytics(screenModel)
        createAdapter()
        finishScreenWhenTermsIsSet()
        initButton()
        fetchTerms()
        fillBackPressed()
    }

    private fun createAdapter(){
        adapter.onTermsConsentChanged = { updateTermsConsent(it) }
        adapter.onMoreInfoClick = { eventMoreInfo(it) }
        binding.rvConsents.adapter = this.adapter
    }

    /**
     * Loading stays visible until either observer fires. Every load failure shows the same fixed
     * error code and ignores the view model's message.
     */
    private fun fetchTerms(){
        showLoading()

        termsViewModel.loadTermsByCategory(TermCategory.PERMITS)

        termsViewModel.success.observe(viewLifecycleOwner){ terms ->
            adapter.items = terms.map { mapToConsentItem(it) }
            hideLoading()
        }
        termsViewModel.errorMessage.observe(viewLifecycleOwner){
            hideLoading()
            showError(
                this,
                Error("80001", "", "")
            )
        }
    }

    // Swallows back presses so the user can't leave this screen
    private fun fillBackPressed(){
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    /**
     * Navigation away happens in every mode, but analytics are sent only in REGISTER mode. "si" is
     * sent only for a non-null user for whom isRegisteredGo is true; a null user falls into "no".
     */
    private fun finishScreenWhenTermsIsSet(){
        termsViewModel.termsSaved.observe(viewLifecycleOwner){
            if (navArgs.mode == Mode.REGISTER){
                signUpEventAnalytics()
                if (user != null && user!!.isRegisteredGo()) {
                    registeredGoEventAnalytics("si")
                    registeredGoPropertyAnalytics("si")
                } else {
                    registeredGoEventAnalytics("no")
                    registeredGoPropertyAnalytics("no")
                }
            }
            hideLoading()
            // Both conditions are needed for the referrer list: for example, show_mgm true with no
            // stored referrer code still goes to home.
            val showMGM = AppPreferences.getBoolean("show_mgm", false)
            if (showMGM && AppPreferences.getString("code_mgm_referrer", null) != null){
                val action = ConsentNewFragmentDirections.actionConsentNewFragmentToPromotionalCodeListFragment()
                action.mode = PromotionalCodeListFragment.Mode.REFERRER
                NavigationUtils.navController(this).navigate(action)
            }else{
                NavigationUtils.navController(this)
                    .navigate(R.id.action_consentNewFragment_to_homeFragment, null, null)
            }
        }
    }

    private fun initButton(){
        binding.btnAccept.setOnClickListener {
            setupEventAnalytics(EventModel("navigation", "clic atras", "registro_unirme al club"), screenModel)
            showLoading()
            // Builds the payload from the current item states. Duplicate ids keep the last item's
            // value, and an empty list sends an empty map.
            termsViewModel.saveTermsAcceptance(adapter.items.associate { it.id to it.isChecked })
        }
    }

    private fun isJoiningTaldeTro(): Boolean {
        // A missing argument or a non-Boolean value falls back to true, so the default REGISTER
        // button reads as joining the club.
        return arguments?.getSerializable(KEY_JOIN_CLUB_GOW_DATA) as? Boolean ?: true
    }

    private fun setupScreenAccordingToMode() {
        val title: String
        val buttonTitle: String
        // Each branch assigns both titles, and the branch result decides whether the register
        // header and footer are shown.
        val isButtonVisibleAndShowingPrivacyPolicy = when (navArgs.mode) {
            Mode.REGISTER -> {
                title = getString(R.string.label_account_create_navigation_title)
                buttonTitle =  getString(
                    if (isJoiningTaldeTro()) R.string.register_loyalty__join_the_club
                    else R.string.register_loyalty__end_register
                )
                true
            }
            Mode.CONSENTS_NOT_ACCEPTED_YET -> {
                buttonTitle = getString(R.string.label_accept)
                title = getString(R.string.label_privacy_policy)
                false
            }
            else -> {
                buttonTitle = ""
                title = ""
                true
            }
        }

        binding.btnAccept.text = buttonTitle
        for (view in listOf(
            binding.layoutRegisterHeader,
            binding.layoutRegisterFooter
        )) {
            if (isButtonVisibleAndShowingPrivacyPolicy)
                view.showView()
            else
                view.hideView()
        }
        // The back arrow is hidden in every mode, matching the back-press callback.
        binding.include.btnActionBack.makeInvisible()
        binding.include.tvTitle.text = title
    }

    private fun eventMoreInfo(termsItem: ConsentItem){
        // For example, a term titled "Marketing" gives the label "marketing_mas informacion".
        val title= termsItem.title.lowercase()+"_mas informacion"
        setupEventAnalytics(EventModel("navigation","clic desplegable",title), screenModel)
    }

    private fun updateTermsConsent(termsItem: ConsentItem){
        // For example, a checked "Marketing" term gives "marketing_on", based on the isChecked
        // value of the item passed back by the adapter.
        val title= termsItem.title.lowercase()+"_"+if(termsItem.isChecked) "on" else "off"
        setupEventAnalytics(EventModel("navigation","clic switch",title), screenModel)
    }

    //ANALYTIC
    private val screenModel: ScreenModel
        get() = ScreenModel(
            "no",
            "gow/registro/terminos_y_condiciones",
            "fragment",
            "registro - terminos y condiciones",
            "registro",
            "terminos y condiciones"
        )

    /**
     * REGISTER shows the register header and footer with registration labels;
     * CONSENTS_NOT_ACCEPTED_YET hides them and uses the accept and privacy policy labels.
     */
    enum class Mode {
        REGISTER,
        CONSENTS_NOT_ACCEPTED_YET
    }

}
