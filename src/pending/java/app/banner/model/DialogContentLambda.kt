/*
 * Draws one of three composable contents chosen by variant, reading four untyped slots whose
 * meaning changes per variant. Variant 0 lays out a banner in a constraint layout: an image tied
 * to its ref through ConstraintLambda, then a column constrained against that image ref holding
 * the banner's details, title, body, link and button, each only when present. Variant 1 draws a
 * large primary button whose click runs an ActionFunction over a bottom sheet, options and a
 * callback. Any other variant draws a similar button over home actions, preferences and an alert
 * dialog. Each branch tests the changed mask and the skipping state before drawing.
 */
package app.banner.model

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.compose.runtime.Composer
import app.animation2.ImageDataSource
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.ConstrainBlock
import app.button.PrimaryButtonStyle
import app.home.HomeActions
import app.linkicon.LinkIcon
import app.milestone.detail.ActionFunction
import n0.r_2
import n0.w0_2
import options.ActionOptions
import sheet.BottomSheetDialog
import app.theme2.Dimens2
import app.theme2.TextStyles
import app.ui2.DataSourceImage
import app.ui2.MenuItemContent
import app.ui2.SubscriptionButtons
import app.engine.StringFormatter
import writer.AppPreferences

/**
 * Composable content chosen by [variant]: the illustration banner body, the bottom sheet button
 * or the update dialog button.
 */
class DialogContentLambda : (Composer, Int) -> Unit {
    /**
     * Slot meaning depends on variant: for 0, first is the layout state, third the BannerItem and
     * fourth the BannerColors, with second unread; for 1, an Activity, BottomSheetDialog,
     * ActionOptions and callback; otherwise Context, HomeActions, AppPreferences and AlertDialog.
     * Casts happen only in invoke, so a wrong type fails there with ClassCastException.
     */
    val variant: Int
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(context: Context, preferences: AppPreferences, homeActions: HomeActions, dialog: AlertDialog) {
        // Always picks the alert-dialog branch; homeActions goes to second and preferences to
        // third, unlike the parameter order, which matches the casts in that branch.
        variant = 2
        first = context
        third = preferences
        second = homeActions
        fourth = dialog
    }

