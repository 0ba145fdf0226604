package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

/**
 * The deferred terms screen's accept button: once the box is ticked it saves the category's terms
 * (the shown one and any other pending) as accepted (termsSaved then takes the user home); a
 * spinner stands in while loadingState is true.
 */
@Composable
fun DeferredTermsScreen(fragment: DeferredTermsFragment, loadingState: MutableState<Boolean>) {
    if (loadingState.value) {
        CircularProgressIndicator()
        return
    }
    Button(onClick = {
        val terms = fragment.terms.terms.value
        if (!terms.isNullOrEmpty() && fragment.binding.cboxTerms.isChecked) {
            loadingState.value = true
            fragment.terms.saveTerms(terms.associate { it.uuid to true })
        }
    }) { Text(stringResource(R.string.accept)) }
}
