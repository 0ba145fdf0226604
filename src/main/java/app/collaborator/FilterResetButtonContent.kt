/*
 * Draws the filter row's reset button as a MenuItemContent. Its label is
 * collaborators_filter_reset, read through the holder's view context, and it has an enabled
 * LinkIcon with no start or end icon and vertical padding. A tap calls the adapter's
 * onCleanClicked.
 */
package app.collaborator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.MenuItemContent
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import com.welnevo.xmartplace.R

@Composable
@Suppress("FunctionName")
internal fun FilterResetButtonContent(
    holder: CollaboratorFilterViewHolder,
    adapter: CollaboratorAdapter
) = MenuItemContent(
    text = holder
        .itemView
        .context
        .getString(R.string.collaborators_filter_reset),
    icon = LinkIcon(
        disabled = false,
        startIcon = null,
        endIcon = null
    ),
    onClick = { adapter.onCleanClicked() },
    modifier = Modifier
        .padding(
           vertical = Dimens2.verticalPadding,
        )
)
