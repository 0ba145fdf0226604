/*
 * Emits a Compose layout by driving the composer directly: a column holding a header row with a
 * tappable icon, then a tinted badge image, a title, a body text and two buttons. Both layouts
 * chosen by kind follow the same order of calls. Each opens replaceable groups, builds the measure
 * policy, creates or reuses the layout node, and sets its policy, local map and key hash. It then
 * emits children and closes groups with StringFormatter.endGroups. Click callbacks are wrapped in
 * ActionRowsContentLambda instances stored in the composer's slots, so each is rebuilt only when
 * its matching callback changes.
 */
package ui.actions

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.callbacks.ActionRowsContentLambda
import app.layout.ColumnPolicies
import app.ui.content.LayoutDefaults
import app.layout.RowPolicies
import app.network.ImageResources
import app.network.StringResources
import app.recharge.DismissAndRunAction
import app.shapes.RoundedShapes
import app.text.TextViews
import ui.theme.ColorPalette
import app.theme2.Dimens2 as Dimens
import app.theme.TextStyles
import app.ui.ComposeHelpers
import app.ui.ComposeSlotWrapper
import app.ui.ComposerCompanion
import app.ui.ComposerImpl
import app.ui.StateFactory
import app.ui.content.AlignmentCompanion
import app.ui.content.ModifierCompanion
import app.ui.layout.LayoutMaterializer
import app.ui.node.ComposeNodeFns
import app.theme2.Dimens2
import app.widgets.Clipping
import app.widgets.Images
import app.ui2.SubscriptionButtons
import app.engine.StringFormatter
import graphics.ColorFilterFactory
import graphics.ColorUtils
import graphics.TintColorFilter
import graphics.brush.TextAlignment
import kotlin.jvm.internal.Lambda

/**
 * Takes kind plus three click lambdas. Each lambda is cast to Function0 here, so any other Lambda
 * type fails with ClassCastException at construction. invoke later casts each one again to
 * DismissAndRunAction.
 */
