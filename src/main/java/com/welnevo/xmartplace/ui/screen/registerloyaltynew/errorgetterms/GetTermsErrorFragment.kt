/*
 * Shows a full-screen message that the terms and conditions could not be loaded, under a toolbar
 * titled with the loyalty string. The toolbar back arrow and the OK button both pop this fragment
 * off the navigation back stack.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import app.ui.binding.ComposeItemBinding
import com.welnevo.xmartplace.R

/**
 * Fragment responsible for displaying an error message when
 * terms and conditions cannot be loaded.
 */
class GetTermsErrorFragment : AnalyticsHelper<ComposeItemBinding>() {

    /**
     * Fills both the view toolbar and the Compose area of the binding that getViewBinding
     * inflates.
     */
    override fun init() {
        binding.toolbarBinding.title.text = getString(R.string.loyalty)
        binding.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.composeView.setContent {
            // Centres the message and the button vertically over the whole screen, with 16dp
            // margins at the sides.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = getString(R.string.can_not_load_terms_and_conditions),
                    color = colorResource(id = R.color.text_palette_1),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.titillium_bold))
                )
                // The OK button does what the toolbar back arrow does, returning to the
                // destination that opened this screen.
                DefaultGowButton(
                    text = getString(android.R.string.ok)
                ) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * The inflated ComposeItemBinding provides the toolbarBinding and composeView that init fills.
     */
    override fun getViewBinding(): ViewBinding
        = ComposeItemBinding.inflate(layoutInflater)
}
