package app.milestone.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.network.PainterResources
import app.ui.content.AlignmentCompanion
import app.ui.content.LayoutDefaults
import foundation.Arrangements
import foundation.RowContentScope
import foundation.RowPolicyHelper
import kotlin.jvm.internal.Lambda
import layout.ComposeUi
import material.IconKt
import node.ComposeNodeFns
import outline.ComposeSteps
import runtime.Applier
import runtime.ComposeHelpers
import runtime.ComposeSlotWrapper
import runtime.ComposerCompanion

class AppBarCloseContent(
	@JvmField val action: () -> Any?,
	ignored: Int,
	@JvmField val kind: Int
) : Lambda<Any?>(3), Function3<RowContentScope, Composer, Int, Any?> {
	/**
	 * Kind picks the ActionLambda kind the click uses: 0→0, 1→7, 2→14, 3→16, 4→18, anything
	 * else→27. Kinds 0 to 4 map to Unit-returning kinds, and the default maps to 27, so a click
	 * result is never returned.
	 */
	override fun invoke(`$this$AppBarView`: RowContentScope, composer: Composer, flags: Int): Any? {
		when (kind) {
			0 -> appBarCloseBody(composer, flags, wrap = 0, action = action)
			1 -> appBarCloseBody(composer, flags, wrap = 7, action = action)
			2 -> appBarCloseBody(composer, flags, wrap = 14, action = action)
			3 -> appBarCloseBody(composer, flags, wrap = 16, action = action)
			4 -> appBarCloseBody(composer, flags, wrap = 18, action = action)
			else -> appBarCloseBody(composer, flags, wrap = 27, action = action)
		}
		return Unit
	}

	// Row holding a close icon whose click runs the action wrapped as ActionLambda(action, wrap).
	private fun appBarCloseBody(
		composer: Composer,
		flags: Int,
		wrap: Int,
		action: () -> Any?
	) {
		// Skips recomposition only when the flags show no input changed and the composer allows
		// skipping.
		if ((flags and 81) != 16 || !composer.skipping) {
			composer.startReplaceableGroup(693286680)
			val rowContent: Modifier = LayoutDefaults.baseModifier

			val horizontal = Arrangements.start
			val vertical = AlignmentCompanion.top
			val rowPolicy = RowPolicyHelper.measurePolicy(horizontal, vertical, composer)

			composer.startReplaceableGroup(-1323940314)
			val compositeKeyHash = composer.compoundKeyHash
			val localMap = composer.currentCompositionLocalMap
			val measurePolicy = rowPolicy
			val factory = ComposeNodeFns.nodeFactory
			val nodeBlock = ComposeUi.materializerOf(rowContent)
			// Nodes can only be emitted through the expected Applier; any other makes this throw.
			if (composer.applier !is Applier) {
				ComposeHelpers.invalidApplier()
				throw NullPointerException()
			}
			composer.startNode()
			if (composer.inserting) {
				composer.createNode(factory)
			} else {
				composer.useNode()
			}

			ComposeHelpers.set(composer, measurePolicy, ComposeNodeFns.setMeasurePolicy)
			ComposeHelpers.set(composer, localMap, ComposeNodeFns.setLocalMap)
			val reconcile = ComposeNodeFns.setKeyHash
			// The key hash is written on first insert or when it differs from the remembered one,
			// avoiding a redundant update.
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				ComposeSteps.applyKeyHash(
					compositeKeyHash,
					composer,
					compositeKeyHash,
					reconcile
				)
			}

			ComposeSteps.invokeMaterializer(0, nodeBlock, ComposeSlotWrapper(composer), composer, 2058660585)

			val iconSlotModifier: Modifier = androidx.compose.foundation.layout.c_2.d(rowContent, 64)
			composer.startReplaceableGroup(1157296644)
			// The click lambda is rebuilt only when action changes or nothing is remembered yet,
			// so recompositions with the same action reuse one instance.
			val changed = composer.changed(action)
			var onClick = composer.rememberedValue()
			if (changed || onClick === ComposerCompanion.empty) {
				onClick = ActionLambda(action, wrap)
				composer.updateRememberedValue(onClick)
			}
			composer.endReplaceableGroup()
			val clickParam: Modifier = androidx.compose.foundation.a_2.d(iconSlotModifier, onClick as () -> Any?)
			val paddedIcon: Modifier = androidx.compose.foundation.layout.b_2.f(clickParam, 20)

			IconKt.Icon(
				PainterResources.painterResource(composer, 2131231322),
				"Icon close",
				paddedIcon,
				0L,
				composer,
				56,
				8
			)
			// Closes the groups opened above; the opening order must stay matched by this call.
			ComposeSteps.endGroups(composer, false, true, false, false)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
