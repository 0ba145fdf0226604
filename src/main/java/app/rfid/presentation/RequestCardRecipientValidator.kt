/*
 * Bundles eight validators in one class, picked by the type given at construction and exposed as
 * the companion's preset instances. Types 0, 2, 3, 5 and 6 check one string, 1 and 4 check a list
 * of earlier results, and 7 checks a whole recipient. Type 0 returns ValidationResult values, 1
 * and 4 return a Boolean, and the rest return ValidationStatus values.
 */
package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import validation.Validators

class RequestCardRecipientValidator(
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                // A null or non-string value throws here, while types 2, 3, 5 and 6 accept null
                // and report it as Empty.
                val email = value as String
                when {
                    email.isBlank() -> ValidationResultEmpty.EmptyEmail
                    !Validators.isValidEmail(email) -> ValidationResultEmpty.InvalidEmail
                    else -> ValidationResultValid.Valid
                }
            }
            // Gives true for an empty list, and accepts only ValidationResultValid elements.
            1 -> (value as List<*>).all { it is ValidationResultValid }
            2 -> {
                val name = value as String?
                when {
                    name.isNullOrEmpty() -> ValidationStatusError.Empty
                    !RfidRequestCardViewModel.NAME_REGEX.matches(name) -> ValidationStatusError.Invalid
                    else -> ValidationStatusValid.Valid
                }
            }
            3 -> {
                val name = value as String?
                when {
                    name.isNullOrEmpty() -> ValidationStatusError.Empty
                    else -> ValidationStatusValid.Valid
                }
            }
            // Same as type 1 but for ValidationStatusValid, so results from the two families
            // cannot be mixed.
            4 -> (value as List<*>).all { it is ValidationStatusValid }
            5 -> {
                val name = value as String?
                when {
                    name.isNullOrEmpty() -> ValidationStatusError.Empty
                    // Complex is reported only when the name matches neither regex; matching
                    // either one is enough to pass.
                    !RfidRequestCardViewModel.COMPLEX_NAME_REGEX.matches(name) &&
                            !RfidRequestCardViewModel.NAME_LIST_REGEX.matches(name)
                        -> ValidationStatusError.Complex
                    else -> ValidationStatusValid.Valid
                }
            }
            6 -> {
                val name = value as String?
                when {
                    name.isNullOrEmpty() -> ValidationStatusError.Empty
                    else -> ValidationStatusValid.Valid
                }
            }
            else -> {
                // listOfNotNull drops null fields, so a null recipient or any single null among
                // the four fields leaves fewer than four entries and gives Empty; empty strings
                // still count as present.
                val recipient = value as RfidRequestCardRecipientUi?
                val fields = listOfNotNull(
                    recipient?.name,
                    recipient?.email,
                    recipient?.lastName,
                    recipient?.phone
                )
                when {
                    fields.size < 4 -> ValidationStatusError.Empty
                    else -> ValidationStatusValid.Valid
                }
            }
        }
    }

    companion object {
        val emailValidator = RequestCardRecipientValidator(0)
        val allValidValidator = RequestCardRecipientValidator(1)
        val nameValidator = RequestCardRecipientValidator(2)
        val nameEmptyValidator = RequestCardRecipientValidator(3)
        val nameListValidator = RequestCardRecipientValidator(4)
        val nameComplexValidator = RequestCardRecipientValidator(5)
        val nameNullValidator = RequestCardRecipientValidator(6)
        val recipientValidator = RequestCardRecipientValidator(7)
    }
}
