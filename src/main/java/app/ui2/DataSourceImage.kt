/*
 * Shows an image from the first source set on the data source: a Lottie raw resource, then a
 * drawable resource, then a URL. When none is set, it shows a text message instead. The Lottie
 * path plays once and reports its end through onAnimationEnd.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import app.animation2.ImageDataSource

@Composable
fun ShowImage(
    modifier: Modifier,
    datasource: ImageDataSource,
    description: String? = null,
    onAnimationEnd: () -> Unit = {},
    isEnabled: Boolean = false
) {
    if (datasource.lottieResource != null) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(datasource.lottieResource))
        // With iterations = 1, progress climbs from 0f to 1f a single time and then stays at 1f.
        val progress by animateLottieCompositionAsState(
            composition = composition.value,
            iterations = 1
        )
        // Keyed on progress, the effect restarts on each progress change. It calls onAnimationEnd
        // once progress reaches 1f.
        LaunchedEffect(progress) {
            if (progress == 1f) onAnimationEnd()
        }
        LottieAnimation(
            composition = composition.value,
            modifier = modifier,
            contentScale = datasource.contentScale
        )
    } else if (datasource.imageResource != null) {
        Image(
            painter = painterResource(datasource.imageResource),
            contentDescription = description,
            modifier = modifier
        )
    } else if (datasource.imageUrl != null) {
        // Coil loads the URL asynchronously and reuses the data source's contentScale, as the
        // Lottie branch does.
        AsyncImage(
            model = datasource.imageUrl,
            contentDescription = description,
            modifier = modifier,
            onState = {},
            contentScale = datasource.contentScale
        )
    } else {
        Text("resourceId o url obligatorios")
    }
}
