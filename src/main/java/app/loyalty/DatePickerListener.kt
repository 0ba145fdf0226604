/*
 * Writes a date chosen in a DatePickerDialog into the date-of-birth field of one of two screens.
 * Mode 0 targets LoyaltyNewFragment and any other mode targets RegisterFragment. Each branch casts
 * the owner and its binding, builds a Calendar from the picked values and formats it with the
 * SimpleDateFormat held in the owner's dateFormatter.
 */
package app.loyalty

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.ui.base.AnalyticsHelper
import app.ui.binding.AbstractLoyaltyFormBinding
import app.ui.binding.AbstractRegisterFormBinding
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
        private val dialogOwner: AnalyticsHelper<*>,
        private val mode: Int) : DatePickerDialog.OnDateSetListener {

    @Override
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (mode) {
            0 -> {
                // This cast throws ClassCastException if the owner is not the screen for this
                // mode, so the mode and owner must be paired at construction.
                val loyaltyFragment = dialogOwner as LoyaltyNewFragment
                val dateField =
                    (loyaltyFragment.binding as AbstractLoyaltyFormBinding).edtDateOfBirth
                val calendar = Calendar.getInstance()
                // monthOfYear is zero-based, as Calendar expects, so 2 means March; the
                // time-of-day fields keep the current time.
                calendar.set(year, monthOfYear, dayOfMonth)
                // If textContainer is null, nothing is written.
                dateField.textContainer?.setText(
                    (loyaltyFragment.dateFormatter.value as SimpleDateFormat).format(
                        calendar.time))
            }
            else -> {
                val registerFragment = dialogOwner as RegisterFragment
                val dateField =
                    (registerFragment.binding as AbstractRegisterFormBinding).edtDateOfBirth
                val calendar2 = Calendar.getInstance()
                calendar2.set(year, monthOfYear, dayOfMonth)
                dateField.textContainer?.setText(
                    (registerFragment.dateFormatter.value as SimpleDateFormat).format(
                        calendar2.time))
            }
        }
    }
}
