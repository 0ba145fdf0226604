/*
 * Shows one of three composable bodies, chosen by the kind fixed at construction: a row holding a
 * loading indicator, or ComposableIntLambda built with the completed or expired milestone header
 * string. The companion keeps one shared instance per kind, so callers reuse these objects instead
 * of building new ones.
 */
package app.settings.params

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator
import app.network.StringResources
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.theme2.FontWeights
import app.theme2.Dimens2 as ThemeColors
import app.theme2.TextStyles as ThemeTypography
import com.welnevo.xmartplace.R

class AppBarLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity) {

    companion object {
        @JvmField
        val appBarView = AppBarLambda(3, 0)

        @JvmField
        val firstItem = AppBarLambda(3, 1)

        @JvmField
        val secondItem = AppBarLambda(3, 2)
    }

    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 falls to the expired header branch, including the 2 given to
        // secondItem.
        when (kind) {
            // Row layout holding a 64-wide loading indicator.
            0 -> Row {
                LoadingIndicator(Modifier.size(64.dp))
            }

            // Kinds 1 and 2 differ only in the string resource they show: the list's section
            // header (MilestonesScreens.indexItem, through its ComposableIntLambda mode 0).
            1 -> ComposableIntLambda(R.string.milestones__completed_header, 0, 0)()

            else -> ComposableIntLambda(R.string.milestones__expired_header, 0, 0)()
        }
    }
}