    /**
     * Lets the caller choose any variant; nothing checks that the slot types suit it.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // (changed and 11) xor 2 is zero exactly when the masked bits equal 2, the test
                // the other branches write with ==; changed 2 or 6 passes, 3 does not, and only a
                // pass with skipping true leads to P() instead of drawing.
                if (((changed and 11) xor 2) == 0 && composer.skipping) {
                    composer.P()
                } else {
                    // The layout state is reset before refs are taken, and the helper from d8.d_2
                    // is built once and cached in layoutState.b for later invocations.
                    val layoutState = first as s1.n_2
                    layoutState.a.clear()
                    layoutState.c = 0
                    var refs = layoutState.b
                    if (refs == null) {
                        refs = d8.d_2(layoutState)
                        layoutState.b = refs
                    }
                    val refsState = refs.e as s1.n_2
                    // Refs are handed out in call order: the first goes to the image and the
                    // second to the text column, so swapping these lines swaps which element each
                    // constraint set targets.
                    val imageRef = refsState.b()
                    val contentRef = refsState.b()
                    val modifierCompanion = A0.j_2.d
                    // The image modifier takes 104f and is tied to imageRef with ConstraintLambda,
                    // which links it to the parent's anchors.
                    val imageModifier = s1.n_2.a(
                        androidx.compose.foundation.layout.c_2.h(modifierCompanion, 104f),
                        imageRef,
                        ConstraintLambda
                    )
                    val composerImpl = composer as Composer
                    composerImpl.U(-483455358)
                    val topArrangement = b0.j_2.c
                    val startAlignment = A0.a_2.m
                    val columnPolicy = b0.u_2.a(topArrangement, startAlignment, composerImpl)
                    composerImpl.U(-1323940314)
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.p()
                    val nodeConstructor = V0.i_2.b
                    val materialized = T0.X_2.i(imageModifier)
                    // Computed once and reused for the second layout; when the composer's field a
                    // is not an n0.d_2, r_2.F() runs and a NullPointerException is thrown.
                    val hasApplier = composerImpl.a is n0.d_2
                    if (!hasApplier) {
                        r_2.F()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    // O chooses between o(nodeConstructor) and j0(); the content column repeats
                    // the same choice.
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = V0.i_2.e
                    r_2.R(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = V0.i_2.d
                    r_2.R(composerImpl, localMap, setLocalMap)
                    val setCompositeKey = V0.i_2.f
                    // The composite key is pushed only when O is set or K() differs from the key
                    // read before this node.
                    if (composerImpl.O || composerImpl.K() != compositeKey) {
                        StringFormatter.updateCompositeKey(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    StringFormatter.applyMaterialized(0, materialized, w0_2(composerImpl), composerImpl, 2058660585)
                    // Passes 130f with mask 11 for the image size; the image comes from the banner
                    // in the third slot, scaled with T0.i_2.c.
                    val imageSizeModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 0.0f, 130f, 11)
                    val banner = third as BannerItem
                    DataSourceImage.DataSourceImage(
                        imageSizeModifier,
                        ImageDataSource.scaled(banner.image, T0.i_2.c),
                        null,
                        null,
                        false,
                        composerImpl,
                        390,
                        24
                    )
                    StringFormatter.endGroups(composerImpl, false, true, false, false)
                    val fill = androidx.compose.foundation.layout.c_2.a
                    composerImpl.U(1157296644)
                    val imageRefChanged = composerImpl.g(imageRef)
                    // The constrain block is cached: a new ConstrainBlock(imageRef, 2) is built
                    // and stored with g0 only when g reports imageRef changed or the cached value
                    // equals the n0.l.a marker; otherwise the stored block is reused.
                    var constrainBlock: Any? = composerImpl.K()
                    if (imageRefChanged || constrainBlock == n0.l.a) {
                        constrainBlock = ConstrainBlock(imageRef, 2)
                        composerImpl.g0(constrainBlock)
                    }
                    composerImpl.t(false)
                    val contentModifier = s1.n_2.a(fill, contentRef, constrainBlock as Function1<s1.f_2, Unit>)
                    // One spacing value serves twice: as the column's first padding argument and
                    // as the gap given to b0.f_2.
                    val spacing: Float = Dimens2.contentSpacing
                    val paddedModifier = androidx.compose.foundation.layout.b_2.j(contentModifier, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val horizontal = b0.i_2()
                    val spacedArrangement = b0.f_2(spacing, false, horizontal)
                    composerImpl.U(-483455358)
                    val contentPolicy = b0.u_2.a(spacedArrangement, startAlignment, composerImpl)
                    composerImpl.U(-1323940314)
                    val contentKey = composerImpl.P
                    val contentLocalMap = composerImpl.p()
                    val contentMaterialized = T0.X_2.i(paddedModifier)
                    // Reuses the applier check from the image layout, so both nodes fail the same
                    // way.
                    if (!hasApplier) {
                        r_2.F()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.o(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    r_2.R(composerImpl, contentPolicy, setMeasurePolicy)
                    r_2.R(composerImpl, contentLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != contentKey) {
                        StringFormatter.updateCompositeKey(contentKey, composerImpl, contentKey, setCompositeKey)
                    }
                    StringFormatter.applyMaterialized(0, contentMaterialized, w0_2(composerImpl), composerImpl, 2058660585)
                    // Texts come in fixed order, details, title then body, each with its own color
                    // and style; a null field drops only its text, so a banner with only a title
                    // shows one line. Each is bracketed by U with its own key and t(false) whether
                    // drawn or not.
                    val details = banner.details
                    composerImpl.U(-1008617699)
                    val colors = fourth as BannerColors
                    if (details != null) {
                        l0.f1_2.b(
                            details, null, colors.detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, TextStyles.bodyStyle, composerImpl, 0, 1572864, 65530
                        )
                    }
                    composerImpl.t(false)
                    val title = banner.title
                    composerImpl.U(-1008617410)
                    if (title != null) {
                        l0.f1_2.b(
                            title, null, colors.titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, TextStyles.titleStyle, composerImpl, 0, 1572864, 65530
                        )
                    }
                    composerImpl.t(false)
                    val body = banner.body
                    composerImpl.U(-1008617125)
                    if (body != null) {
                        l0.f1_2.b(
                            body, null, colors.bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, TextStyles.subtitleStyle, composerImpl, 0, 1572864, 65530
                        )
                    }
                    composerImpl.t(false)
                    val link = banner.link
                    composerImpl.U(-1008616846)
                    if (link != null) {
                        // The icon's first argument is the inverse of isEnabled, so a disabled
                        // banner passes true; start and end icons pass through as given.
                        val linkIcon = LinkIcon(!banner.isEnabled, link.startIcon, link.endIcon, 4)
                        MenuItemContent.MenuItemContent(link.text, linkIcon, link.onClick, null, composerImpl, 64, 8)
                    }
                    composerImpl.t(false)
                    val button = banner.button
                    composerImpl.U(-1550407899)
                    // The button comes last in the column, drawn from the text, style, icon and
                    // click handler of ButtonCardThumbnail.
                    if (button != null) {
                        SubscriptionButtons.StyledButton(
                            button.text,
                            button.style,
                            button.icon,
                            button.onClick,
                            null,
                            false,
                            0.0f,
                            composerImpl,
                            64,
                            112
                        )
                    }
                    StringFormatter.endGroups(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                }
            }
            1 -> {
                // Same mask test as variant 0.
                if ((11 and changed) == 2 && composer.skipping) {
                    composer.P()
                } else {
                    // The title comes from the Activity; the button is LARGE, TEXT_LEFT, not
                    // loading, with icon 0, and its click runs ActionFunction over the sheet,
                    // options and callback with 10 last.
                    val title: String = (first as Activity).getString(2132017484)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val dialog = second as BottomSheetDialog
                    val options = third as ActionOptions
                    val callback = fourth as Function1<Any?, Any?>
                    // Only this branch passes a modifier, built with Dimens2.buttonTopSpacing as
                    // its second argument.
                    SubscriptionButtons.StyledButton(
                        title,
                        style,
                        0,
                        ActionFunction(dialog, options, callback, 10),
                        androidx.compose.foundation.layout.b_2.b(0.0f, Dimens2.buttonTopSpacing, 0.0f, 0.0f, 13),
                        true,
                        0.0f,
                        composer,
                        196672,
                        68
                    )
                }
            }
            else -> {
                // Every variant besides 0 and 1 lands here, including the 2 set by the
                // four-argument constructor.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.P()
                } else {
                    // Same style as variant 1 without a modifier; the click runs ActionFunction
                    // over preferences, home actions and the dialog with 17 last.
                    val title: String = (first as Context).getString(2132019507)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val homeActions = second as HomeActions
                    val preferences = third as AppPreferences
                    val dialog = fourth as AlertDialog
                    SubscriptionButtons.StyledButton(
                        title,
                        style,
                        0,
                        ActionFunction(preferences, homeActions, dialog, 17),
                        null,
                        true,
                        0.0f,
                        composer,
                        196672,
                        84
                    )
                }
            }
        }
    }
}
