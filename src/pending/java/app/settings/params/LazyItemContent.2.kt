// Rest of LazyItemContent (app/settings/params/LazyItemContent.kt): kinds 3-6 draw the subscriptions
// list's rows (SubscriptionComposables.SubscriptionDetails, the subscriptions part, pending) and the else
// kind is navigation-compose's own NavHost entry body (over app.dialog2.ComposeContent, in no file); no
// built line creates them. These lines go back into the when of that class when a caller of their kind
// comes in.
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.dialog2.ComposeContent
import app.ui2.MilestoneViews
import app.ui2.SessionManager2
import app.ui2.SubscriptionComposables
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import ui.theme.Spacing

            // Kinds 3 to 6 draw subscription rows; items must hold Subscription elements.
            3, 4, 5, 6 -> {
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                var dirty = flags
                if (flags and 0x70 == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skip recomposition when the index is unchanged
                if (dirty and 0x2d1 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val list = items as List<*>
                    @Suppress("UNCHECKED_CAST")
                    val onClick = onItemClick as (Any?) -> Unit
                    val mod = Modifier.clickable(
                        onClick = ListItemClickLambda(index, kind, list, onClick),
                    )
                    SubscriptionComposables.SubscriptionDetails(
                        mod.padding(horizontal = Spacing.horizontal, vertical = Spacing.vertical),
                        list[index] as Subscription,
                        composer,
                        0,
                    )
                }
            }

            else -> {
                // In this branch the arguments change meaning: indexArg is a back stack entry,
                // onItemClick is the back stack state and items is the saveable state holder.
                val backStackEntry = indexArg as NavBackStackEntry
                val composer = composerArg as Composer
                @Suppress("UNCHECKED_CAST")
                val backStack = onItemClick as State<List<NavBackStackEntry>>
                val currentStack = backStack.value
                // Latest matching entry in the current back stack
                val matchedEntry = currentStack.findLast { currentEntry ->
                    backStackEntry == currentEntry
                }
                // An entry no longer on the stack draws nothing.
                if (matchedEntry != null) {
                    val content = composableLambda(
                        composer,
                        -1425390790,
                        ComposeContent(8, matchedEntry, scope),
                    )
                    val holder = items as SaveableStateHolder
                    SessionManager2.Content(matchedEntry, holder, content, composer, 456)
                }
            }
