package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import featureactions.FeatureButtonAction
import app.ui2.StyledButton
import loyalty.qr.cashier.DispatchFunction
import app.dialog2.PaymentDialogFragment
import app.dialog2.ContinueDialog
import app.dradanix.nav.ActionRunner
import app.dradanix.nav.ActionRunner as ScreenButtonAction
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import app.theme2.Dimens2

/**
 * A single composable content whose behaviour is chosen by caseIndex. The target must be the
 * type that the case casts it to, or the cast throws ClassCastException. The caller sets it on its
 * compose view with setContent { MgmButtonLambda(target, caseIndex)() }.
 */
class MgmButtonLambda(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int
) {

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            1 -> {
                run {
                    val f = this.target as IxleLiaFragment
                    StyledButton(
                        text = f.getString(2132019491),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ScreenButtonAction(f, 10)() },
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            2 -> {
                run {
                    val f = this.target as DatosFacturaFragment
                    StyledButton(
                        text = f.getString(2132017242),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ScreenButtonAction(f, 13)() },
                        padding = PaddingValues(vertical = Dimens2.spacingXl),
                        fillWidth = true
                    )
                }
            }

            5 -> {
                run {
                    val f = this.target as EliminarMotivoFragment
                    StyledButton(
                        text = f.getString(2132019901),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ActionRunner(f, 26)() },
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing3xl),
                        fillWidth = true
                    )
                }
            }

            21 -> {
                run {
                    val f = this.target as TaldeTroCollaboratorDetailFragment
                    StyledButton(
                        text = f.getString(2132018842),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.MEDIUM, false),
                        onClick = FeatureButtonAction(f, 27),
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacing4xl),
                        fillWidth = true
                    )
                }
            }

            22 -> {
                run {
                    val f = this.target as TaldeTroWiZinkFragment
                    val text = f.getString(2132017238)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Remembers the click action, keyed by the fragment
                    val onClick = remember(f) { FeatureButtonAction(f, 28) }
                    StyledButton(
                        text = text,
                        style = style,
                        onClick = onClick,
                        padding = PaddingValues(Dimens2.spacing2xl, Dimens2.spacingL, Dimens2.spacing2xl, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            25 -> {
                run {
                    val f = this.target as PaymentDialogFragment
                    // Cases 25 and 26 both target PaymentDialogFragment but use different action
                    // codes, 4 and 5. The caseIndex decides which of its two buttons is drawn.
                    StyledButton(
                        text = f.getString(2132017584),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { DispatchFunction(f, 4)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl, bottom = Dimens2.spacingXs),
                        fillWidth = true
                    )
                }
            }

            26 -> {
                run {
                    val f = this.target as PaymentDialogFragment
                    StyledButton(
                        text = f.getString(2132018380),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { DispatchFunction(f, 5)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl, bottom = Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            27 -> {
                run {
                    val f = this.target as ContinueDialog
                    StyledButton(
                        text = f.getString(2132019917),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = 2131231233,
                        onClick = { DispatchFunction(f, 6)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            else -> {
                // The voucher sheet's button of the first commit waits in MgmButtonLambda.2.kt with
                // the other kinds that nothing in the build creates.
            }
        }
    }
}
