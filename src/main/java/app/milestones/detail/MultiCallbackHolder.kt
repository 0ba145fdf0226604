package app.milestones.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Compose content of rows, chosen by [kind] (a merged class: its other kinds are in no file). Kind 27:
 * the go-on arrow of a partner card row to add (SavingCategoryAdapter mode 3; [holder] and [binding] are the row's).
 */
class MultiCallbackHolder(val kind: Int, val holder: Any?, val binding: Any?) {
    @Composable
    operator fun invoke() {
        when (kind) {
            27 -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