class ActionRowsContent(
    changedFlags: Int,
    kind: Int,
    onPrimaryClick: Lambda<*>,
    onSecondaryClick: Lambda<*>,
    onIconClick: Lambda<*>
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    @JvmField
    val kind: Int = kind

    /**
     * Drives the first button of either layout: the secondary-styled one when kind is 0, the
     * primary-styled one otherwise.
     */
    @JvmField
    val onPrimaryClick: Function0<*> = onPrimaryClick as Function0<*>

    /**
     * Drives the second button: primary-styled when kind is 0, secondary-styled otherwise.
     */
    @JvmField
    val onSecondaryClick: Function0<*> = onSecondaryClick as Function0<*>

    /**
     * Handed to the tappable header icon through a remembered ActionRowsContentLambda in both
     * layouts.
     */
    @JvmField
    val onIconClick: Function0<*> = onIconClick as Function0<*>

    // Column with a header row (close icon), badge, title, body and two buttons
    override fun invoke(composer: Any?, flags: Any?) {
        // Only kind 0 picks the first layout, so every other value, including unexpected ones,
        // renders the second.
        when (kind) {
            0 -> {
                composer as Composer
                // Runs the body unless the masked flags equal 2 and the composer is skipping. For
                // example, flags 6 gives 6 and 0xB = 2, so a skipping composer jumps to the group
                // end, while flags 3 gives 3 and always composes.
                if ((flags as Number).toInt() and 0xB != 2 || !(composer as ComposerImpl).skipping) {
                    // The column modifier comes from b_2.f on the default companion with
                    // Dimens.CONTENT_PADDING. contentPadding is reused below for the title and
                    // body modifiers.
                    val modifierCompanion = ModifierCompanion.DEFAULT
                    val contentPadding = Dimens.CONTENT_PADDING
                    val modifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, contentPadding)
                    val columnAlignment = AlignmentCompanion.COLUMN_ALIGNMENT
                    val composerImpl = composer as ComposerImpl
                    // Opens the first of several groups with fixed keys. The keys must stay the
                    // same on every composition, and the groups opened here stay open until the
                    // endGroups call at the end of this branch.
                    composerImpl.startReplaceableGroup(-483455358)
                    val measure = ColumnPolicies.columnMeasurePolicy(
                        LayoutDefaults.DefaultVerticalArrangement,
                        columnAlignment,
                        composerImpl
                    )
                    // Reads the composition local and the current local map before the node
                    // exists, so they can be written onto it after createNode.
                    composerImpl.startReplaceableGroup(-1323940314)
                    val localDensity = composerImpl.compositionLocal
                    val localLayoutDirection = composerImpl.currentCompositionLocalMap()
                    val factory = ComposeNodeFns.factory
                    val columnContent = LayoutMaterializer.materialize(modifier)
                    // The layout node can only be emitted into a ComposerCompanion applier. For
                    // anything else the helper reports it and composition stops with
                    // NullPointerException.
                    val validApplier = composerImpl.applier is ComposerCompanion
                    if (!validApplier) {
                        ComposeHelpers.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is emitted from the factory while inserting; otherwise the node
                    // already in place is reused.
                    composerImpl.createNode()
                    if (composerImpl.inserting) {
                        composerImpl.emitNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and local map are written on every pass that reaches
                    // here, each through its own setter handed to ComposeHelpers.setValue.
                    val measurePolicySetter = ComposeNodeFns.measurePolicySetter
                    ComposeHelpers.setValue(composerImpl, measure, measurePolicySetter)
                    val localMapSetter = ComposeNodeFns.localMapSetter
                    ComposeHelpers.setValue(composerImpl, localLayoutDirection, localMapSetter)
                    val keyHashSetter = ComposeNodeFns.keyHashSetter
                    // The key hash is reapplied only when inserting or when the remembered value
                    // differs from the composition local, so a recomposition with an unchanged
                    // local skips it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != localDensity) {
                        StringFormatter.applyKeyHash(localDensity, composerImpl, localDensity, keyHashSetter)
                    }
                    // Hands the materialized column modifier to the composer with a fresh
                    // ComposeSlotWrapper. Children emitted after this call belong to the column.
                    StringFormatter.invokeMaterializer(
                        0,
                        columnContent,
                        ComposeSlotWrapper(composerImpl),
                        composerImpl,
                        2058660585
                    )

                    // The header row modifier takes Dimens.HEADER_TOP and Dimens.HEADER_BOTTOM in
                    // the second and fourth slots, with zeros in the first and third.
                    val modifier2 = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a,
                        0.0f, Dimens.HEADER_TOP, 0.0f, Dimens.HEADER_BOTTOM, 5
                    )
                    val rowArrangement = LayoutDefaults.DefaultHorizontalArrangement
                    // Row setup repeats the column's sequence, with a row measure policy built
                    // from the default horizontal arrangement and ROW_ALIGNMENT.
                    composerImpl.startReplaceableGroup(693286680)
                    val measure2 = RowPolicies.rowMeasurePolicy(
                        rowArrangement,
                        AlignmentCompanion.ROW_ALIGNMENT,
                        composerImpl
                    )
                    composerImpl.startReplaceableGroup(-1323940314)
                    val localDensity2 = composerImpl.compositionLocal
                    val localViewConfiguration = composerImpl.currentCompositionLocalMap()
                    val rowContent = LayoutMaterializer.materialize(modifier2)
                    // Reuses the applier result computed for the column instead of testing again.
                    if (!validApplier) {
                        ComposeHelpers.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.createNode()
                    if (composerImpl.inserting) {
                        composerImpl.emitNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.setValue(composerImpl, measure2, measurePolicySetter)
                    ComposeHelpers.setValue(composerImpl, localViewConfiguration, localMapSetter)
                    // Uses the same key-hash rule as the column, compared against the row's own
                    // composition local.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != localDensity2) {
                        StringFormatter.applyKeyHash(localDensity2, composerImpl, localDensity2, keyHashSetter)
                    }
                    StringFormatter.invokeMaterializer(
                        0,
                        rowContent,
                        ComposeSlotWrapper(composerImpl),
                        composerImpl,
                        2058660585
                    )

                    // The icon's modifier starts from c_2.d with 24.0f on the default companion.
                    val modifier4 = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 24.0f)
                    // The wrapper is rebuilt only when onIconClick changed or the slot still holds
                    // StateFactory.EMPTY, as on first composition. Otherwise the stored instance
                    // is reused.
                    composerImpl.startReplaceableGroup(1157296644)
                    val cached = composerImpl.changed(onIconClick)
                    var resolve = composerImpl.rememberedValue()
                    val event = StateFactory.EMPTY
                    if (cached || resolve === event) {
                        // Uses tag 18 here, with 19 and 20 for the buttons. onIconClick must be a
                        // DismissAndRunAction or this cast throws ClassCastException.
                        resolve = ActionRowsContentLambda(onIconClick as DismissAndRunAction, 18)
                        composerImpl.updateRememberedValue(resolve)
                    }
                    // Closes the remember group before the icon is drawn, keeping the group it
                    // opened balanced.
                    composerImpl.endReplaceableGroup(false)
                    // painter is built from modifier4 and the remembered callback. It is passed in
                    // the argument where the badge call passes its modifier.
                    val painter = androidx.compose.foundation.a_2.d(modifier4, resolve as Function0<*>)
                    Images.image(
                        ImageResources.painter(composerImpl, 2131231322),
                        "",
                        painter,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        56,
                        120
                    )
                    // Closes the header row's groups and node, so the badge, texts and buttons
                    // that follow are children of the column.
                    StringFormatter.endGroups(composerImpl, false, true, false, false)

                    // The badge modifier chains c_2.d with 40.0f, then Clipping.clip to
                    // RoundedShapes.rounded(20), then a_2.b with IconBorder_20 and DEFAULT_SHAPE,
                    // then b_2.f with 12.0f. Each call wraps the one inside it, so changing the
                    // nesting changes the order.
                    val modifier5 = androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.a_2.b(
                            Clipping.clip(
                                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 40.0f),
                                RoundedShapes.rounded(20)
                            ),
                            ColorPalette.IconBorder_20,
                            ColorUtils.DEFAULT_SHAPE
                        ),
                        12.0f
                    )
                    val bitmap = ImageResources.painter(composerImpl, 2131231666)
                    val tint = ColorPalette.Brand
                    val colorFilter: ColorFilter
                    // From API 29 the filter comes from ColorFilterFactory. Older devices get a
                    // PorterDuffColorFilter built from the tint's ARGB int and the PorterDuff mode
                    // for the same code 5, so both paths use one mode code.
                    if (Build.VERSION.SDK_INT >= 29) {
                        colorFilter = ColorFilterFactory.INSTANCE.create(tint, 5)
                    } else {
                        val argb = ColorUtils.toArgb(tint)
                        val mode = ColorUtils.toPorterDuffMode(5)
                        colorFilter = PorterDuffColorFilter(argb, mode)
                    }
                    // TintColorFilter keeps the tint, mode code and platform filter together. It
                    // is passed where the header icon passes null.
                    Images.image(
                        bitmap,
                        "",
                        modifier5,
                        null,
                        null,
                        0.0f,
                        TintColorFilter(tint, 5, colorFilter),
                        composerImpl,
                        1572920,
                        56
                    )

                    // Title and body use identical modifiers with contentPadding in the second
                    // slot and TextAlignment(3). They differ only in string resource and
                    // TextStyles entry.
                    val modifier6 = androidx.compose.foundation.layout.b_2.j(
                        modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13
                    )
                    val str = StringResources.string(composerImpl, 2132020176)
                    TextViews.text(
                        str, modifier6, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        TextStyles.title, composerImpl, 48, 1572864, 65020
                    )
                    val modifier7 = androidx.compose.foundation.layout.b_2.j(
                        modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13
                    )
                    val aligned = StringResources.string(composerImpl, 2132020175)
                    TextViews.text(
                        aligned, modifier7, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        TextStyles.body, composerImpl, 48, 1572864, 65020
                    )

                    // In this layout the first button uses SecondaryButtonStyle yet runs
                    // onPrimaryClick. The name str2 holds that style, not a string.
                    val msg = StringResources.string(composerImpl, 2132017236)
                    val alignment = ButtonAlignment.TEXT_LEFT
                    val size = ButtonSize.LARGE
                    val str2 = SecondaryButtonStyle(alignment, false)
                    // Uses the same remember pattern as the icon, keyed on onPrimaryClick and
                    // reusing the EMPTY sentinel read earlier; the changed flag is held in
                    // layoutDirection.
                    composerImpl.startReplaceableGroup(1157296644)
                    val layoutDirection = composerImpl.changed(onPrimaryClick)
                    var dp1 = composerImpl.rememberedValue()
                    if (layoutDirection || dp1 === event) {
                        dp1 = ActionRowsContentLambda(onPrimaryClick as DismissAndRunAction, 19)
                        composerImpl.updateRememberedValue(dp1)
                    }
                    composerImpl.endReplaceableGroup(false)
                    // Dimens2.TOP_GAP goes in the second slot of this button's b_2.b modifier.
                    SubscriptionButtons.button(
                        msg,
                        str2,
                        0,
                        dp1 as Function0<*>,
                        androidx.compose.foundation.layout.b_2.b(0.0f, Dimens2.TOP_GAP, 0.0f, 0.0f, 13),
                        true,
                        0.0f,
                        composerImpl,
                        196672,
                        68
                    )

                    // nestedScrollNode holds the second button's label. This button takes
                    // PrimaryButtonStyle with ButtonSize.LARGE, a size that SecondaryButtonStyle
                    // has no slot for, and it runs onSecondaryClick.
                    val nestedScrollNode = StringResources.string(composerImpl, 2132020177)
                    val str4 = PrimaryButtonStyle(alignment, size, false)
                    composerImpl.startReplaceableGroup(1157296644)
                    val grouping = composerImpl.changed(onSecondaryClick)
                    var lhs2 = composerImpl.rememberedValue()
                    if (grouping || lhs2 === event) {
                        lhs2 = ActionRowsContentLambda(onSecondaryClick as DismissAndRunAction, 20)
                        composerImpl.updateRememberedValue(lhs2)
                    }
                    composerImpl.endReplaceableGroup(false)
                    // Its b_2.b modifier takes Dimens2.BUTTON_GAP in the second slot and
                    // Dimens2.BOTTOM_GAP in the fourth.
                    SubscriptionButtons.button(
                        nestedScrollNode,
                        str4,
                        0,
                        lhs2 as Function0<*>,
                        androidx.compose.foundation.layout.b_2.b(0.0f, Dimens2.BUTTON_GAP, 0.0f, Dimens2.BOTTOM_GAP, 5),
                        true,
                        0.0f,
                        composerImpl,
                        196672,
                        68
                    )

                    // Closes the column's groups and node opened at the top of the branch. Without
                    // it the groups opened there would be left open.
                    StringFormatter.endGroups(composerImpl, false, true, false, false)
                } else (composer as ComposerImpl).skipToGroupEnd()
            }

            else -> {
                composer as Composer
                // Same skip rule as the first layout.
                if ((flags as Number).toInt() and 0xB != 2 || !(composer as ComposerImpl).skipping) {
                    val modifierCompanion = ModifierCompanion.DEFAULT
                    val contentPadding = Dimens.CONTENT_PADDING
                    // Unlike the first layout, the column modifier wraps b_2.f in a_2.b with
                    // ColorPalette.Background_4 and DEFAULT_SHAPE.
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.f(modifierCompanion, contentPadding),
                        ColorPalette.Background_4,
                        ColorUtils.DEFAULT_SHAPE
                    )
                    val columnAlignment = AlignmentCompanion.COLUMN_ALIGNMENT
                    val composerImpl = composer as ComposerImpl
                    // From here through the header row, the groups, node creation and setters
                    // follow the same order as the first layout, and the same balance rules apply.
                    composerImpl.startReplaceableGroup(-483455358)
                    val measure = ColumnPolicies.columnMeasurePolicy(
                        LayoutDefaults.DefaultVerticalArrangement,
                        columnAlignment,
                        composerImpl
                    )
                    composerImpl.startReplaceableGroup(-1323940314)
                    val localDensity = composerImpl.compositionLocal
                    val localLayoutDirection = composerImpl.currentCompositionLocalMap()
                    val factory = ComposeNodeFns.factory
                    val columnContent = LayoutMaterializer.materialize(modifier)
                    val validApplier = composerImpl.applier is ComposerCompanion
                    if (!validApplier) {
                        ComposeHelpers.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.createNode()
                    if (composerImpl.inserting) {
                        composerImpl.emitNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val measurePolicySetter = ComposeNodeFns.measurePolicySetter
                    ComposeHelpers.setValue(composerImpl, measure, measurePolicySetter)
                    val localMapSetter = ComposeNodeFns.localMapSetter
                    ComposeHelpers.setValue(composerImpl, localLayoutDirection, localMapSetter)
                    val keyHashSetter = ComposeNodeFns.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != localDensity) {
                        StringFormatter.applyKeyHash(localDensity, composerImpl, localDensity, keyHashSetter)
                    }
                    StringFormatter.invokeMaterializer(
                        0,
                        columnContent,
                        ComposeSlotWrapper(composerImpl),
                        composerImpl,
                        2058660585
                    )

                    val modifier3 = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.a,
                        0.0f, Dimens.HEADER_TOP, 0.0f, Dimens.HEADER_BOTTOM, 5
                    )
                    val rowArrangement = LayoutDefaults.DefaultHorizontalArrangement
                    composerImpl.startReplaceableGroup(693286680)
                    val measure2 = RowPolicies.rowMeasurePolicy(
                        rowArrangement,
                        AlignmentCompanion.ROW_ALIGNMENT,
                        composerImpl
                    )
                    composerImpl.startReplaceableGroup(-1323940314)
                    val localDensity2 = composerImpl.compositionLocal
                    val localViewConfiguration = composerImpl.currentCompositionLocalMap()
                    val rowContent = LayoutMaterializer.materialize(modifier3)
                    if (!validApplier) {
                        ComposeHelpers.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.createNode()
                    if (composerImpl.inserting) {
                        composerImpl.emitNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.setValue(composerImpl, measure2, measurePolicySetter)
                    ComposeHelpers.setValue(composerImpl, localViewConfiguration, localMapSetter)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != localDensity2) {
                        StringFormatter.applyKeyHash(localDensity2, composerImpl, localDensity2, keyHashSetter)
                    }
                    StringFormatter.invokeMaterializer(
                        0,
                        rowContent,
                        ComposeSlotWrapper(composerImpl),
                        composerImpl,
                        2058660585
                    )

                    // The header icon uses the same 24.0f c_2.d modifier and image resource as in
                    // the first layout, with tag 25 on its wrapper.
                    val modifier5 = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 24.0f)
                    composerImpl.startReplaceableGroup(1157296644)
                    val cached = composerImpl.changed(onIconClick)
                    var resolve = composerImpl.rememberedValue()
                    val event = StateFactory.EMPTY
                    if (cached || resolve === event) {
                        resolve = ActionRowsContentLambda(onIconClick as DismissAndRunAction, 25)
                        composerImpl.updateRememberedValue(resolve)
                    }
                    composerImpl.endReplaceableGroup(false)
                    val painter = androidx.compose.foundation.a_2.d(modifier5, resolve as Function0<*>)
                    Images.image(
                        ImageResources.painter(composerImpl, 2131231322),
                        "",
                        painter,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        56,
                        120
                    )
                    StringFormatter.endGroups(composerImpl, false, true, false, false)

                    // The badge here is a plain 30.0f c_2.d image with no clip, a_2.b or b_2.f
                    // around it, tinted with ColorPalette.UpsellIcon.
                    val modifier6 = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 30.0f)
                    val bitmap = ImageResources.painter(composerImpl, 2131231393)
                    val tint = ColorPalette.UpsellIcon
                    val colorFilter: ColorFilter
                    // Same API 29 split for building the color filter as the first layout.
                    if (Build.VERSION.SDK_INT >= 29) {
                        colorFilter = ColorFilterFactory.INSTANCE.create(tint, 5)
                    } else {
                        val argb = ColorUtils.toArgb(tint)
                        val mode = ColorUtils.toPorterDuffMode(5)
                        colorFilter = PorterDuffColorFilter(argb, mode)
                    }
                    Images.image(
                        bitmap,
                        "",
                        modifier6,
                        null,
                        null,
                        0.0f,
                        TintColorFilter(tint, 5, colorFilter),
                        composerImpl,
                        1573304,
                        56
                    )

                    val modifier7 = androidx.compose.foundation.layout.b_2.j(
                        modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13
                    )
                    // Title and body read different string resources from the first layout but
                    // share its modifiers, alignment and TextStyles.
                    val aligned = StringResources.string(composerImpl, 2132019908)
                    TextViews.text(
                        aligned, modifier7, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        TextStyles.title, composerImpl, 48, 1572864, 65020
                    )
                    val modifier8 = androidx.compose.foundation.layout.b_2.j(
                        modifierCompanion, 0.0f, contentPadding, 0.0f, 0.0f, 13
                    )
                    val msg = StringResources.string(composerImpl, 2132019906)
                    TextViews.text(
                        msg, modifier8, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        TextStyles.body, composerImpl, 48, 1572864, 65020
                    )

                    // Button order is flipped relative to the first layout: the first button here
                    // is primary-styled and runs onPrimaryClick through tag 26.
                    val insert = StringResources.string(composerImpl, 2132019907)
                    val candidate = ButtonAlignment.TEXT_LEFT
                    val value2 = ButtonSize.LARGE
                    val str = PrimaryButtonStyle(candidate, value2, false)
                    composerImpl.startReplaceableGroup(1157296644)
                    val layoutDirection = composerImpl.changed(onPrimaryClick)
                    var dp1 = composerImpl.rememberedValue()
                    if (layoutDirection || dp1 === event) {
                        dp1 = ActionRowsContentLambda(onPrimaryClick as DismissAndRunAction, 26)
                        composerImpl.updateRememberedValue(dp1)
                    }
                    composerImpl.endReplaceableGroup(false)
                    // gap is passed in both the second and fourth slots of the b_2.b modifier.
                    val gap = Dimens2.BUTTON_GAP
                    SubscriptionButtons.button(
                        insert,
                        str,
                        0,
                        dp1 as Function0<*>,
                        androidx.compose.foundation.layout.b_2.b(0.0f, gap, 0.0f, gap, 5),
                        true,
                        0.0f,
                        composerImpl,
                        196672,
                        68
                    )

                    // The last button is secondary-styled and runs onSecondaryClick through tag
                    // 27. It passes null where the other buttons pass a modifier, with 84 as the
                    // final int instead of 68.
                    val msg2 = StringResources.string(composerImpl, 2132019905)
                    val str2 = SecondaryButtonStyle(candidate, false)
                    composerImpl.startReplaceableGroup(1157296644)
                    val source = composerImpl.changed(onSecondaryClick)
                    var dp2 = composerImpl.rememberedValue()
                    if (source || dp2 === event) {
                        dp2 = ActionRowsContentLambda(onSecondaryClick as DismissAndRunAction, 27)
                        composerImpl.updateRememberedValue(dp2)
                    }
                    composerImpl.endReplaceableGroup(false)
                    SubscriptionButtons.button(
                        msg2,
                        str2,
                        0,
                        dp2 as Function0<*>,
                        null,
                        true,
                        0.0f,
                        composerImpl,
                        196672,
                        84
                    )
                    // Closes the column for this layout, matching the groups opened at the top of
                    // the branch.
                    StringFormatter.endGroups(composerImpl, false, true, false, false)
                } else (composer as ComposerImpl).skipToGroupEnd()
            }
        }

    }
}
