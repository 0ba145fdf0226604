package app.loyalty

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.ui.base.AnalyticsHelper
import app.ui.binding.AbstractRegisterFormBinding
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Mode 0 fills the loyalty form's date of birth; any other mode fills the register form's.
 */
class DatePickerListener(
        private val dialogOwner: AnalyticsHelper<*>,
        private val mode: Int) : DatePickerDialog.OnDateSetListener {

    @Override
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (mode) {
            else -> {
                // Same steps as mode 0 but for the register screen.
                val registerFragment = dialogOwner as RegisterFragment
                val dateField =
                    (registerFragment.binding as AbstractRegisterFormBinding).birthDateField
                val calendar2 = Calendar.getInstance()
                calendar2.set(year, monthOfYear, dayOfMonth)
                dateField.textContainer?.setText(
                    (registerFragment.dateFormat.value as SimpleDateFormat).format(
                        calendar2.time))
            }
        }
    }
}
