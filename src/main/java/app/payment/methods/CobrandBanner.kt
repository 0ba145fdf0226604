/*
 * Draws the co-branded card banner as one padded, full-width row. Tapping the text calls
 * onMoreInfo and the close button calls onClose; the banner does not hide itself, so the caller
 * removes it.
 */
package app.payment.methods

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R

/** The co-branded card's banner above the selected payment method: more information, or close. */
@Composable
fun CobrandBanner(onClose: () -> Unit, onMoreInfo: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text take the width the close button leaves.
        Text(stringResource(R.string.cobrand_banner_text), Modifier.weight(1f).clickable(onClick = onMoreInfo))
        TextButton(onClick = onClose) { Text(stringResource(R.string.cobrand_banner_close)) }
    }
}
