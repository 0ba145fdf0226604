/*
 * Acts only when a LoyaltyNewFragment field gains focus and ignores focus loss. Modes 0 and 1 send
 * the same document-number and phone analytics as the click listener, and any other mode opens the
 * date picker.
 */
package app.loyalty

import android.view.View
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

class LoyaltyFocusListener(
        private val fragment: LoyaltyNewFragment,
        private val mode: Int) : View.OnFocusChangeListener {

    @Override
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> if (hasFocus) {
                fragment.setupEventAnalytics(
                        EventModel("navigation", "clic campo", "campo_numero de documento", 8),
                        LoyaltyNewFragment.createScreenModel())
            }
            1 -> if (hasFocus) {
                fragment.setupEventAnalytics(
                        EventModel("navigation", "clic campo", "campo_numero de telefono", 8),
                        LoyaltyNewFragment.createScreenModel())
            }
            else -> if (hasFocus) {
                // Unlike the click path, no navigation tracking is sent before the picker opens.
                fragment.showDatePicker()
            }
        }
    }
}
