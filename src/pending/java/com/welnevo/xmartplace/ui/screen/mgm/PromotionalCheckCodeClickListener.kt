/*
 * Handles clicks on the promotional check code screen, using the kind given at construction so one
 * class can serve two buttons. Back logs an event, clears the input and pops the navigation back
 * stack. The assistance action logs an event and dials the phone number held in string resources.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.view.View
import com.welnevo.xmartplace.R
import androidx.navigation.fragment.findNavController
import util.Environment

class PromotionalCheckCodeClickListener(
    private val fragment: PromotionalCheckCodeFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 handles the back button; any other value handles the assistance call.
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.trackEvent(
                    "clic atras",
                    fragment.getString(R.string.screenPromotionalCheckCode) + "_atras"
                )
                fragment.clearInput()
                fragment.findNavController().popBackStack()
            }

            else -> {
                // The event label joins the screen name and the assistance title with an
                // underscore.
                fragment.trackEvent(
                    "click tel",
                    fragment.getString(R.string.screenPromotionalCheckCode) + "_" + fragment.getString(
                        R.string.title_assistance
                    )
                )
                val context = fragment.requireContext()
                val phone = fragment.getString(R.string.promotions_phone)
                Environment.callNumber2(context, phone)
            }
        }
    }
}
