/*
 * One Compose lambda class that can render any of thirteen screens or components. Which one
 * depends on variant, and target is cast to the type that branch needs. Compose calls invoke with
 * its composer and changed bits. Every branch except 6 forwards the stored flags, with the lowest
 * bit forced on and passed through updateChangedFlags, to the wrapped composable. Variant 6
 * instead reads flags as a lazy-list index and draws that single item.
 */
package app.subscriptions.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.banner2.LinkCarousel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import composition.ComposableContentLambda
import host.ContentHost
import lazy.LazyItemContent
import lazy.LoyaltyScreenQrComponentAlt
import navigation.NavigatorDelegate
import network.ContentContainer
import render.ContentRenderer
import runtime.ComposeHelpers
import station.ui.StationItem
import ui.theme.AppTheme
import ui.LinkCarouselContent
import ui.NavigatorContent
import ui.StationItemContent
import ui.SubscriptionCancelConfirmScreen
import app.ui2.SubscriptionComposables
import app.ui2.SubscriptionFinish
import widgets.CloseClickListener

class ConsentFragmentComponent(
    val flags: Int, val variant: Int, val target: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int)
    {
        when (variant)
        {
            0 ->
            {
                // "flags or 1" sets the lowest bit whatever flags held, e.g. 4 becomes 5, before
                // ComposeHelpers adjusts it.
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                // The nullable cast lets a null target reach the callee; a target of another type
                // makes the cast throw.
                SubscriptionCancelConfirmScreen.content(target as SubscriptionCancelConfirmViewModel?, composer, t)
            }
            1 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                SubscriptionFinish.FinishScreen(target as SubscriptionFinishViewModel?, composer, t)
            }
            2 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                SubscriptionComposables.SubscriptionItem(target as Subscription?, composer, t)
            }
            3 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                LinkCarouselContent.content(target as LinkCarousel?, composer, t)
            }
            4 ->
            {
                // This cast is non-null, so a null target throws here instead of reaching the
                // composable, as in branches 5, 9 and 10.
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                (target as ComposeView).Content(composer, t)
            }
            5 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                (target as CloseClickListener).Content(composer, t)
            }
            // Mask 11 keeps bits 0, 1 and 3 of changed. The item is skipped only when they equal
            // exactly 2 and the composer is skipping. For example, changed 6 gives 2 and may skip,
            // while changed 3 gives 3 and always draws.
            6 ->
            {
                // Here flags holds the index of the lazy item to draw
                if ((changed and 11) != 2 || !composer.skipping) {
                    val provider = target as LoyaltyScreenQrComponentAlt
                    val intervals = provider.content.intervals
                    val index = flags
                    // Finds the interval whose range holds the global index.
                    val interval = intervals.intervalAt(index)
                    val itemContent = interval.value as LazyItemContent
                    // Converts to a position inside that interval, e.g. global index 7 in an
                    // interval starting at 5 gives item 2.
                    val localIndex = index - interval.startIndex
                    // The item content receives 0 as its changed flags.
                    itemContent.item.invoke(provider.itemScope, localIndex, composer, 0)
                } else
                {
                    // Skipping keeps the item's earlier composition without running its content
                    // again.
                    composer.skipToGroupEnd();
                }
            }
            7 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                ContentContainer.content(target as ComposableContentLambda?, composer, t)
            }
            8 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                AppTheme.applyTheme(target as ComposableContentLambda?, composer, t)
            }
            9 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                (target as ContentHost).Content(composer, t)
            }
            10 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                (target as ContentRenderer).Content(composer, t)
            }
            11 ->
            {
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                NavigatorContent.content(target as NavigatorDelegate?, composer, t)
            }
            else ->
            {
                // Catches every variant above 11 and any negative one, treating target as a
                // StationItem or null.
                val t = ComposeHelpers.updateChangedFlags(flags or 1);
                StationItemContent.content(target as StationItem?, composer, t)
            }
        }
    }
}
