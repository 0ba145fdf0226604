// Rest of app.navigation.subscription.ScreenContentLambda (src/main/java/app/navigation/subscription/ScreenContentLambda.kt): variant 2, the milestones list, whose screen is not in the build yet. These lines go back into that class as its classes come in.

import androidx.compose.runtime.remember
import app.milestone.detail.ActionLambda
import milestones.ui.MilestonesScreensKt

            else -> {
                // remember(onAction) { ... }: variant 2 always stores a callback here.
                val onAction = target as () -> Unit
                val uiActionListener = remember(onAction) { ActionLambda(onAction, 4) } as () -> Unit
                MilestonesScreensKt.MilestonesScreen(null, onSubscription, uiActionListener)
            }
