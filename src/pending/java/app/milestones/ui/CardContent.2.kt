// Rest of CardContent (app/milestones/ui/CardContent.kt): the kinds that no built line creates, with the
// imports only they use. Kind 1 is the subscription card's body (the subscriptions list, another part);
// kinds 2-4 copy compose-ui's own materialize, placement and window-insets padding lambdas, and kind 5
// material3's Modifier.tabIndicatorOffset (TabIndicatorLambda now calls the library's). These lines go
// back into the when of that class if a caller of their kind comes in.
import G0.A_2
import T0.H_2
import T0.K_2
import T0.X_2
import W.x_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b0.E_2
import b0.T_2
import b0.U_2
import b0.Y_2
import b0.u_2
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import components.InfoTexts
import kotlin.jvm.internal.Lambda
import l0.B0_2
import l0.W0_2
import l0.f1_2
import n0.r_2
import n0.w0_2
import palette.BackgroundColors
import palette.ForegroundColors
import app.ui2.Z_2
import theme.AppColors
import theme.AppFontWeights
import theme.AppTypography
import app.theme2.Dimens2 as Dimens
import util.NumberUtils
import widgets.MilestoneWidgets

            1 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer reports
                // skipping. For example, changed 0x10 masks to 16 and can skip, while changed 0x11
                // masks to 17 and always draws.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = A0.j_2.d
                    val itemSpacing = Dimens.itemSpacing
                    val columnModifier = androidx.compose.foundation.layout.b_2.g(companion, Dimens.cardPadding, itemSpacing)
                    val composerImpl = composer as Composer
                    // Column holding the whole card body
                    composerImpl.U(-483455358)
                    val columnPolicy = u_2.a(b0.j_2.c, A0.a_2.m, composerImpl)
                    composerImpl.U(-1323940314)
                    val columnKey = composerImpl.P
                    val columnLocals = composerImpl.p()
                    val nodeFactory = V0.i_2.b
                    val columnContent = X_2.i(columnModifier)
                    // The applier check is computed once for the column and reused for the row. In
                    // both places r_2.F runs when the applier is not an n0.d_2.
                    val hasComposeApplier = composerImpl.a is n0.d_2
                    if (!hasComposeApplier) {
                        r_2.F()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = V0.i_2.e
                    r_2.R(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = V0.i_2.d
                    r_2.R(composerImpl, columnLocals, setLocals)
                    val setKeyHash = V0.i_2.f
                    // The key hash is written when composerImpl.O is set or the stored value
                    // differs from the current key. The same O flag also decides above between
                    // passing nodeFactory to o and calling j0.
                    if (composerImpl.O || composerImpl.K() != columnKey) {
                        O.a_2.q(columnKey, composerImpl, columnKey, setKeyHash)
                    }
                    O.a_2.r(0, columnContent, w0_2(composerImpl), composerImpl, 2058660585)
                    val titleModifier = androidx.compose.foundation.layout.b_2.j(companion, 0f, itemSpacing, 0f, 0f, 13)
                    val title = tb.j_2.b(composerImpl, 2132017356)
                    val bodyStyle = AppTypography.body
                    val textColor = ForegroundColors.primary
                    f1_2.b(
                        title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composerImpl, 48, 1572864, 65528,
                    )
                    val subscription = data as Subscription
                    // Progress is the consumed share of the maximum. For example, maximum 100 and
                    // available 25 give consumed 75 and progress 0.75. These are Doubles, so a
                    // maximum of 0 yields NaN or infinity instead of throwing.
                    val consumed = subscription.maximumBalance - subscription.availableBalance
                    val progress = consumed / subscription.maximumBalance
                    val rowModifier = androidx.compose.foundation.layout.b_2.j(companion, 0f, itemSpacing, 0f, 0f, 13)
                    // Row with the consumed and the maximum amount
                    composerImpl.U(693286680)
                    val rowPolicy = T_2.a(b0.j_2.a, A0.a_2.k, composerImpl)
                    composerImpl.U(-1323940314)
                    val rowKey = composerImpl.P
                    val rowLocals = composerImpl.p()
                    val rowContent = X_2.i(rowModifier)
                    if (!hasComposeApplier) {
                        r_2.F()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.R(composerImpl, rowPolicy, setMeasurePolicy)
                    r_2.R(composerImpl, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.K() != rowKey) {
                        O.a_2.q(rowKey, composerImpl, rowKey, setKeyHash)
                    }
                    O.a_2.r(0, rowContent, w0_2(composerImpl), composerImpl, 2058660585)
                    // A consumed value of exactly 0.0 is shown as "0". Any other value goes
                    // through NumberUtils.roundTo with 2, and either way " kWh" is appended.
                    val consumedFormatted = if (consumed == 0.0) "0" else NumberUtils.roundTo(2, consumed).toString()
                    // The consumed and maximum texts get the same U_2.a modifier with 1f, so the
                    // two amounts are set up identically within the row.
                    val consumedModifier = U_2.a(companion, 1f)
                    val consumedText = "$consumedFormatted kWh"
                    val emphasisWeight = AppFontWeights.emphasis
                    f1_2.b(
                        consumedText, consumedModifier, textColor, 0L, null, emphasisWeight, null, 0L, null, n1.f_2(5), 0L,
                        0, false, 0, 0, null, bodyStyle, composerImpl, 196608, 1572864, 64984,
                    )
                    val maximumModifier = U_2.a(companion, 1f)
                    f1_2.b(
                        tb.j_2.a(2132020005, arrayOf<Any>(subscription.maximumBalance.toInt()), composerImpl), maximumModifier,
                        textColor, 0L, null, emphasisWeight, null, 0L, null, n1.f_2(6), 0L, 0, false, 0, 0, null, bodyStyle,
                        composerImpl, 196608, 1572864, 64984,
                    )
                    O.a_2.w(composerImpl, false, true, false, false)
                    val barModifier = androidx.compose.foundation.layout.b_2.j(companion, 0f, itemSpacing, 0f, 0f, 13)
                        .f(androidx.compose.foundation.layout.c_2.a)
                    val trackColor = BackgroundColors.track
                    composerImpl.U(1157296644)
                    val progressChanged = composerImpl.g(progress)
                    var progressProvider = composerImpl.K()
                    // The progress lambda is rebuilt only when progress changed or the cached
                    // value equals n0.l.a. Otherwise the lambda from the previous pass is reused,
                    // so B0_2.b gets the same provider while progress stays the same.
                    if (progressChanged || progressProvider == n0.l.a) {
                        progressProvider = { progress.toFloat() }
                        composerImpl.g0(progressProvider)
                    }
                    composerImpl.t(false)
                    // The bar uses the text colour over trackColor and reads its value through the
                    // cached provider, converted to Float.
                    B0_2.b(progressProvider as () -> Float, barModifier, textColor, trackColor, 1, composerImpl, 48, 0)
                    val descriptionModifier = androidx.compose.foundation.layout.b_2.h(companion, 0f, itemSpacing, 1)
                    f1_2.b(
                        subscription.description, descriptionModifier, textColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, AppTypography.caption, composerImpl, 48, 1572864, 65528,
                    )
                    O.a_2.w(composerImpl, false, true, false, false)
                }
                Unit
            }
            2 -> {
                // The modifier comes from E.c_2.b with the calling composer, but it is written
                // through nodeComposer, which is taken from the w0_2 in first. The key hash uses
                // the same test as in kind 1.
                val nodeComposer = (first as w0_2).a
                val composer = second as Composer
                val compoundKey = (composer as Composer).P
                val modifier = E.c_2.b(composer, data as Modifier)
                val composerImpl = nodeComposer as Composer
                composerImpl.U(509942095)
                r_2.R(composerImpl, modifier, V0.i_2.c)
                val setKeyHash = V0.i_2.f
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    O.a_2.q(compoundKey, composerImpl, compoundKey, setKeyHash)
                }
                composerImpl.t(false)
                Unit
            }
            3 -> {
                val scope = first as K_2
                // The H_2 in second is measured with the constraints held in third. The placeable
                // is then placed through the scope, using its d and e values and an A2.b_2 built
                // from that placeable and the x_2 in data.
                val placeable = (second as H_2).r((third as o1.a_2).a)
                K_2.k(scope, placeable.d, placeable.e, A2.b_2(15, placeable, data as x_2))
            }
            4 -> {
                val composerImpl = second as Composer
                composerImpl.U(-1415685722)
                composerImpl.U(1157296644)
                val insets = data as Y_2
                // The padding modifier is cached per insets and rebuilt only when the insets
                // change or the cached value equals n0.l.a. The two U calls at the start are
                // matched by the two t(false) calls before the result is returned.
                val insetsChanged = composerImpl.g(insets)
                var paddingModifier = composerImpl.K()
                if (insetsChanged || paddingModifier == n0.l.a) {
                    paddingModifier = E_2(insets)
                    composerImpl.g0(paddingModifier)
                }
                composerImpl.t(false)
                val result = paddingModifier as E_2
                composerImpl.t(false)
                result
            }
            else -> {
                val modifier = first as Modifier
                val composerImpl = second as Composer
                composerImpl.U(-1541271084)
                val tabPosition = data as W0_2
                val tabWidth = tabPosition.b
                val easing = X.x_2.a
                // The value read as tabWidth and tabPosition.a are each animated through X.f_2.a
                // with specs built from the same arguments, 250, 0 and the easing. Both animated
                // values then feed the indicator modifier, so a change of tab moves both together.
                val widthState = X.f_2.a(tabWidth, X.c_2.q(250, 0, easing, 2), composerImpl)
                val offsetSpec = X.c_2.q(250, 0, easing, 2)
                val offsetState = X.f_2.a(tabPosition.a, offsetSpec, composerImpl)
                // The indicator modifier is built outward from the incoming modifier. It applies
                // c_2.a and then c_2.k with A0.a_2.i, then b_2.d with the animated offset, and
                // last c_2.h with the animated width.
                val indicatorModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.c_2.k(modifier.f(androidx.compose.foundation.layout.c_2.a), A0.a_2.i),
                        (offsetState.value as o1.e_2).d,
                    ),
                    (widthState.value as o1.e_2).d,
                )
                // This closes the U call made at the start of kind 5 before the indicator modifier
                // is returned.
                composerImpl.t(false)
                indicatorModifier
            }
