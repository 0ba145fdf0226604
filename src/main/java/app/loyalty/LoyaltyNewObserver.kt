/*
 * Adapts fragment events to a single Function1 whose behaviour is fixed by the case number given
 * at construction, so each instance serves one observed source. The cases restore the terms
 * section after loading, react to one-shot sign-up errors, and recompute form validity. They also
 * track dropdown clicks and write the chosen document type, phone and country code into
 * loyaltyViewModel, where LoyaltyNewFormFunction case 2 later reads them. Each branch casts p1 to
 * the type its source sends, so pairing a case with the wrong source throws ClassCastException.
 */
package app.loyalty

import app.dialog.hideView
import app.dialog.showView
import app.forms.CountryCodePicker2 as CountryCodePicker
import app.forms.DocumentTypeFlagValueName
import app.network.showAlreadyRegisteredDialog
import app.ui.textfield.ReducerEvent
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.domain_data.LiveDataEvent
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

class LoyaltyNewObserver(
    private val _fragment: LoyaltyNewFragment,
    private val case: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (case) {
            // p1 is ignored here. Both checkboxes become clickable again with their tint reset to
            // the default, and their labels are recoloured with the terms text color.
            0 -> {
                _fragment.binding.clTerms.showView()
                _fragment.binding.includeLoadingLoyalty.clLoadingLoyalty.hideView()
                _fragment.binding.checkBoxSecond.apply {
                    setClickable(true)
                    setEnabled(true)
                    buttonTintList = null
                }
                _fragment.binding.labelFive.setTextColor(
                    _fragment.requireContext().getColor(
                        R.color.loyalty_new__terms_text
                    )
                )
                _fragment.binding.checkBoxFirst.apply {
                    setClickable(true)
                    setEnabled(true)
                    buttonTintList = null
                }
                _fragment.binding.labelOne.setTextColor(
                    _fragment.requireContext().getColor(
                        R.color.loyalty_new__terms_text
                    )
                )
                return Unit
            }
            1 -> {
                // Loading is hidden for any fresh error, including ErrorType values that have no
                // branch below and so trigger nothing else.
                val value =
                    (p1 as LiveDataEvent<ErrorType>)
                        .getContentIfNotHandled()
                if (value != null) {
                    _fragment.hideLoading()
                }
                when (value) {
                    ErrorType.EMAIL_ALREADY_REGISTERED -> {
                        val screen = LoyaltyNewFragment.createScreenModel().apply {
                            userLogin = "no"
                            pageName = "gow/registro/datos_personales/email_ya_registrado"
                            pageType = "fragment"
                            pageHierarchy = "registro - club gow - datos ya registrados"
                            pageLevel1 = "registro"
                            pageLevel2 = "club gow"
                            pageLevel3 = "datos ya registrados"
                        }
                        _fragment.setupScreenAnalytics(screen)

                        // The screen analytics are sent before the dialog opens, and the dialog
                        // receives backCallback along with false as its last argument.
                        showAlreadyRegisteredDialog(
                            _fragment.requireActivity(),
                            _fragment.backCallback,
                            false
                        )
                    }
                    ErrorType.USER_ALREADY_REGISTERED -> {
                        NavigationHelper.findNavController(_fragment).navigate(
                            R.id.action_loyaltyNewFragment_to_registeredFragment,
                            null, null)
                    }
                    // A null value, an already-handled event replayed to a new observer, does
                    // nothing.
                    null -> {
                    }
                    else -> {
                    }
                }

                return Unit
            }
            2 -> {
                // updateFormValidity runs after the assignment, so it sees the new dataPending
                // flag.
                _fragment.dataPending = p1 as Boolean
                _fragment.updateFormValidity()
                return Unit
            }
            3 -> {
                // Cases 3 and 4 differ only in the link name sent. Other ReducerEvent values pass
                // without being tracked.
                if (p1 == ReducerEvent.ON_CLICK_CONTAINER) {
                    _fragment.trackNavigation(
                        clickType = "clic desplegable",
                        linkButton = "campo_prefijo"
                    )
                }
                return Unit
            }
            4 -> {
                if (p1 == ReducerEvent.ON_CLICK_CONTAINER) {
                    _fragment.trackNavigation(
                        clickType = "clic desplegable",
                        linkButton = "campo_tipo de documento"
                    )
                }
                return Unit
            }
            5 -> {
                val phoneOptionEvent = p1 as DocumentTypeFlagValueName
                // This is the option LoyaltyNewFormFunction reads through
                // phoneLiveData.value?.value to choose its validator.
                _fragment.loyaltyViewModel.phoneLiveData.setValue(phoneOptionEvent)
                return Unit
            }
            6 -> {
                val phone = p1 as String
                // A new PhoneM replaces the old one each time, pairing the current
                // selectedDocument as area code with the typed text.
                _fragment.loyaltyViewModel.phone = PhoneM().apply {
                    areacode = _fragment.loyaltyViewModel.selectedDocument
                    number = phone
                }
                return Unit
            }
            else -> {
                (p1 as String?)
                    ?.let { code ->
                        (_fragment.binding.phoneField.payload as? CountryCodePicker)
                            ?.let { countryCodePicker ->
                                _fragment.loyaltyViewModel.selectedDocument = code
                                // This runs only when p1 is a non-null String and phoneField's
                                // payload is a CountryCodePicker. In that case the code is stored
                                // and phone is rebuilt from dateOfBirthLiveData, becoming null
                                // when that holds no value.
                                _fragment.loyaltyViewModel.phone =
                                    _fragment.loyaltyViewModel.dateOfBirthLiveData.value?.let {
                                        PhoneM().apply {
                                            areacode = _fragment.loyaltyViewModel.selectedDocument
                                            number = it
                                        }
                                    }
                                // The picker is updated last, after the view model already holds
                                // the new code.
                                countryCodePicker.selectCountry(code, true)
                            }
                    }
                return Unit
            }
        }
    }
}
