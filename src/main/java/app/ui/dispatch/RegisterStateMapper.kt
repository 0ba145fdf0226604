/*
 * Turns registration form inputs into validation results or actions, with the kind number picking
 * the branch of invoke. Kind 0 drives sign-up attempts: it counts them on viewModel.currentStep
 * and launches fetchRecaptchaToken, which in turn runs submitSignUp. Kinds 1 and 2 also read the
 * view model's birthDate and phonePrefix, so their result depends on what those hold at the time
 * of the call.
 */
package app.ui.dispatch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.forms.DocumentTypeFlagValueName
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import errors.ErrorCode
import kotlin.jvm.internal.Lambda
import rules.CountryCode2 as Country
import validation.Validators

class RegisterStateMapper(
    private val viewModel: RegisterViewModel
    ,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                val isDeviceLinked = p0 as Boolean
                if (isDeviceLinked) {
                    val cs = viewModel.currentStep
                    // Attempts are capped. With maxAttempts 3, each true value raises currentStep
                    // from 0 to 1, 2, then 3 and starts a token fetch, and a fourth true does
                    // nothing. A false value never changes any state.
                    if (cs < viewModel.maxAttempts) {
                        viewModel.currentStep = cs + 1
                        viewModel.viewModelScope.launch { fetchRecaptchaToken(viewModel) }
                    }
                }
                Unit
            }
            1 -> {
                val value = p0 as String?
                val currentBirthDate =
                    viewModel.birthDate.value as DocumentTypeFlagValueName?

                when {
                    // The number held by birthDate picks the document rule, and the first matching
                    // branch wins. Any other number, or none, gives NoError.INSTANCE. For types 1
                    // to 3 the value must not be null, because it is forced with !!.
                    currentBirthDate?.value == 1 &&
                            !Validators.isValidDni(value!!) -> RegisterValidationError.INVALID_DNI
                    currentBirthDate?.value == 2 &&
                            !Validators.isValidPassport(value!!) -> RegisterValidationError.INVALID_NIE
                    currentBirthDate?.value == 3 &&
                            !Validators.isValidCheckDigit(value!!) -> RegisterValidationError.INVALID_CIF
                    currentBirthDate?.value == 11 &&
                            !Validators.matchesRule(value, Country.FRANCE) -> RegisterValidationError.INVALID_DOCUMENT_FRANCE
                    currentBirthDate?.value == 13 &&
                            !Validators.matchesRule(value, Country.POLISH) -> RegisterValidationError.INVALID_DOCUMENT_POLAND
                    currentBirthDate?.value == 12 &&
                            !Validators.matchesRule(value, Country.GERMAN) -> RegisterValidationError.INVALID_DOCUMENT_GERMANY
                    currentBirthDate?.value == 14 &&
                            !Validators.matchesRule(value, Country.BRITISH) -> RegisterValidationError.INVALID_DOCUMENT_UK

                    else -> NoError.INSTANCE
                }
            }

            2 -> {
                val value = p0 as String?
                when {
                    value.isNullOrEmpty() -> RegisterValidationError.EMPTY_PHONE
                    !Validators.isValidPhone(
                        viewModel.phonePrefix.value.toString(), value)
                    -> {
                        // When the number fails the check for the current prefix, the prefix picks
                        // a country-specific error. A prefix not listed here gives INVALID_PHONE.
                        when (viewModel.phonePrefix.value) {
                            Validators.UK_PREFIX -> RegisterValidationError.INVALID_PHONE_UK
                            Validators.GERMANY_PREFIX -> RegisterValidationError.INVALID_PHONE_GERMANY
                            Validators.POLAND_PREFIX -> RegisterValidationError.INVALID_PHONE_POLAND
                            Validators.FRANCE_PREFIX -> RegisterValidationError.INVALID_PHONE_FRANCE

                            else -> RegisterValidationError.INVALID_PHONE
                        }
                    }
                    else -> NoError.INSTANCE
                }
            }

            3 -> {
                // Kind 3 and every other kind run the same test: whether the error's code, or null
                // when there is no error, is in excludedUserCodes.
                val errorCode = p0 as ErrorCode?
                viewModel.excludedUserCodes.contains(errorCode?.code)
            }
            else -> {
                val errorCode = p0 as ErrorCode?
                viewModel.excludedUserCodes.contains(errorCode?.code)
            }
    }
}
