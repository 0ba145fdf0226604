/*
 * Takes an information-error mode and, only for the cannot-be-validated mode, resets the
 * fragment's card form to empty text; every other mode leaves the fields untouched.
 */
package app.addcard

import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment

/**
 * When the error mode is [InformationErrorFragment.Modes.CardErrorCannotBeValidated],
 * blanks out all five manual-entry text fields.
 */
class ClearFieldsOnCannotValidate(
    val fragment: AddIngenicoCardFragment
) : Function1<InformationErrorFragment.Modes, kotlin.Unit> {
    override fun invoke(mode: InformationErrorFragment.Modes) {
        if (mode == InformationErrorFragment.Modes.CardErrorCannotBeValidated) {
            // The alias field is cleared as well, although the submit action never validates it.
            listOf(
                fragment.binding.tfAlias, fragment.binding.tfName, fragment.binding.tfCardNumber,
                fragment.binding.tfExpiryDate, fragment.binding.tfCvv
            ).forEach { it.setText("") }
        }
    }
}
