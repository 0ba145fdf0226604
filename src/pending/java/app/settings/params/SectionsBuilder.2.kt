// Rest of SectionsBuilder (app/settings/params/SectionsBuilder.kt): kinds 1 and 2 are the subscriptions
// lists' sections (app.subscriptions.ui2.SectionHeaderKeys headers, LazyItemContent kinds 3-6, the
// subscriptions part, pending); no built line creates them. These lines go back into the when of that
// class when a caller of their kind comes in.
import androidx.compose.foundation.lazy.LazyListScope
import app.subscriptions.ui2.SectionHeaderKeys

            /**
             * Kind 1 adds the milestones section only when milestones is non-empty but always adds
             * the subscriptions section, so 2 milestones and 0 subscriptions give firstHeader, 2
             * rows, then secondHeader alone.
             */
            1 -> {
                if (milestones.isNotEmpty()) {
                    scope.item(content = SectionHeaderKeys.firstHeader)
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(3, milestones, onItemClick)
                    // A null key leaves these rows identified by their position in the list.
                    scope.items(
                        milestonesSize,
                        null,
                        null,
                        ComposableLambda(milestonesContent, true, 793158152),
                    )
                }
                // Unlike the milestones header, this one is added even when subscriptions is
                // empty.
                scope.item(content = SectionHeaderKeys.secondHeader)
                val subscriptionsSize = subscriptions.size
                // Row kind 4 marks this section's subscription rows, while its milestone rows use
                // kind 3.
                val subscriptionsContent = LazyItemContent(4, subscriptions, onItemClick)
                scope.items(
                    subscriptionsSize,
                    null,
                    null,
                    ComposableLambda(subscriptionsContent, true, 1284741677),
                )
            }

            else -> {
                // Every kind other than 0 and 1 lands here, with the same layout as kind 1 but the
                // third and fourth headers and row kinds 5 and 6.
                if (milestones.isNotEmpty()) {
                    scope.item(content = SectionHeaderKeys.thirdHeader)
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(5, milestones, onItemClick)
                    scope.items(
                        milestonesSize,
                        null,
                        null,
                        ComposableLambda(milestonesContent, true, 1410769554),
                    )
                }
                // This header is again added unconditionally, so this branch always yields at
                // least one item.
                scope.item(content = SectionHeaderKeys.fourthHeader)
                val subscriptionsSize = subscriptions.size
                val subscriptionsContent = LazyItemContent(6, subscriptions, onItemClick)
                scope.items(
                    subscriptionsSize,
                    null,
                    null,
                    ComposableLambda(subscriptionsContent, true, 337083469),
                )
            }
