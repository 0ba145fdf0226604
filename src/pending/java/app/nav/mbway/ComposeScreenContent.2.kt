// Rest of ComposeScreenContent (app/nav/mbway/ComposeScreenContent.kt): its branches 0 and 1 and the body of
// its else, line for line as the first commit has them, with the imports only they use. Nothing in MActivity's
// core or in src/main/java creates those kinds (AddMBWayMethodFragment draws its own Compose
// content; only HomeFragment, kind 2, sets this class's content); the else is the Compose runtime's snapshot
// observer lambda (y0.v_2), the library's own. They go back into the when of ComposeScreenContent.invoke(),
// mended to plain @Composable calls, when a caller of their kind comes in.

import androidx.compose.foundation.layout.PaddingValues
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.loyalty.qr.cashier.ScreenLambda
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddFirstBankCard

            0 -> {
                val n = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Recompose unless the composer allows skipping unchanged content
                if ((changed and 11) != 2 || !n.skipping) {
                    val fragment = receiver as AddMBWayMethodFragment
                    val buttonText = fragment.getString(2132017273)
                    // The style's last argument follows checkedState, so the button's state tracks
                    // the checkbox on each recomposition.
                    val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, fragment.checkedState.value)
                    val v = ScreenLambda(fragment, 9)
                    val x = PaddingValues(top = Dimens2.topPadding)
                    StyledButton(buttonText, u, 0, v, x, true, 0f, n, 196672, 68)
                } else {
                    n.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val n = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Same skip test as case 0: changed masked with 11 equal to 2 means the inputs are
                // unchanged.
                if ((changed and 11) != 2 || !n.skipping) {
                    val fragment = receiver as PaymentMethodsAddFirstBankCard
                    val t = fragment.getString(2132020059)
                    val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val v = ScreenLambda(fragment, 11)
                    val x = Dimens2.horizontalPadding
                    val y = PaddingValues(start = x, end = x, bottom = Dimens2.sectionBottomPadding)
                    StyledButton(t, u, 0, v, y, true, 0f, n, 196672, 68)
                } else {
                    n.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Queues the applied changes and notifies the observer when any are pending
                val set = p1 as Set<*>
                val observer = receiver as y0.v_2
                // Compare-and-set retry loop: if another thread replaced the pending value between
                // get and set, the merge is rebuilt from the fresh value.
                while (true) {
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    // Pending value is null when nothing is queued, a Set after one batch, or a
                    // List once batches are combined; any other type is rejected.
                    val changes: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        Kd.y_2.g(arrayOf<Set<*>>(old, set)) as Collection<*>
                    } else if (old is List<*>) {
                        Kd.J_2.K(old as Collection<*>, Kd.x_2.b(set) as Iterable<*>)
                    } else {
                        n0.r_2.x("Unexpected notification")
                        throw NullPointerException()
                    }
                    if (pendingChanges.compareAndSet(old, changes)) {
                        // The observer is only notified when this call leads to a pending
                        // notification; otherwise the changes wait in the queue.
                        if (y0.v_2.a(observer)) {
                            val action = ScreenLambda(observer, 16)
                            observer.a.invoke(action)
                        }
                        return Unit
                    }
                }
            }