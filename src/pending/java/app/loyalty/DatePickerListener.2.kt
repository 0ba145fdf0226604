// The rest of DatePickerListener.kt (app/loyalty/DatePickerListener.kt): its mode 0, for LoyaltyNewFragment's form,
// and the imports only it uses, line for line as the first commit has them. Nothing in MActivity's core creates
// mode 0 (app/navigation/FocusListenerAdapter creates mode 1, the register form), and LoyaltyNewFragment is not in
// the build yet; it goes back into DatePickerListener's when() when its caller comes in.
import app.ui.binding.AbstractLoyaltyFormBinding
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

            0 -> {
                // The owner must be the fragment matching the mode, otherwise the cast throws.
                val loyaltyFragment = dialogOwner as LoyaltyNewFragment
                val dateField =
                    (loyaltyFragment.binding as AbstractLoyaltyFormBinding).edtDateOfBirth
                val calendar = Calendar.getInstance()
                // The month is zero based as delivered by the picker, matching Calendar; time of
                // day keeps the current time, which the date format drops.
                calendar.set(year, monthOfYear, dayOfMonth)
                // The text is only set when the field's text container exists.
                dateField.textContainer?.setText(
                    (loyaltyFragment.dateFormatter.value as SimpleDateFormat).format(
                        calendar.time))
            }
