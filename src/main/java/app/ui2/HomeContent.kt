/*
 * Lays out the home screen as one padded column of optional sections. Each section is drawn only
 * when its argument has the runtime type it expects: the header as LoyaltyCardState, the station
 * card as LocationItem or NotLocationItem, the promotions as a list. The collaborators section is
 * drawn only when that list is non-empty. Because most arguments are typed Any and tested with
 * safe casts, a value of another type hides its section instead of failing. Each collaborator,
 * though, is cast directly and must be an InfiniteComponentDataItem.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation2.ImageDataSource
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import station.ui.ListContentLambda
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import loyalty2.LoyaltyCardState
import station.ui.LocationItem
import station.ui.NotLocationItem

/**
 * The home screen: the loyalty header card (a tap runs onHeaderClick), the nearest-station card,
 * the promotions (PromotionsContent: null until loaded; an empty list offers a retry) and the collaborators' carousel
 * with its "see all" link. Each tap hands the tapped item to its action.
 */
@Composable
fun HomeContent(
    header: Any,
    onHeaderClick: () -> Any,
    promotions: Any?,
    onPromotionClick: (Any?) -> Any,
    onRetryPromotions: () -> Any,
    stationCard: Any?,
    collaborators: List<Any?>,
    onSeeAllCollaborators: () -> Any,
    onCollaboratorClick: (Any?) -> Any,
) {
    // spacedBy only separates children that are drawn, so a hidden section leaves no empty gap.
    Column(
        Modifier.fillMaxWidth().padding(Dimens2.spacingL),
        verticalArrangement = Arrangement.spacedBy(Dimens2.spacingL)
    ) {
        (header as? LoyaltyCardState)?.let { card ->
            Column(Modifier.fillMaxWidth().clickable { onHeaderClick() }) {
                // Name, subtitle and balance text are read straight from the card state; the whole
                // block is one tap target for onHeaderClick.
                Text(card.userName, style = MaterialTheme.typography.titleLarge)
                Text(card.subtitle)
                Text(card.numberSaldowText, style = MaterialTheme.typography.headlineSmall)
            }
        }
        // The when has no else branch, so a null stationCard, or any other type, draws nothing.
        // Smart casts work here because stationCard is a parameter.
        when (stationCard) {
            is LocationItem -> Column(Modifier.fillMaxWidth().clickable { stationCard.onCardClick() }) {
                Text(stationCard.name, style = MaterialTheme.typography.titleMedium)
                // The station's distance fills the format argument of home_station_distance.
                Text(stringResource(R.string.home_station_distance, stationCard.distance))
                // The card body and its link call different actions, onCardClick and onLinkClick.
                MenuItemContent(stringResource(R.string.home_station_go), LinkIcon(), { stationCard.onLinkClick() })
            }
            is NotLocationItem -> MenuItemContent(stringResource(R.string.home_station_no_location), LinkIcon(), { stationCard.onClick() })
        }
        // PromotionsContent through its ListContentLambda (kind 0); a null list draws nothing.
        @Suppress("UNCHECKED_CAST")
        (promotions as? List<PromotionUiModel>)?.let { ListContentLambda(it, { promotion: Any? -> onPromotionClick(promotion) }, { onRetryPromotions() }, 0)() }
        // When the list is empty, both the title row and the carousel are skipped, so the see-all
        // link is not offered either.
        if (collaborators.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingS)) {
                Text(stringResource(R.string.home_collaborators_title), style = MaterialTheme.typography.titleMedium)
                MenuItemContent(stringResource(R.string.home_collaborators_see_all), LinkIcon(), { onSeeAllCollaborators() })
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingS)) {
                // Each card hands the original list element to onCollaboratorClick, not the cast
                // copy.
                items(collaborators) { collaborator ->
                    val item = collaborator as InfiniteComponentDataItem
                    // Cards have a fixed 160dp width, so the LazyRow scrolls horizontally once
                    // they exceed the screen.
                    Column(Modifier.width(160.dp).clickable { onCollaboratorClick(collaborator) }) {
                        // Loads the collaborator's smallImage into an 80dp-high band and passes
                        // the title as the image's description.
                        ShowImage(Modifier.fillMaxWidth().height(80.dp), ImageDataSource(imageUrl = item.smallImage), item.title)
                        Text(item.title)
                        Text(item.shortDescription, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
