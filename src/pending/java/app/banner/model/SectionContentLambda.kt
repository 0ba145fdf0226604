/*
 * Re-invokes one banner section composable with its captured arguments, choosing a styled button,
 * outlined button or card by variant.
 */
package app.banner.model

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b0.N_2
import n0.r_2
import app.ui2.StyledComponents

/**
 * Recomposes one of the banner section composables; [variant] picks which one.
 */
class SectionContentLambda(
    val banner: BannerItem,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val padding: N_2,
    val changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming flags are ignored: the captured changed value gets bit 1 set and passes through
     * r_2.S, so changed 6 becomes 7 before the call. Any variant other than 0 or 1 draws the card.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                val flags = r_2.S(changed or 1)
                StyledComponents.styledButton(banner, onClick, modifier, padding, composer, flags)
            }
            1 -> {
                val flags = r_2.S(changed or 1)
                StyledComponents.styledOutlinedButton(banner, onClick, modifier, padding, composer, flags)
            }
            else -> {
                val flags = r_2.S(changed or 1)
                StyledComponents.styledCard(banner, onClick, modifier, padding, composer, flags)
            }
        }
    }
}
