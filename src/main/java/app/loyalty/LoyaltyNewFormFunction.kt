/*
 * Runs one of several actions for the loyalty sign-up fragment through invoke, chosen by the case
 * number given at construction. Cases 0 and 1 build the document-type choices, as a key-to-label
 * map and as a flagged option list, and use the Portuguese set when AppPreferences.country is
 * "PT". Case 2 reads the fragment's loyaltyViewModel fields, clears and sets field errors, and
 * launches loyaltySignUpCoroutine on the fragment's lifecycleScope only when no check fails. Any
 * other case calls the fragment's backCallback. The return type is Any, so callers cast to the
 * Map, List or Unit that their case yields.
 */
package app.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.dialog.removeSpaces
import app.forms.DocumentTypeFlagValueName
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import java.util.Locale
import kotlinx.coroutines.launch
import writer.AppPreferences
import rules.CountryCode2 as CountryCode
import validation.Validators.isValidCheckDigit as validateCheckDigit
import validation.Validators.isValidDni as validateDocument
import validation.Validators.isValidPassport as validatePassport
import validation.Validators.isValidPhone as validatePhone
import validation.validationDocument
import validation.Validators

class LoyaltyNewFormFunction(
    private val _fragment: LoyaltyNewFragment,
    private val case: Int
): Function0<Any> {
    /**
     * Each branch returns explicitly. A case other than 0, 1 or 2, such as the 3 used by the later
     * row, reaches the else branch.
     */
    override fun invoke(): Any {
        when(case) {
            0 -> {
                // Only the first entry differs by country: it has key "3" under "PT" and key "1"
                // otherwise, with the same label string in both. Key "11" is shared, and the keys
                // are the same numbers as the option values built in case 1.
                val documents = if (AppPreferences.country == "PT"){
                    mapOf(
                        "3" to _fragment.getString(
                            R.string.register_loyalty__dni_nif
                        ),
                        "11" to _fragment.getString(
                            R.string.register_field_document_type
                        )
                    )
                } else {
                    mapOf(
                        "1" to _fragment.getString(
                            R.string.register_loyalty__dni_nif
                        ),
                        "11" to _fragment.getString(
                            R.string.register_field_document_type
                        )
                    )
                }
                return documents
            }
            1 -> {
                // The two lists differ only in their first option: flag PT with value 3, or flag
                // ES with value 1. The FR, DE, PL and GB options with values 11 to 14 are the same
                // in both, and those values are the ones the validation switch in case 2 tests.
                val list = if (AppPreferences.country == "PT") {
                    listOf(
                        DocumentTypeFlagValueName(
                            flagId = "PT",
                            value = 3,
                            name = _fragment.getString(
                                R.string.document_type__tax_payer_name
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "FR",
                            value = 11,
                            name = _fragment.getString(
                                R.string.register_field_document_type
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "DE",
                            value = 12,
                            name = _fragment.getString(
                                R.string.document_identifier__german
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "PL",
                            value = 13,
                            name = _fragment.getString(
                                R.string.document_identifier__poland
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "GB",
                            value = 14,
                            name = _fragment.getString(
                                R.string.register_field_birth_date
                            )
                        )
                    )
                } else {
                    listOf(
                        DocumentTypeFlagValueName(
                            flagId = "ES",
                            value = 1,
                            name = _fragment.getString(R.string.register_loyalty__dni_nif),
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "FR",
                            value = 11,
                            name = _fragment.getString(
                                R.string.register_field_document_type
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "DE",
                            value = 12,
                            name = _fragment.getString(
                                R.string.document_identifier__german
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "PL",
                            value = 13,
                            name = _fragment.getString(
                                R.string.document_identifier__poland
                            )
                        ),
                        DocumentTypeFlagValueName(
                            flagId = "GB",
                            value = 14,
                            name = _fragment.getString(
                                R.string.register_field_birth_date
                            )
                        )
                    )
                }

                return list
            }
            2 -> {
                val inputs = listOf(
                    _fragment.binding.gwfDocumentNumber,
                    _fragment.binding.edtDateOfBirth,
                    _fragment.binding.edtPhone
                )

                // Errors from an earlier attempt are cleared first, so a field that now passes
                // shows no stale message. Only fields that fail again get a message below.
                inputs.forEach { it.clearError() }

                _fragment.context

                val documentNumber =
                    _fragment.loyaltyViewModel.documentNumberLiveData.value?.removeSpaces().orEmpty()
                val documentNumberDelegate = MutableLiveData(documentNumber).value
                // phoneLiveData holds the DocumentTypeFlagValueName chosen through observer case
                // 5, and its value number picks the validator. With nothing chosen it falls back
                // to 0, which matches no branch and so raises no document error.
                val selectedIndexValue =
                    _fragment.loyaltyViewModel.phoneLiveData.value?.value ?: 0
                // Each branch yields an error string when its validator rejects the number and
                // null when it accepts it. Values 11 to 14 share one message and differ only in
                // the CountryCode passed. For example, a selected option with value 12 and a
                // number that validationDocument rejects for GERMAN gives
                // loyalty_new__invalid_document.
                val documentNumberReducerResult = when (selectedIndexValue) {
                    1 -> if (!validateDocument(documentNumberDelegate.orEmpty()))
                        _fragment.getString(R.string.register_invalid_birth_date) else null

                    2 -> if (!validatePassport(documentNumberDelegate.orEmpty()))
                        _fragment.getString(R.string.register_underage) else null

                    3 -> if (!validateCheckDigit(documentNumberDelegate.orEmpty()))
                        _fragment.getString(R.string.invalid_nif_pt) else null

                    11 -> if (!documentNumberDelegate.validationDocument(CountryCode.FRANCE))
                        _fragment.getString(R.string.loyalty_new__invalid_document)
                    else null

                    12 -> if (!documentNumberDelegate.validationDocument(CountryCode.GERMAN))
                        _fragment.getString(R.string.loyalty_new__invalid_document)
                    else null

                    13 -> if (!documentNumberDelegate.validationDocument(CountryCode.POLISH))
                        _fragment.getString(R.string.loyalty_new__invalid_document)
                    else null

                    14 -> if (!documentNumberDelegate.validationDocument(CountryCode.BRITISH))
                        _fragment.getString(R.string.loyalty_new__invalid_document)
                    else null

                    else -> null
                }
                documentNumberReducerResult?.let {
                    _fragment.binding.gwfDocumentNumber.apply {
                        setErrorMessage(it)
                    }
                }

                // isNullOrEmpty treats both an unset documentLiveData and an empty string as
                // missing, and the resulting message is shown on edtDateOfBirth.
                val nameAndSurnamesReducerResult =
                    when {
                        _fragment.loyaltyViewModel.documentLiveData.value.isNullOrEmpty() -> _fragment.getString(
                            R.string.field_required
                        )

                        else -> null
                    }

                nameAndSurnamesReducerResult?.let {
                    _fragment.binding.edtDateOfBirth.apply {
                        setErrorMessage(it)
                    }
                }

                // dateOfBirthLiveData supplies the number checked here, and the result is shown on
                // edtPhone. A null or empty value gives field_required without calling
                // validatePhone.
                val emailPhoneReducerResult = when {
                    _fragment.loyaltyViewModel.dateOfBirthLiveData.value.isNullOrEmpty() -> _fragment.getString(
                        R.string.field_required
                    )

                    else -> {
                        val number = _fragment.loyaltyViewModel.dateOfBirthLiveData.value
                        // countryCodeLiveData already holds its "+" (the prefix field's "+34", the
                        // defaults), so this gives "++34", which validatePhone collapses to "+34".
                        val countryCode =
                            "+" + _fragment.loyaltyViewModel.countryCodeLiveData.value
                        if (!validatePhone(countryCode, number.orEmpty()))
                            // When validatePhone rejects the number, the message depends on the
                            // raw countryCodeLiveData value. The four Validators prefixes listed
                            // get rfid_field_invalid_format, and every other value gets
                            // rfid_field_invalid_document.
                            when(_fragment.loyaltyViewModel.countryCodeLiveData.value){
                            Validators.GERMANY_PREFIX, Validators.FRANCE_PREFIX, Validators.POLAND_PREFIX, Validators.UK_PREFIX -> _fragment.getString(
                                R.string.rfid_field_invalid_format
                            )
                            else -> _fragment.getString(
                                R.string.rfid_field_invalid_document
                            )
                        }
                        else null
                    }
                }

                emailPhoneReducerResult?.let {
                    _fragment.binding.edtPhone.apply {
                        setErrorMessage(it)
                    }
                }

                // All three checks run before this test, so one tap marks every failing field at
                // once rather than stopping at the first failure. Submission needs all three
                // results to be null.
                val listOfErrors = listOf(
                    nameAndSurnamesReducerResult,
                    emailPhoneReducerResult,
                    documentNumberReducerResult
                )

                if (listOfErrors.filterNotNull().isEmpty()) {
                    _fragment.showLoading()

                    val userId =
                        _fragment.loyaltyViewModel.userLiveData.value?.id
                    val needHelpReducer =
                        _fragment.loyaltyViewModel.surnameLiveData.value.orEmpty()
                    // toString on a null value gives the text "null", so this entry is never null
                    // and never makes requireNoNulls throw on its own.
                    val typeDocument =
                        _fragment.loyaltyViewModel
                            .phoneLiveData
                            .value?.value.toString()

                    // The number is uppercased with Locale.ROOT so the result does not depend on
                    // the device language. For example, "ab12c" becomes "AB12C".
                    val numberDocumentReducer =
                        MutableLiveData(
                            _fragment.loyaltyViewModel.documentNumberLiveData.value?.removeSpaces()
                                .orEmpty()
                        ).value?.uppercase(Locale.ROOT)


                    val documentNumberCodeEditTextReducer =
                        _fragment.loyaltyViewModel.documentLiveData.value


                    // phone is replaced by observer case 6 and by the observer's country-code
                    // branch. That branch sets it to null when dateOfBirthLiveData has no value,
                    // and a null number here makes requireNoNulls throw below.
                    val selectedDocument = _fragment.loyaltyViewModel.selectedDocument

                    val prefix = _fragment.loyaltyViewModel.phone?.number

                    // Throws if any of the collected values is missing
                    val params = listOf(
                        userId,
                        needHelpReducer,
                        typeDocument,
                        numberDocumentReducer,
                        documentNumberCodeEditTextReducer,
                        selectedDocument,
                        prefix,
                    ).requireNoNulls().toMutableList()

                    // The previous job is cancelled before a new one is stored, so a repeated tap
                    // through this path does not leave two sign-up coroutines from dialogHelper
                    // running side by side. lifecycleScope also cancels the job when the
                    // fragment's lifecycle ends.
                    _fragment.dialogHelper?.cancel()
                    _fragment.dialogHelper = _fragment.lifecycleScope.launch {
                        // The arguments are passed by position, so their order must match the list
                        // above. That order is: user id, surnameLiveData text, document type text,
                        // uppercased number, documentLiveData value, selectedDocument, and phone
                        // number.
                        loyaltySignUpCoroutine(
                            _fragment,
                            params[0],
                            params[1],
                            params[2],
                            params[3],
                            params[4],
                            params[5],
                            params[6]
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Covers the later row's case 3 and any other unmatched case: it only calls
                // backCallback and returns Unit.
                _fragment.backCallback()
                return Unit
            }
        }
    }
}
