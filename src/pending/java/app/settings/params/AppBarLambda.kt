package app.settings.params

import androidx.compose.runtime.Composer
import app.engine.StringFormatter
import app.network.LoadingIndicator
import app.network.StringResources
import app.ui.content.AlignmentCompanion
import app.ui.content.LayoutDefaults
import java.util.Locale
import kotlin.jvm.internal.Lambda
import ui.foundation.Arrangements
import ui.foundation.RowPolicies
import ui.layout.LayoutMaterializer
import ui.material.TextViews
import ui.node.NodeSetters
import ui.runtime.ComposeRuntime
import ui.runtime.NodeApplier
import ui.runtime.NodeUpdater
import ui.runtime.RuntimeComposer
import app.theme2.FontWeights
import ui.theme.ThemeColors
import ui.theme.ThemeTypography

/**
 * One Lambda class serves three composable bodies, chosen by kind. The companion holds one shared
 * instance per kind.
 */
class AppBarLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {

    companion object {
        @JvmField
        val appBarView = AppBarLambda(3, 0)

        @JvmField
        val firstItem = AppBarLambda(3, 1)

        @JvmField
        val secondItem = AppBarLambda(3, 2)
    }

    override operator fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        when (kind) {
            0 -> {
                // When the change bits match and the composer can skip, the previous output is
                // kept. skipToGroupEnd keeps the group structure balanced.
                if ((changed and 0x51) == 16 && (composer as RuntimeComposer).skipping()) {
                    (composer as RuntimeComposer).skipToGroupEnd()
                } else {
                    // Row layout holding a 64-wide loading indicator.
                    val runtime = composer as RuntimeComposer
                    // Each start call here is matched by one of the end calls below, in reverse
                    // order. Adding or removing either side breaks group nesting.
                    runtime.startReplaceableGroup(693286680)
                    val modifier = LayoutDefaults.emptyModifier
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, AlignmentCompanion.top, runtime)
                    runtime.startReplaceableGroup(-1323940314)
                    val keyHash = runtime.compoundKeyHash
                    val localMap = runtime.currentCompositionLocalMap()
                    val constructor = NodeSetters.constructor
                    val content = LayoutMaterializer.materializerOf(modifier)
                    // This node can only be emitted into a tree driven by a NodeApplier.
                    if (runtime.applier !is NodeApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // New nodes are created only while inserting; on recomposition the existing
                    // node is reused.
                    runtime.startReusableNode()
                    if (runtime.inserting) {
                        runtime.createNode(constructor)
                    } else {
                        runtime.useNode()
                    }
                    ComposeRuntime.update(runtime, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntime.update(runtime, localMap, NodeSetters.setLocalValues)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when it changed, avoiding
                    // redundant node updates.
                    if (runtime.inserting || runtime.rememberedValue() != keyHash) {
                        StringFormatter.updateCompositeKeyHash(keyHash, runtime, keyHash, setKeyHash)
                    }
                    StringFormatter.applyMaterializer(0, content, NodeUpdater(runtime), runtime, 2058660585)
                    LoadingIndicator.render(runtime, androidx.compose.foundation.layout.c_2.h(modifier, 64))
                    // These four ends close the groups and the node opened above. The one with
                    // true closes the reusable node.
                    runtime.end(false)
                    runtime.end(true)
                    runtime.end(false)
                    runtime.end(false)
                }
            }

            // Kinds 1 and 2 differ only in the string resource they show.
            1 -> {
                if ((changed and 0x51) == 16 && (composer as RuntimeComposer).skipping()) {
                    (composer as RuntimeComposer).skipToGroupEnd()
                } else {
                    val base = LayoutDefaults.emptyModifier
                    val small = ThemeColors.paddingSmall
                    val modifier = androidx.compose.foundation.layout.b_2.j(base, small, small, 0.0f, ThemeColors.paddingLarge, 4)
                    // Locale.ROOT keeps the uppercasing the same on every device locale; Turkish
                    // dotted i, for example, is not applied.
                    val title = StringResources.get(composer, 2132017365).uppercase(Locale.ROOT)
                    TextViews.text(
                        title, modifier, 0L, 0L, null, FontWeights.sectionHeader, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ThemeTypography.sectionHeader, composer, 196608, 1572864, 65500
                    )
                }
            }

            else -> {
                if ((changed and 0x51) == 16 && (composer as RuntimeComposer).skipping()) {
                    (composer as RuntimeComposer).skipToGroupEnd()
                } else {
                    val base = LayoutDefaults.emptyModifier
                    val small = ThemeColors.paddingSmall
                    val modifier = androidx.compose.foundation.layout.b_2.j(base, small, small, 0.0f, ThemeColors.paddingLarge, 4)
                    val title = StringResources.get(composer, 2132017354).uppercase(Locale.ROOT)
                    TextViews.text(
                        title, modifier, 0L, 0L, null, FontWeights.sectionHeader, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ThemeTypography.sectionHeader, composer, 196608, 1572864, 65500
                    )
                }
            }
        }
        return Unit
    }
}
