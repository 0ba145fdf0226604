package account

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The cashier payment's linked Carrefour card (in no file; written from PellaRiaCallback, which shows it by its code). */
class Account {
    companion object {
        @Composable
        fun UploadStep(carrefourCard: String) {
            Text(text = carrefourCard, modifier = Modifier.padding(16.dp))
        }
    }
}
