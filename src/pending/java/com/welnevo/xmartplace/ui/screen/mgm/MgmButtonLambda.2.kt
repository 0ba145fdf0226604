// Rest of MgmButtonLambda (com/welnevo/xmartplace/ui/screen/mgm/MgmButtonLambda.kt): its branches 0, 3, 4, 6-20, 24
// and 28 (23, the club movements' status sheet, as the class's two-argument invoke, 22, the Wizink screen's close button, 21, the partner offer's button, 1, the promotional codes page's button, and 27, ContinueDialog's button, are in the class) and the body of its else (the voucher sheet's button), line for line as the first commit has them, with
// the imports only they use. Nothing in MActivity's core or in src/main/java creates those kinds (core creates 5,
// from EliminarMotivoFragment, and 25 and 26, from PaymentDialogFragment); their screens and the merged Compose
// runtime lambdas (recomposer r0_2, je.i_2) are outside the core and don't compile yet. They go back into the when
// of MgmButtonLambda.invoke(), mended to plain @Composable calls, when a caller of their kind comes in.

import app.dialog2.VoucherBottomSheet
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionDetailFragment
import com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment
import com.welnevo.xmartplace.new_architecture.features.register.presentation.TermsContainerFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActivationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidActiveAgainFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidBlockedFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestDoneFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import consent.ConsentPresenter
import app.dialog2.PaymentMethodsDialog
import app.ui.actions.LambdaDispatcher as FeatureButtonAction
import movementactions.MovementDetailAction
import n0.l0_2
import n0.r0_2
import rfidactions.RfidBlockedAction
import rfidactions.RfidRecipientAction

            /**
             * Branch 0 draws the promotional code check button. Its label and loading flag are
             * read from the fragment's buttonText and isLoading states on each draw, so the button
             * follows them. A click runs ScreenButtonAction kind 9 on the same fragment.
             */
            0 -> {
                // p1 is cast in place so the smart cast lets the branch call Composer members on
                // it. A non-Composer argument throws ClassCastException here, before anything is
                // drawn.
                p1 as Composer
                // p2 carries the change flags as a number. When the flags masked with 0xb equal
                // exactly 2 and the composer is skipping, the whole group is skipped. For example,
                // p2 = 2 gives 2 and 0xb = 2, so a skipping composer skips; p2 = 3 gives 3, so the
                // button is drawn. The same test opens every composable branch below.
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    // Skipping keeps what the last composition drew, and nothing in the else runs.
                    p1.skipToGroupEnd()
                } else {
                    // This cast ties kind 0 to PromotionalCheckCodeFragment, and any other target
                    // type throws ClassCastException.
                    val f = this.target as PromotionalCheckCodeFragment
                    StyledButton(
                        text = f.buttonText.value,
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, f.isLoading.value),
                        iconRes = 2131231233,
                        onClick = ScreenButtonAction(f, 9),
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 3 draws the promotion detail button at medium size, never in a loading state.
             * A click runs ScreenButtonAction kind 19.
             */
            3 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The label is one of three strings. Without loyalty it is the first, whatever
                    // the subscription. With loyalty it is the second when
                    // navArgs.promotion.isSubscribed is true, and the third otherwise. For
                    // example, hasLoyalty true and isSubscribed false gives the third.
                    val f = this.target as PromotionDetailFragment
                    StyledButton(
                        text = f.getString(if (!f.hasLoyalty) 2132019720 else if (f.navArgs.promotion.isSubscribed) 2132019425 else 2132019356),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.MEDIUM, false),
                        onClick = ScreenButtonAction(f, 19),
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 4 draws the movement detail button with top padding only. Its click goes to
             * MovementDetailAction kind 0 rather than to the shared FeatureButtonAction.
             */
            4 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as DetalleMovimientoFragment
                    StyledButton(
                        text = f.getString(2132017775),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = MovementDetailAction(f, 0),
                        padding = PaddingValues(top = Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 6 labels the consent button from buttonRegisterText, so the text changes as
             * that state changes. A click runs FeatureButtonAction kind 2, and the four padding
             * values are given positionally.
             */
            6 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as ConsentNewFragment
                    StyledButton(
                        text = f.buttonRegisterText.value,
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = 2131231233,
                        onClick = FeatureButtonAction(f, 2),
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingXs, Dimens2.spacingL, Dimens2.spacing3xs),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 7 is the terms container button, with a fixed label and icon. A click runs
             * FeatureButtonAction kind 3, with wider horizontal padding than its vertical padding.
             */
            7 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as TermsContainerFragment
                    StyledButton(
                        text = f.getString(2132019663),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = 2131231233,
                        onClick = FeatureButtonAction(f, 3),
                        padding = PaddingValues(Dimens2.spacing2xl, Dimens2.spacingL, Dimens2.spacing2xl, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 8 is not composable. p1 is the toggled ConsentItem and p2 its new checked
             * state; a non-Boolean p2 throws ClassCastException.
             */
            8 -> {
                val consentItem = p1 as ConsentItem
                val enabled = p2 as Boolean
                // The item is changed in place before the presenter is told, so onConsentChanged
                // receives the same object already carrying the new state.
                consentItem.isChecked = enabled
                (this.target as ConsentPresenter).onConsentChanged.invoke(consentItem)
            }

            9 -> {
                p1 as Composer
                // Only the skipped path returns; every other call fails
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                throw NullPointerException()
            }

            /**
             * Branch 10 receives a set in p1, with the recomposer as target. All reads and writes
             * of recomposer.g happen under the lock on recomposer.b.
             */
            10 -> {
                val value = p1 as Set<*>
                val recomposer = this.target as r0_2
                // Queues the applied objects as invalidations while the recomposer is not shut down
                val scheduledAwait = synchronized(recomposer.b) {
                    // Only states that compare at or above l0_2.Idle take items. Below that, the
                    // block yields null, so nothing is queued and nothing is resumed.
                    if ((recomposer.r.value as l0_2).compareTo(l0_2.Idle) >= 0) {
                        // Both loops keep the same items: anything that is not a y0.z_2, and a
                        // y0.z_2 only when e(1) returns true. When the set is a p0.b_2, the first
                        // loop indexes value.e up to value.d instead of iterating the set.
                        if (value is p0.b_2) {
                            val values = value.e
                            val size = value.d
                            for (i in 0 until size) {
                                val item = values[i]
                                if (item !is y0.z_2 || item.e(1)) {
                                    recomposer.g.add(item)
                                }
                            }
                        } else {
                            for (item in value) {
                                if (item is y0.z_2 && !item.e(1)) {
                                    continue
                                }
                                recomposer.g.add(item)
                            }
                        }
                        // The value of recomposer.t() becomes the block's result and so becomes
                        // scheduledAwait. It is taken after the new items are added.
                        recomposer.t()
                    } else {
                        null
                    }
                }
                // The resume runs only after the synchronized block has released recomposer.b. The
                // safe call skips it when the block gave null or t() returned null.
                scheduledAwait?.resumeWith(Result.success(Unit))
            }

            /**
             * Branch 11 filters like branch 10 but tests e(4), and it adds nothing itself. If even
             * one item qualifies, n receives the whole set unfiltered. any stops at the first
             * match, so an empty set never reaches n.
             */
            11 -> {
                val value = p1 as Set<*>
                // Forwards the applied set once any of its objects qualifies
                if (value.any { it !is y0.z_2 || it.e(4) }) {
                    (this.target as je.i_2).n(value)
                }
            }

            /**
             * Branch 12 is the RFID activation button. Its loading flag comes from the fragment's
             * isLoading state, and its click runs FeatureButtonAction kind 15, with equal padding
             * on all four sides.
             */
            12 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidActivationFragment
                    StyledButton(
                        text = f.getString(2132017242),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, f.isLoading.value),
                        iconRes = 2131231233,
                        onClick = FeatureButtonAction(f, 15),
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 13 passes neither padding nor icon, so StyledButton's parameter defaults
             * apply. A click runs FeatureButtonAction kind 16.
             */
            13 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidActiveAgainFragment
                    StyledButton(
                        text = f.getString(2132019773),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = FeatureButtonAction(f, 16),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 14 matches branch 12 except that it has no loading state. It uses a fixed
             * label, the same icon and FeatureButtonAction kind 17.
             */
            14 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidAddPaymentMethodFragment
                    StyledButton(
                        text = f.getString(2132017246),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = 2131231233,
                        onClick = FeatureButtonAction(f, 17),
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 15 reads its label from the fragment's buttonText state. Clicks go to
             * RfidBlockedAction kind 0, and the default padding applies.
             */
            15 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidBlockedFragment
                    StyledButton(
                        text = f.buttonText.value,
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = RfidBlockedAction(f, 0),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 16 is the disable-card button. A click runs FeatureButtonAction kind 19, with
             * no icon and the default padding.
             */
            16 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidDisableCardFragment
                    StyledButton(
                        text = f.getString(2132019791),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = FeatureButtonAction(f, 19),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 17 takes its loading flag from loadingState rather than isLoading. Clicks go
             * to RfidRecipientAction kind 1.
             */
            17 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidRequestCardRecipientFragment
                    StyledButton(
                        text = f.getString(2132018597),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, f.loadingState.value),
                        onClick = RfidRecipientAction(f, 1),
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 18 is the only composable branch here that keeps its click action across
             * recompositions. The label and style are still rebuilt on every draw.
             */
            18 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidRequestDoneFragment
                    val text = f.getString(2132017271)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Remembers the click action, keyed by the fragment
                    p1.startReplaceableGroup(1157296644)
                    // changed(f) is true when f differs from the value last recorded for this
                    // slot. Together with the Empty check, which covers the first composition, it
                    // decides whether a new FeatureButtonAction kind 20 replaces the stored one.
                    // For example, recomposing with the same fragment reuses the stored action.
                    val changed = p1.changed(f)
                    var onClick = p1.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = FeatureButtonAction(f, 20)
                        p1.updateRememberedValue(onClick)
                    }
                    // The group is closed before StyledButton so that it pairs with the start call
                    // above and holds only the remembered action.
                    p1.endReplaceableGroup()
                    // rememberedValue returns an untyped value, so the action is cast back to a
                    // function when it is passed as onClick.
                    StyledButton(
                        text = text,
                        style = style,
                        iconRes = 2131231233,
                        onClick = onClick as Function0<Unit>,
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 19 is the unlock button. A click runs FeatureButtonAction kind 21, with no
             * icon and the default padding.
             */
            19 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as RfidUnlockFragment
                    StyledButton(
                        text = f.getString(2132019830),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = FeatureButtonAction(f, 21),
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 20 is the RFID welcome button, with an icon and the default padding. A click
             * runs FeatureButtonAction kind 23.
             */
            20 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as WelcomeRfidFragment
                    StyledButton(
                        text = f.getString(2132017189),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = 2131231233,
                        onClick = FeatureButtonAction(f, 23),
                        fillWidth = true
                    )
                }
            }

            24 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as LoyaltyScreenQrFragment
                    val text = f.getString(2132017238)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.MEDIUM, false)
                    // Unlike the fixed icon of the other branches, branch 24's icon comes from the
                    // fragment's buttonIconRes state, so it can change between draws. A click runs
                    // FeatureButtonAction kind 29.
                    val iconRes = f.buttonIconRes.value
                    val padding = PaddingValues(bottom = Dimens2.spacingL)
                    StyledButton(
                        text = text,
                        style = style,
                        iconRes = iconRes,
                        onClick = FeatureButtonAction(f, 29),
                        padding = padding,
                        fillWidth = true
                    )
                }
            }

            /**
             * Branch 28 serves PaymentMethodsDialog. A click runs DialogButtonAction kind 7, with
             * vertical padding only.
             */
            28 -> {
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as PaymentMethodsDialog
                    StyledButton(
                        text = f.getString(2132019278),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = DialogButtonAction(f, 7),
                        padding = PaddingValues(vertical = Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            else -> {
                // Every kind not matched above lands here and is treated as the voucher sheet. A
                // target of any other type throws ClassCastException at the cast.
                p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val f = this.target as VoucherBottomSheet
                    // The label is read through the sheet's ctx rather than by calling getString
                    // on the target. A click runs DialogButtonAction kind 8, with bottom padding
                    // only.
                    StyledButton(
                        text = f.ctx.getString(2132020166),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = DialogButtonAction(f, 8),
                        padding = PaddingValues(bottom = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }
