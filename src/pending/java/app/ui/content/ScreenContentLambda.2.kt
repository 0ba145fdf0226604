// The rest of ScreenContentLambda.kt: its branches 0, 16, 24 and 25, line for line as the first commit has them
// (and the composable cases but 3, the charging screen's stop button, and 6, the map's see-route button, which are in the class).
// They are copies of Compose and navigation library lambdas that nothing in the project creates, and they
// can't compile against the real libraries; they go back into ScreenContentLambda's when() if a caller is found.

            0 -> {
                val modifier = first as Modifier
                var modifier1: Modifier = second as Modifier
                // A composed element is replaced by the modifier its factory builds for this
                // composer before chaining. This means then() receives that built modifier, not
                // the element. Other modifiers are chained as they are.
                if (modifier1 is ComposedModifierElement) {
                    val factory = modifier1.factory
                    val integer = 0
                    val composer = owner as Composer
                    // The owner must be the Composer in this case, because it is both passed to
                    // the factory and used to wrap the result.
                    modifier1 = ModifierWrapper.wrap(composer, factory.invoke(LayoutDefaults, composer, integer) as Modifier)
                }
                // The receiver comes first in the chain, so the incoming modifier is applied
                // before the second one.
                return modifier.then(modifier1)
            }
            16 -> {
                // The phases must arrive in this order: the previous one first, then the next one.
                val previous = first as TransitionPhase
                val next = second as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // This is true only when both phases are PostExit and the navigation state is no
                // longer active. Any other pair of phases gives false whatever the state is.
                return previous == postExit && next == postExit && !(owner as NavigationState).state.isActive
            }
            24 -> {
                // The size arrives packed into a single long value and is passed on without being
                // unpacked.
                val size = (first as SizeValue).packed
                val constraints = second as LayoutConstraints
                // The first argument is fixed at 0L, so only the packed size and the constraints
                // vary between calls.
                val offset = (owner as Alignment as Alignment2).align(0L, size, constraints)
                return IntOffsetValue(offset)
            }
            25 -> {
                val size = (first as SizeValue).packed
                val constraints = second as LayoutConstraints
                // Only the upper 32 bits of the packed size reach align, and the lower half is
                // dropped. For example, a packed value of 0x00000078_00000032 passes 120. The
                // aligned result is packed with 0 as its second component.
                val alignedSize = (owner as ClubGroupScreenQrComponent).align(0, (size shr 32).toInt(), constraints)
                val offset = ColorUtils.pack(alignedSize, 0)
                return IntOffsetValue(offset)
            }

// The rest of ScreenContentLambda.kt, line for line as the first commit has them: the imports only they
// use and the composable kinds 13, 15, 17, 19, 22, 26 and else (1, 2, 4, 5, 7, 8, 11, 12, 14, 18, 20, 21, 23, 27 and 28,
// and the two-argument kind 9, the saving movement's sheet, are back in the class). The else branch
// (ConditionsInviteFriendFragment) would catch every kind the class doesn't hold. The others don't compile against the
// build: 13 ColorPalette.toastColor and app.payment.PaymentClickAction, 15 SupportSendFragment, 17 app.compose.slot.ContentSlot,
// 19 DetailPromotionalCodeFragment's private codeState, 22 app.network.TopAppBar, 26 NoOpCallback.NO_OP_0 (none held).
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dradanix.nav.ActionRunner
import app.compose.slot.ContentSlot
import app.hilt.UiActionLambda
import app.network.StringResources
import app.network.AnimatedToast
import app.network.TopAppBar
import app.payment.PaymentClickAction
import app.payment.methods.PaymentLambda
import app.payment.methods.PaymentMethodsFragment2
import app.tasks.ActionDispatcher
import app.theme2.Dimens2
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.DetailPromotionalCodeFragment
import com.welnevo.xmartplace.new_architecture.features.support.presentation.SupportSendFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import com.welnevo.xmartplace.ui.screen.collaborator.CaptureActivity
import com.welnevo.xmartplace.ui.screen.mgm.ConditionsInviteFriendFragment
import app.ui2.SubscriptionButtons
import ui.carrefour.NoOpCallback
import ui.theme.ColorPalette

        // invoke(first, second):

        // invoke():
            13 -> {
                val toastColor = ColorPalette.toastColor
                // The message is a string resource read in composition, so this case reads no
                // fragment state before the toast.
                val message = stringResource(2132017209)
                val host = owner as PellaRiaMainFragment
                // The same colour is passed for two parameters of the toast. The fragment
                // action passed last is the toast's only callback.
                AnimatedToast(iconTint = toastColor, title = message, textColor = toastColor, startVisibleMs = 3000L, onAnimationEnd = PaymentClickAction(host, 2))
            }
            15 -> {
                val host = owner as SupportSendFragment
                // btn_send
                val label = host.getString(2132017266)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionDispatcher(host, 13)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action, paddingValues, true)
            }
            17 -> {
                (owner as ContentSlot).render()
            }
            19 -> {
                val host = owner as DetailPromotionalCodeFragment
                // The button shows the code itself as its label. A null or non-String state
                // value makes this cast throw.
                val code = host.codeState.value as String
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionDispatcher(host, 17)
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = tall)
                SubscriptionButtons.StyledButton(code, buttonStyle, 0, action, paddingValues, true)
            }
            22 -> {
                val fragment = owner as PaymentMethodsFragment2
                // Both app bar callbacks are bound to the same fragment and differ only by
                // their selector.
                val onBackClick = PaymentLambda(fragment, 0)
                val onAddCard = PaymentLambda(fragment, 1)
                TopAppBar.render(onBackClick, onAddCard)
            }
            26 -> {
                val label = (owner as CaptureActivity).getString(2132018758)
                val buttonAlignment = ButtonAlignment.TEXT_LEFT
                val buttonSize = ButtonSize.LARGE
                // The click callback is a no-op, so this button triggers nothing when pressed.
                SubscriptionButtons.StyledButton(label, PrimaryButtonStyle(buttonAlignment, buttonSize, false), 0, NoOpCallback.NO_OP_0, PaddingValues(bottom = Dimens2.wide), true)
            }
            else -> {
                val host = owner as ConditionsInviteFriendFragment
                // mgm__button_invite_frieds
                val label = host.getString(2132019014)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionRunner(host, 7)
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                // Tall spacing goes above and below and standard spacing on both sides.
                val paddingValues = PaddingValues(standard, tall, standard, tall)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action, paddingValues, true)
            }
