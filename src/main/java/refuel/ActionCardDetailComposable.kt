package refuel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The notice card of the refuel screen (the unlinked loyalty card message); a spinner shows
 * under the message while isLoading.
 */
@Composable
fun ActionCardDetailComposable(
    message: String,
    isLoading: Boolean,
    disableFillTankSection: Boolean,
    showActionButton: Boolean,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = message)
            if (isLoading) CircularProgressIndicator(modifier = Modifier.padding(top = 8.dp))
        }
    }
}
