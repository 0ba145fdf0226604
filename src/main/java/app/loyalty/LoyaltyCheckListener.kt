/*
 * Handles one of two consent checkboxes on LoyaltyNewFragment: mode 0 records privacy consent and
 * any other mode records terms consent. Each change stores the flag, asks the fragment to
 * recompute form validity and then sends an analytics event whose label ends in on or off.
 */
package app.loyalty

import android.widget.CompoundButton
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import logging.AppLogger

class LoyaltyCheckListener(private val fragment: LoyaltyNewFragment, private val mode: Int) : CompoundButton.OnCheckedChangeListener {

    @Override
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                AppLogger.log()
                // The flag is stored before updateFormValidity so that the recomputation sees the
                // new value.
                fragment.privacyAccepted = isChecked
                fragment.updateFormValidity()
                fragment.setupEventAnalytics(EventModel("navigation", "clic check", "campo_politica de privacidad_" + if (isChecked) "on" else "off", 8), LoyaltyNewFragment.createScreenModel())
            }

            else -> {
                AppLogger.log()
                fragment.termsAccepted = isChecked
                fragment.updateFormValidity()
                fragment.setupEventAnalytics(EventModel("navigation", "clic check", "campo_condiciones de uso_" + if (isChecked) "on" else "off", 8), LoyaltyNewFragment.createScreenModel())
            }
        }
    }
}
