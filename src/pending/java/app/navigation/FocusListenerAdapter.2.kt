// Rest of FocusListenerAdapter (app/navigation/FocusListenerAdapter.kt), line for line: id 0, the sign-up form's
// fields (RegisterFragment, with its date-of-birth picker). Nothing in the app creates that id yet; it goes back
// into the class's when() with its caller.
import android.app.DatePickerDialog
import app.ui.dispatch.NoError
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.loyalty.DatePickerListener
import app.ui.binding.AbstractRegisterFormBinding

            0 -> {
                val registerFragment = fragment as RegisterFragment
                val gowTextField = this.extra as GowTextField
                val liveState = holder as LiveData<*>

                if (hasFocus) {

                    registerFragment.onFieldClicked(gowTextField)

                    // The date picker opens only for the date-of-birth field.
                    if (gowTextField == (registerFragment.getBinding() as AbstractRegisterFormBinding).edtDateOfBirth) {

                        val textContainer = (registerFragment.getBinding() as AbstractRegisterFormBinding).edtDateOfBirth.textContainer

                        val calendar = if (textContainer != null && textContainer.text != null) {
                            val dateFormat: SimpleDateFormat by registerFragment.dateFormat
                            // Text that cannot be parsed falls back to the current date.
                            val date: Date = runCatching {
                                dateFormat.parse(textContainer.text.toString())
                            }.getOrNull() ?: Date()

                            Calendar.getInstance().apply {
                                time = date
                            }
                        } else {
                            Calendar.getInstance()
                        }

                        val datePickerDialog = DatePickerDialog(
                            registerFragment.requireContext(),
                            2132082706,
                            DatePickerListener(registerFragment, 1),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )

                        // the latest selectable birth date is 18 years back
                        calendar.add(Calendar.YEAR, -18)
                        // The calendar still holds the dialog's initial date here, so the limit
                        // counts back from that date. An initial date of 01/01/2000 gives a latest
                        // selectable date of 01/01/1982.
                        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                        datePickerDialog.show()
                    }

                } else {
                    // The error shows on blur whenever the state is anything other than NoError.
                    gowTextField.setErrorMessageVisible(
                        liveState.value != NoError.INSTANCE
                    )
                }
            }
