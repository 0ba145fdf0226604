/*
 * Builds the support screen, with the bottom bar and close button hidden and three routes offered.
 * The email item opens the send-email form. The call item shows the support-centre label, the
 * phone number in blue and the timetable, and taps open the dialer. The questions item opens the
 * FAQ screen.
 */
package com.welnevo.xmartplace.ui.screen.soporte

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import databinding.SoporteBinding
import app.dialog.hideView

class SoporteFragment : BaseBindingFragment<SoporteBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getViewBinding() = SoporteBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        val phone = getString(R.string.support__screen_phone_number)
        binding.bar.tvTitle.text = getString(R.string.menu_item_soporte)
        binding.bar.btnActionClose.hideView()
        binding.itemEmail.setOnClickListener { findNavController().navigate(R.id.soporteEnviarFragment) }
        // The span start is read from spannable.length before append(phone) runs, because Kotlin
        // evaluates arguments left to right, so start and end enclose exactly the phone number.
        var spannable = SpannableStringBuilder()
            .append(getText(R.string.label_support_center))
            .append(" ")
        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.colorBlueFlat)
        )
        // Colors only the phone number appended here
        spannable.setSpan(
            foregroundColorSpan, spannable.length, spannable.append(phone).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.append("\n").append(getText(R.string.label_timetable))
        binding.itemLlamada.text = spannable

        binding.itemLlamada.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }

        binding.itemPreguntas.setOnClickListener {
            findNavController().navigate(R.id.faqFragment)
        }
    }
}
