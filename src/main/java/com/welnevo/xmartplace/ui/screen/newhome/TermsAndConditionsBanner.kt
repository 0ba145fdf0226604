package com.welnevo.xmartplace.ui.screen.newhome

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

/** The profile screen's terms banner: the terms title, in one line of text. */
@Composable
fun TermsAndConditionsBanner(modifier: Modifier) {
    Text(stringResource(R.string.terms), modifier)
}
