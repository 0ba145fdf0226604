/*
 * Handles clicks on the profile screen, and kind picks the action. Kind 0 resets the session's
 * pending state and opens the change-password screen, and kind 1 validates the edit form and saves
 * it. Kind 2 opens a date picker capped at 18 years back, kind 3 puts the screen into edit mode
 * with the document fields locked, and any other kind opens the delete-reason screen. Validation
 * copies the binding's fields into the fragment's properties and marks every failing field with an
 * error text and tint. Only when all checks pass does it call updateProfile or sendOtp.
 */
package app.fragment

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.view.View
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragmentDirections
import app.dialog.applyErrorTint
import app.dialog.applyStrokeBackground
import app.dialog.clearError
import app.dialog.hideKeyboard
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.removeSpaces
import app.dialog.showView
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import app.ui.binding.PerfilNBinding
import rules.CountryCode2
import app.ui2.ButtonComposables
import app.ui2.SessionManager2
import validation.Validators
import java.util.Calendar

class ProfileClickListener(
    private val fragment: PerfilNFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                SessionManager2.getInstance().pendingState = null
                ButtonComposables.findNavController(fragment).navigate(PerfilNFragmentDirections.actionPerfilNFragmentToCambiarContrasenaFragment())
            }

            1 -> {
                val binding = fragment.binding as PerfilNBinding

                // isValid starts true and is only ever cleared. Every check runs even after one
                // fails, so one tap marks all bad fields.
                var isValid = true

                val phone = binding.phoneEdit.text.toString().removeSpaces()

                fragment.name = binding.edName.text.toString()
                fragment.lastName = binding.edLastName.text.toString()
                fragment.dni = binding.edtDni.text.toString().removeSpaces()
                fragment.address = binding.addressEdit.text.toString().removeSpaces()

                // The required and invalid-name checks both run. If isValidName also rejects a
                // blank name, its message replaces the required one, because the last setError
                // text is the one shown.
                if (fragment.name.isNullOrBlank()) {
                    binding.tilName.setError(fragment.getString(R.string.mensaje_campo_obligatorio))
                    applyErrorTint(binding.tilName)
                    isValid = false
                }

                if (!Validators.isValidName(fragment.name.orEmpty(), isLastName = false)) {
                    binding.tilName.setError(fragment.getString(R.string.error_invalid_name))
                    applyErrorTint(binding.tilName)
                    isValid = false
                }

                if (fragment.lastName.isNullOrBlank()) {
                    binding.tilLastName.setError(fragment.getString(R.string.mensaje_campo_obligatorio))
                    applyErrorTint(binding.tilLastName)
                    isValid = false
                }

                if (!Validators.isValidName(fragment.lastName.orEmpty(), isLastName = true)) {
                    binding.tilLastName.setError(fragment.getString(R.string.error_invalid_name))
                    applyErrorTint(binding.tilLastName)
                    isValid = false
                }

                // An empty document number is an error only for a loyalty user who already has one
                // stored; for anyone else dni is set to null instead of an empty string.
                if (fragment.dni.isNullOrEmpty()) {
                    if (fragment.localUser.hasLoyalty && !fragment.localUser.getDocumentNumber()
                            .isNullOrEmpty()
                    ) {
                        binding.tvErrorDni.text = fragment.getString(R.string.messageDniIncorrect)
                        binding.tvErrorDni.showView()
                        applyErrorTint(binding.tilDni)
                        isValid = false
                    } else {
                        fragment.dni = null
                    }
                } else {
                    // A filled-in number first clears the field's earlier error state, so a
                    // corrected value no longer shows as an error unless the check below fails
                    // again.
                    binding.tilDni.tintInputLayoutFocus()
                    binding.tilDni.clearError()
                    binding.tvErrorDni.makeInvisible()
                    // Codes 1, 2 and 3 check the value as a DNI, passport and NIE, and 11 to 14
                    // check it against country rules (whose patterns are upper case, so a number
                    // typed in lower case is checked as upper case). Any error text a check sets
                    // is shown and clears isValid, so it blocks saving.
                    binding.tvErrorDni.text = ""
                    when (fragment.documentType) {
                        1 -> {
                            if (!Validators.isValidDni(fragment.dni!!)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.messageDniIncorrect)
                            }
                        }

                        2 -> {
                            if (!Validators.isValidPassport(fragment.dni!!)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.passport_not_valid_error)
                            }
                        }

                        3 -> {
                            if (!Validators.isValidCheckDigit(fragment.dni!!)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.nie_not_valid_error)
                            }
                        }

                        11 -> {
                            if (!Validators.matchesRule(fragment.dni!!.uppercase(), CountryCode2.FRANCE)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.post_not_valid_error)
                            }
                        }

                        12 -> {
                            if (!Validators.matchesRule(fragment.dni!!.uppercase(), CountryCode2.GERMAN)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.post_not_valid_error)
                            }
                        }

                        13 -> {
                            if (!Validators.matchesRule(fragment.dni!!.uppercase(), CountryCode2.POLISH)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.post_not_valid_error)
                            }
                        }

                        14 -> {
                            if (!Validators.matchesRule(fragment.dni!!.uppercase(), CountryCode2.BRITISH)) {
                                binding.tvErrorDni.text = fragment.getString(R.string.post_not_valid_error)
                            }
                        }
                    }
                    // The error text doubles as the failure flag: it was reset to empty above, so
                    // it is non-empty only when the check for the chosen type set a message. A
                    // documentType outside these codes leaves it empty, and the number passes.
                    if (!binding.tvErrorDni.text.isNullOrEmpty()) {
                        binding.tvErrorDni.showView()
                        applyErrorTint(binding.tilDni)
                        isValid = false
                    }
                }

                // phone stays null unless a number was typed. With an empty field, a loyalty user
                // who has a stored number gets the required error; other users may leave it empty,
                // and then updateProfile(false) is called below.
                fragment.phone = null
                if (phone.isNotEmpty()) {

                    // An invalid number is still stored in fragment.phone, but isValid is now
                    // false, so neither updateProfile nor sendOtp runs.
                    if (!Validators.isValidPhone(binding.ccp.getSelectedCountryCodeWithPlus(), phone)) {
                        binding.tvErrorMovil.text = fragment.getString(R.string.mensaje_campo_obligatorio)
                        binding.tvErrorMovil.showView()

                        applyErrorTint(binding.tilPhone)
                        isValid = false
                    }
                    fragment.phone = PhoneM()
                    fragment.phone?.areacode = binding.ccp.getSelectedCountryCodeWithPlus()
                    fragment.phone?.number = phone
                    fragment.phone?.areacode = binding.ccp.getSelectedCountryCodeWithPlus()
                } else if (fragment.localUser.hasLoyalty && !fragment.localUser.getPhone()?.number.isNullOrEmpty()) {
                    binding.tvErrorMovil.text = fragment.getString(R.string.mensaje_campo_obligatorio)
                    binding.tvErrorMovil.showView()

                    applyErrorTint(binding.tilPhone)
                    isValid = false
                }
                // The address is kept only when a date has been selected; otherwise it is set to
                // null before saving.
                if (fragment.selectedDate == null) {
                    fragment.address = null
                }

                // view is non-null for a real click; the keyboard is hidden whether or not
                // validation passed.
                hideKeyboard(view!!)

                if (isValid) {
                    if (fragment.phone == null) {
                        fragment.updateProfile(false)
                    } else {
                        // A phone whose fullNumber equals the stored one is dropped to null and
                        // the profile is saved directly. A new or changed number goes through
                        // sendOtp instead.
                        if (fragment.localUser.getPhone() != null && fragment.localUser.getPhone()!!.fullNumber() == fragment.phone!!.fullNumber()) {
                            fragment.phone = null
                            fragment.updateProfile(false)
                        } else {
                            fragment.sendOtp()
                        }
                    }
                }
            }

            2 -> {
                // The calendar moves back 18 years. That moment is both the default date shown and
                // maxDate, so no later date can be picked.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -18)
                var year = calendar[Calendar.YEAR]
                // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects,
                // so the values pass through unchanged.
                var month = calendar[Calendar.MONTH]
                var day = calendar[Calendar.DAY_OF_MONTH]
                val maxDate = calendar.timeInMillis
                // An earlier selection only changes the date the picker opens on; maxDate still
                // keeps the 18-year limit.
                if (fragment.selectedDate != null) {
                    calendar.time = fragment.selectedDate!!
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                }

                // The fragment is passed as the date-set listener, so the picked date goes to the
                // fragment and not to this class.
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(),
                    R.style.ThemeOverlay_Date_Picker, fragment, year, month, day
                )
                datePickerDialog.datePicker.maxDate = maxDate
                datePickerDialog.show()
            }

            3 -> {
                val binding = fragment.binding as PerfilNBinding

                // The clicked view is hidden, the save button shown, and the read-only layout
                // swapped for the editable one. Document type and number are disabled and
                // restyled, so only the other fields can change while editing.
                view!!.hideView()
                binding.tvGuardar.showView()
                binding.llMostar.hideView()
                binding.llEditar.showView()

                binding.spDocument.isEnabled = false
                binding.spDocument.applyStrokeBackground()

                binding.tilDni.isEnabled = false
                binding.tilDni.tintInputLayout()

                binding.edtDni.isEnabled = false
                binding.edtDni.applyStrokeBackground()
                binding.edtDni.setTextColor(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.inactive_button_color)))
            }

            else -> {
                ButtonComposables.findNavController(fragment).navigate(PerfilNFragmentDirections.actionPerfilNFragmentToEliminarMotivoFragment())
            }
        }
    }
}
