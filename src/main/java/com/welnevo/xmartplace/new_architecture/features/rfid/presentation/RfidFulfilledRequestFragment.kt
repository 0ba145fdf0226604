/*
 * Shows a fulfilled card request from the shipmentData navigation argument, with a close button
 * that navigates up and the request date placed in the footer text.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.HiltRfidFulfilledRequestFragment
import app.ui.binding.BaseCardBinding
import app.dialog.makeInvisible
import app.dialog.showView
import com.welnevo.xmartplace.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class RfidFulfilledRequestFragment : HiltRfidFulfilledRequestFragment<BaseCardBinding>() {

    private val navArgs: RfidFulfilledRequestFragmentArgs by navArgs()

    override fun getViewBinding(): BaseCardBinding = BaseCardBinding.inflate(layoutInflater)

    override fun init() {
        with(binding.innerBinding) {
            titleText.text = getString(R.string.rfid_request_fulfilled_title)
            btnActionBack.makeInvisible()
            closeButton.showView()
            closeButton.setOnClickListener { findNavController().navigateUp() }
        }

        val data = navArgs.shipmentData
        with(binding) {
            valueOne.text = data.userFullName
            subtitleView.text = data.email
            valueTwo.text = data.phone
            valueFour.text = data.address
            valueThree.text = data.postalCode
            titleView.text = data.cityProvince
            val requestedDate = data.requestedDate
            // A requestedDate in ISO yyyy-MM-dd form is rewritten day-first as dd/MM/yyyy. Any
            // exception thrown by parsing is caught by runCatching and turns into null.
            val formattedDate = runCatching {
                LocalDate.parse(requestedDate, DateTimeFormatter.ISO_LOCAL_DATE)
                    .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }.getOrNull()

            // formattedDate can be null here, in which case an empty date is passed to the string.
            footerView.text = getString(
                R.string.rfid_request_fulfilled_subtitle,
                formattedDate.orEmpty()
            )
            // The info card is shown only after every field has been filled.
            lyInfoCard.showView()
        }
    }
}
