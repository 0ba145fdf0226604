// Rest of MilestoneDetailAction (app/milestone/detail/MilestoneDetailAction.kt): kinds 1-4 and the else,
// which no line creates. These lines go back into the when of that class when a caller of their kind comes in.
import androidx.compose.runtime.MutableState
import G0.A_2
import G0.D_2
import G0.p_2
import G0.v_2
import X.C_2
import X.W_2
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import n0.Y_2
import app.ui2.C0_2
import theme.GradientStyle
import loyalty.LoyaltyTransactionsLoader
import loyalty.SavingTransactionsFetcher

    /**
     * Kind 2 constructor: the style is fixed to GRADIENT_SOFT_VERTICAL, with density in extra,
     * width in owner and height in state, which is where the kind 2 branch reads them back.
     */
    constructor(density: o1.b_2, width: Y_2, height: Y_2) :
        this(GradientStyle.GRADIENT_SOFT_VERTICAL, density, width, height, 2)

            /**
             * Acts only when the Boolean state in callback is true: with takeToKickIn set it
             * raises the flag in state, otherwise it runs the Function0 in owner; a false state
             * does nothing.
             */
            1 -> {
                if ((callback as MutableState<*>).value as Boolean) {
                    if ((extra as SubscriptionDetailViewModel).takeToKickIn != null) {
                        @Suppress("UNCHECKED_CAST")
                        (state as MutableState<Boolean>).value = true
                    } else {
                        (owner as Function0<Any?>).invoke()
                    }
                }
                Unit
            }

            /**
             * Maps the style to a value built from fixed color lists and start and end points and
             * returns it, so unlike the branches that end in Unit this one yields a real result.
             */
            2 -> {
                // The branch works from the enum's ordinal, so reordering the GradientStyle
                // constants changes which gradient each style gets.
                val ordinal = (callback as GradientStyle).ordinal
                val density = extra as o1.b_2
                val height = state as Y_2
                val width = owner as Y_2
                val brush: D_2 =
                    when (ordinal) {
                        // Ordinal 0 spans from (0, 0) to (widthValue, 0) using only the width;
                        // ordinal 1 below keeps the same four colors but ends at (widthValue,
                        // heightValue).
                        0 -> {
                            val widthValue = width.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4287692731L)),
                                ),
                                C0_2.a(0.0f, 0.0f),
                                C0_2.a(widthValue, 0.0f),
                                0,
                            )
                        }

                        1 -> {
                            val widthValue = width.g()
                            val heightValue = height.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4287692731L)),
                                ),
                                C0_2.a(0.0f, 0.0f),
                                C0_2.a(widthValue, heightValue),
                                0,
                            )
                        }

                        // Ordinals 2 and 3 ignore width and height: they use two colors in
                        // opposite order, the fixed point (82.74, 91.67) and the value 407.29
                        // passed through density.Z.
                        2 ->
                            Ab.A_2.w(
                                listOf(
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4287692731L)),
                                ),
                                C0_2.a(82.74f, 91.67f),
                                density.Z(407.29f),
                            )

                        3 ->
                            Ab.A_2.w(
                                listOf(
                                    p_2(A_2.c(4287692731L)),
                                    p_2(A_2.c(4278484410L)),
                                ),
                                C0_2.a(82.74f, 91.67f),
                                density.Z(407.29f),
                            )

                        // Ordinals 4 and 5 share six colors and differ only in direction: with a
                        // width of 300, ordinal 4 runs (0, 0) to (300, 0) and ordinal 5 runs (300,
                        // 0) to (0, 0).
                        4 -> {
                            val widthValue = width.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4287692731L)),
                                    p_2(A_2.c(4289658490L)),
                                    p_2(A_2.c(4292935496L)),
                                ),
                                C0_2.a(0.0f, 0.0f),
                                C0_2.a(widthValue, 0.0f),
                                0,
                            )
                        }

                        5 -> {
                            val widthValue = width.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4287692731L)),
                                    p_2(A_2.c(4289658490L)),
                                    p_2(A_2.c(4292935496L)),
                                ),
                                C0_2.a(widthValue, 0.0f),
                                C0_2.a(0.0f, 0.0f),
                                0,
                            )
                        }

                        // Ordinals 6 and 7 reverse the six colors and use only the height; with a
                        // height of 200, ordinal 6 runs (0, 200) to (0, 0) and ordinal 7 runs (0,
                        // 0) to (0, 200).
                        6 -> {
                            val heightValue = height.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4292935496L)),
                                    p_2(A_2.c(4289658490L)),
                                    p_2(A_2.c(4287692731L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                ),
                                C0_2.a(0.0f, heightValue),
                                C0_2.a(0.0f, 0.0f),
                                0,
                            )
                        }

                        7 -> {
                            val heightValue = height.g()
                            v_2(
                                listOf(
                                    p_2(A_2.c(4292935496L)),
                                    p_2(A_2.c(4289658490L)),
                                    p_2(A_2.c(4287692731L)),
                                    p_2(A_2.c(4278238649L)),
                                    p_2(A_2.c(4278484410L)),
                                    p_2(A_2.c(4278484410L)),
                                ),
                                C0_2.a(0.0f, 0.0f),
                                C0_2.a(0.0f, heightValue),
                                0,
                            )
                        }

                        else -> throw Jd.k_2(0)
                    }
                brush
            }

            /**
             * Skips all work when callback and owner match the d and e already stored, so repeated
             * calls with the same pair keep the current object in h.
             */
            3 -> {
                val animationState = extra as X.D_2
                if (callback == animationState.d && owner == animationState.e) {
                    Unit
                } else {
                    // On a new pair it stores both, replaces h and sets i to false and j to true;
                    // the frame step in MilestoneDetailLambda kind 2 then treats the entry as
                    // unfinished and restarts its elapsed time from the next play time.
                    animationState.d = callback
                    animationState.e = owner
                    animationState.h = W_2(state as C_2, animationState.f, callback, owner, null)
                    animationState.l.b.value = true
                    animationState.i = false
                    animationState.j = true
                    Unit
                }
            }

            /**
             * runBlocking holds the calling thread until the SavingTransactionsFetcher block
             * completes and returns that block's result as this branch's value; budget, transID
             * and endOfWindow may each be null.
             */
            4 -> {
                val endOfWindow = state as String?
                val loader = callback as LoyaltyTransactionsLoader
                val budget = extra as String?
                val transID = owner as String?
                runBlocking(EmptyCoroutineContext, SavingTransactionsFetcher(loader, budget, transID, endOfWindow, null))
            }

            else -> {
                (callback as r1.k_2).e(extra as Function0<Any?>, owner as r1.j_2, state as o1.k_2)
                // Any kind other than 0 to 4 ends here after forwarding extra, owner and state to
                // the e method of callback; that call's result is dropped and Unit returned.
                Unit
            }
