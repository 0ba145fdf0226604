/*
 * Wraps the image composable call in a class so its arguments are captured once and the image is
 * drawn by invoking the instance.
 */
package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ShowImage

// Clase contenedora para el composable
class AsyncImageWrapper(
    private val modifier: Modifier,
    private val data: ImageDataSource,
    private val alt: String,
    private val onClick: () -> Unit,
    private val clickable: Boolean,
) {
    @Composable
    operator fun invoke() {
        ShowImage(modifier, data, alt, onClick, clickable)
    }
}
