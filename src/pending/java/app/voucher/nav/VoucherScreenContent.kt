/*
 * Composable lambda object that renders BoxLayouts with LayoutDefaults.instance, but skips to the
 * group end when the composer is skipping and the changed flags pass the check.
 */
package app.voucher.nav

import androidx.compose.runtime.Composer
import app.ui.content.LayoutDefaults
import text.BoxLayouts

class VoucherScreenContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            BoxLayouts.render(LayoutDefaults.instance, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /** Instância única partilhada. */
        val SCREEN_INSTANCE = VoucherScreenContent()
    }
}
