/*
 * Hosts the password conditions layout, and its init does nothing. updateConditionStyle recolours
 * a condition label green with a check icon when valid, or red with a different icon when not.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation

import app.ui.base.AnalyticsHelper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welnevo.xmartplace.R
import databinding.PasswordConditionsBinding

class PasswordConditionsFragment : AnalyticsHelper<PasswordConditionsBinding>() {

    override fun init() {

    }

    override fun getViewBinding(): PasswordConditionsBinding {
        return PasswordConditionsBinding.inflate(layoutInflater)
    }

    fun updateConditionStyle(view: TextView, isValid: Boolean) {
        if (isValid) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.welnevo_green))
            // The icon goes on the left, and the zeros clear any top, right or bottom drawables.
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_green, 0, 0, 0)
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.background_text_red))
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_picture_time_red, 0, 0, 0)
        }
    }
}
