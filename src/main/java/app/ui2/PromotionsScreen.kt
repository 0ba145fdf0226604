/*
 * Draws the promotions section from a nullable list: PromotionsContent shows nothing while the
 * list is null, the empty-state panel when it is empty, and a titled carousel otherwise. The empty
 * state pairs a looping Lottie animation with a title and body text side by side, above a retry
 * button that just calls the caller's callback. Carousel clicks come back as indices and are
 * resolved against the same list the items were built from.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import common.StableList
import app.theme2.Dimens2
import app.theme2.TextStyles

/**
 * The modifier is applied only to the outer column. The function callback is passed straight to
 * the button's onClick, so the caller decides what a retry does.
 */
@Composable
fun EmptyPromotionsState(
    modifier: Modifier = Modifier,
    function: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(Dimens2.largeSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // The composition loads asynchronously and is null until ready, so the animation area
            // stays blank until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_info_45))
            // IterateForever keeps progress cycling from 0 to 1 for as long as this stays in
            // composition.
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )
            // Passing progress as a lambda means it is read when the animation draws, not when
            // this composable runs.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.weight(1f).height(132.dp),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = Dimens2.smallSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.carrefour_info_error_title),
                    modifier = Modifier.padding(top = Dimens2.largeSpacing),
                    style = TextStyles.titleStyle
                )
                Text(
                    text = stringResource(R.string.promotions_empty_body),
                    modifier = Modifier.padding(top = Dimens2.smallSpacing),
                    style = TextStyles.bodyStyle
                )
            }
        }
        Spacer(Modifier.height(Dimens2.largeSpacing))
        // The button is always enabled, so retry can be pressed repeatedly.
        PrimaryButton(
            text = stringResource(R.string.club_gow_retry),
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            onClick = function,
            contentPadding = PaddingValues(vertical = Dimens2.largeSpacing),
            enabled = true
        )
    }
}

/**
 * The function callback is used only by the empty state's retry button.
 */
@Composable
fun PromotionsContent(
    promotions: List<PromotionUiModel>?,
    onPromotionClick: (PromotionUiModel) -> Unit,
    function: () -> Unit
) {
    // Nothing is shown until the promotions have been loaded
    if (promotions != null) {
        Box(
            modifier = Modifier.padding(top = Dimens2.largeSpacing),
            contentAlignment = Alignment.CenterStart
        ) {
            // An empty list is treated differently from null: it shows the retry panel instead of
            // nothing.
            if (promotions.isEmpty()) {
                EmptyPromotionsState(function = function)
            } else {
                // map keeps the list order, so item i of the carousel is promotions[i]. A click on
                // index 2 reports promotions[2].
                TitledCarousel(
                    stringResource(R.string.promotions_carousel_title),
                    StableList(promotions.map { it.toCarouselItem() }),
                    onItemClick = { index -> onPromotionClick(promotions[index]) }
                )
            }
        }
    }
}
