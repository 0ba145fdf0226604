/*
 * Holds the arguments for one of four composable calls and makes that call as a (Composer, Int) ->
 * Unit: a detail top bar, a pay summary, a banner card or a banner item. Each constructor fixes
 * the kind and spreads its arguments over four untyped slots, and invoke casts them back for that
 * kind. In the two banner kinds, the changed field carries the page index rather than change
 * flags. Each banner kind remembers a LinkClickAction, so its click handler is rebuilt only when
 * its inputs change.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.BannerCard
import app.banner.model.BannerItem
import app.navigation.CloseAction
import app.screens.BannerCardView
import app.screens.BannerItemView
import app.screens.SubscriptionDetailScreen
import app.screens.SubscriptionPayContent
import app.banner2.LinkClickAction
import app.style.ViewModelActionLambda
import app.subscriptions.pay.PaySubscriptionAction
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke; any value other than 0, 1 or 2 runs the banner-item branch.
 */
class ContentLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val detail: Any?,
    val handler: Any?,
    val action: Any?,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(
        subject: String,
        handler: ViewModelActionLambda,
        action: CloseAction,
        detail: String,
        changed: Int,
        default: Int,
    ) : this(0, subject, detail, handler, action, changed, default)

    /**
     * Kind 1 puts the subscription into detail and the string into subject, the reverse of the
     * parameter order.
     */
    constructor(
        subscription: Subscription,
        handler: ViewModelActionLambda,
        action: PaySubscriptionAction,
        subject: String,
        changed: Int,
        default: Int,
    ) : this(1, subject, subscription, handler, action, changed, default)

    /**
     * Kind 2 puts state into handler and onSelect into action.
     */
    constructor(
        card: BannerCard,
        modifier: Modifier,
        state: MutableState,
        onSelect: Function1<*, *>,
        changed: Int,
        default: Int,
    ) : this(2, card, modifier, state, onSelect, changed, default)

    /**
     * Kind 3 puts state into detail, onSelect into handler and modifier into action, unlike kind
     * 2.
     */
    constructor(
        item: BannerItem,
        state: MutableState,
        onSelect: Function1<*, *>,
        changed: Int,
        default: Int,
        modifier: Modifier,
    ) : this(3, item, state, onSelect, modifier, changed, default)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 force the lowest bit of changed on, so 4 becomes 5, and they pass
                // default on unchanged.
                val updatedFlags = n0.r_2.S(changed or 1)
                SubscriptionDetailScreen.TopBar(
                    subject as String,
                    handler as ViewModelActionLambda,
                    action as CloseAction,
                    detail as String,
                    composer,
                    updatedFlags,
                    default
                )
            }

            1 -> {
                val updatedFlags = n0.r_2.S(changed or 1)
                SubscriptionPayContent.Summary(
                    detail as Subscription,
                    handler as ViewModelActionLambda,
                    action as PaySubscriptionAction,
                    subject as String,
                    composer,
                    updatedFlags,
                    default
                )
            }

            2 -> {
                // flags and 11 keeps bits 0, 1 and 3. Flags of 2 give 2, which may skip; flags of
                // 3 give 3, which composes.
                if ((flags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val page = changed
                    // Remembers the click callback for the current state, callback and page
                    composer.startReplaceableGroup(1618982084)
                    val state = handler as MutableState
                    val stateChanged = composer.changed(state)
                    val onSelect = action as Function1<*, *>
                    // Boolean or does not short-circuit, so every changed call runs on each
                    // composition and the compared values stay in step.
                    val callbackChanged = stateChanged or composer.changed(onSelect)
                    val invalid = composer.changed(page as Any) or callbackChanged
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on the first
                    // composition.
                    if (invalid || onClick == Composer.Empty) {
                        // Kind 2 passes 0 as the last argument, while kind 3 passes 1.
                        onClick = LinkClickAction(onSelect, page, state, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // The flags passed are (default shr 3) and 0x70, so a default of 0x380 gives
                    // 0x70.
                    BannerCardView.Card(
                        subject as BannerCard,
                        detail as Modifier,
                        onClick as Function0<*>,
                        null,
                        composer,
                        default shr 3 and 0x70
                    )
                }
            }

            else -> {
                // The same skip rule as in kind 2 applies here.
                if ((flags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val page = changed
                    // Remembers the click callback for the current state, callback and page
                    composer.startReplaceableGroup(1618982084)
                    val state = detail as MutableState
                    val stateChanged = composer.changed(state)
                    val onSelect = handler as Function1<*, *>
                    val callbackChanged = stateChanged or composer.changed(onSelect)
                    val invalid = composer.changed(page as Any) or callbackChanged
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = LinkClickAction(onSelect, page, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // The flags passed are (default and 0x380) or 8, so a default of 0x3FF gives
                    // 0x388.
                    BannerItemView.Item(
                        subject as BannerItem,
                        onClick as Function0<*>,
                        action as Modifier,
                        null,
                        composer,
                        default and 0x380 or 8
                    )
                }
            }
        }
    }
}
