/*
 * Sets up the help screen. It hides the host's bottom bar and the close button, then gives each of
 * three text rows its own action. The title row navigates to the subscriptions destination. The
 * subtitle row shows the support number in colour and opens the dialer with that number. The value
 * row navigates to the send-message destination.
 */
package com.welnevo.xmartplace.new_architecture.features.support.presentation

import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.color
import androidx.navigation.fragment.findNavController
import app.dialog.makeInvisible
import app.ui.base.AnalyticsHelper
import app.ui.binding.TripleTextRowBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity

class SupportFragment : AnalyticsHelper<TripleTextRowBinding>() {

    override fun getViewBinding(): TripleTextRowBinding
        = TripleTextRowBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // One string is both shown in colour and used as the dialer target, so its text must stay
        // a dialable number.
        val pattern = getString(R.string.support__screen_phone_number)

        binding.bar.title.text = getString(R.string.from_who_help_center)

        binding.bar.btnActionClose.makeInvisible()

        binding.titleText.setOnClickListener {
            findNavController().navigate(
                R.id.action_subscriptions
            )
        }

        // Builds, for example, "customer service text", a space, the number in primary600, a line
        // break, then the working hours; only the number is coloured because color() spans just
        // what its block appends.
        binding.subtitleText.text = SpannableStringBuilder().apply {
            append(
                getText(R.string.customer_service)
            )

            append(" ")

            color(
                ContextCompat.getColor(requireContext(), R.color.primary600)
            ) {
                append(pattern)
            }

            append("\n")

            append(
                getText(R.string.working_hours)
            )
        }

        binding.subtitleText.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent(Intent.ACTION_DIAL).run {
                data = "tel:${pattern}".toUri()

                startActivity(this)
            }
        }

        binding.valueText.setOnClickListener {
            findNavController().navigate(R.id.action_send_message)
        }
    }
}
