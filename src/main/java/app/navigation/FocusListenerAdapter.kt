/*
 * Reacts to focus changes on form fields, casting the three untyped constructor values according
 * to id. Id 0 serves the register form: gaining focus notifies the fragment and, for the
 * date-of-birth field, opens a date picker; losing focus shows an error unless the live state is
 * NoError. Id 1 serves the RFID card form and acts only on losing focus, resetting field-specific
 * state before setting the error visibility. All other ids treat the values as a text field, a
 * Boolean callback and a TextInputLayout, report each focus change to the callback and, while the
 * field is empty, switch the layout's empty-field look.
 */
package app.navigation

import android.view.View
import android.app.DatePickerDialog
import app.ui.dispatch.NoError
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.loyalty.DatePickerListener
import app.ui.binding.AbstractRegisterFormBinding
import android.widget.EditText
import androidx.lifecycle.LiveData
import app.dialog.blurEmptyField
import app.dialog.focusEmptyField
import com.google.android.material.textfield.TextInputEditText
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.ui.components.GowTextField
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.functions.Function1
import app.rfid.presentation.ValidationStatusValid
import app.ui.binding.RfidRequestCardBinding

/**
 * The meaning of fragment, extra and holder depends on id, and a mismatched combination is not
 * caught here; it throws ClassCastException at the first focus change.
 */
class FocusListenerAdapter(
    private val fragment: Any,
    private val extra: Any,
    private val holder: Any,
    private val id: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (id) {
            0 -> {
                val registerFragment = fragment as RegisterFragment
                val gowTextField = this.extra as GowTextField
                val liveState = holder as LiveData<*>

                if (hasFocus) {

                    registerFragment.onFieldClicked(gowTextField)

                    // Only the date-of-birth field opens the picker; every other field stops after
                    // onFieldClicked.
                    if (gowTextField == (registerFragment.binding as AbstractRegisterFormBinding).edtDateOfBirth) {

                        val textContainer = (registerFragment.binding as AbstractRegisterFormBinding).edtDateOfBirth.textContainer

                        // The picker starts at the date typed in the field when there is text, and
                        // at the current date otherwise.
                        val calendar = if (textContainer != null && textContainer.text != null) {
                            val dateFormat: SimpleDateFormat by registerFragment.dateFormatter
                            // Text that does not parse, such as a half-typed date, makes parse
                            // throw; runCatching turns that into null, so the picker falls back to
                            // today.
                            val date: Date = runCatching {
                                dateFormat.parse(textContainer.text.toString())
                            }.getOrNull() ?: Date()

                            Calendar.getInstance().apply {
                                time = date
                            }
                        } else {
                            Calendar.getInstance()
                        }

                        // Calendar.MONTH is zero-based, the same convention DatePickerDialog
                        // expects, so the month is passed through unchanged.
                        val datePickerDialog = DatePickerDialog(
                            registerFragment.requireContext(),
                            R.style.AppTheme_DatePicker,
                            DatePickerListener(registerFragment, 1),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )

                        // the latest selectable birth date is 18 years back
                        val maxDateCalendar = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
                        // The limit counts back from today, not from the dialog's initial date.
                        datePickerDialog.datePicker.maxDate = maxDateCalendar.timeInMillis
                        // maxDate is set before show, so the first calendar drawn already has the
                        // limit applied.
                        datePickerDialog.show()
                    }

                } else {
                    // The error message is visible for any state that is not equal to
                    // NoError.INSTANCE, including a null value.
                    gowTextField.setErrorMessageVisible(
                        liveState.value != NoError.INSTANCE
                    )
                }
            }
            1 -> {
                val registerFragment = fragment as RfidRequestCardFragment
                val gowTextField = this.extra as GowTextField
                val liveState = holder as LiveData<*>

                // Gaining focus does nothing in this case.
                if (!hasFocus) {
                    if (gowTextField == (registerFragment.binding as RfidRequestCardBinding).emailField) {
                        (registerFragment.binding as RfidRequestCardBinding).footerLayout.removeAllViews()
                        // Leaving the email field removes every footer view and clears the
                        // displayed text together.
                        registerFragment.setDisplayedText(null)
                    }

                    if (gowTextField == (registerFragment.binding as RfidRequestCardBinding).codeField) {
                        // Leaving the code field marks it inactive in the view model.
                        registerFragment.viewModel.isCodeFieldActive.value = false
                    }
                    // Runs for every field in this case, after any field-specific step: the error
                    // shows unless the state equals ValidationStatusValid.
                    gowTextField.errorMessageVisible = liveState.value != ValidationStatusValid
                }
            }
            // Id 2 and the final branch run the same steps and differ only in the cast: a
            // TextInputEditText here, any EditText there.
            2 -> {
                val textField = this.fragment as TextInputEditText
                val callback = this.extra as Function1<Boolean, Unit>
                val input = holder as TextInputLayout

                // The text is read before the callback runs, so a callback that edits the field
                // does not change which layout call follows.
                val editable = textField.text.toString()
                // The callback receives every change, gained or lost, before the layout is
                // touched.
                callback(hasFocus)

                if (hasFocus) {
                    // Both layout calls apply only to an empty field; a field that has text keeps
                    // its current look.
                    if (editable.isEmpty()) {
                        input.focusEmptyField()
                    }

                } else {
                    if (editable.isEmpty()) {
                        input.blurEmptyField()
                    }
                }
            }
            else -> {
                val editText = this.fragment as EditText
                val callback = this.extra as Function1<Boolean, Unit>
                val input = holder as TextInputLayout

                val editable = editText.text.toString()
                callback(hasFocus)

                if (hasFocus) {
                    if (editable.isEmpty()) {
                        input.focusEmptyField()
                    }

                } else {
                    if (editable.isEmpty()) {
                        input.blurEmptyField()
                    }
                }
            }
        }
    }
}
