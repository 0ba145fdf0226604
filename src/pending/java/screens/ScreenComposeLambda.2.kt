// The rest of ScreenComposeLambda.kt: its branches 0-13, 15-22 and 24-28 and the body of its else (the loyalty QR
// button), line for line as the first commit has them, with the imports only they use. Nothing in MActivity's
// core or in src/main/java creates those kinds (only MgmReminderDialogFragment creates kind 14 and RechargePointFragment kind 23, both in the class; kind 13 comes from
// app.network.BoxComposables, kind 12 from kind 13); their screens, binders and the lowered Compose runtime copies
// (SlotComposer, measure and gesture scopes) are outside the core and do not compile yet. They go back into the
// when of ScreenComposeLambda.invoke(), mended to plain @Composable calls, when a caller of their kind comes in.

import a1.SemanticsModifiers
import sheets.ActionSheetDialog
import pointer.PointerChange
import layout.LayoutMaterializers
import layout.MeasureOutcome
import layout.MeasureStrategy
import layout.SlotNodeState
import layout.SubcomposeScope
import node.CardLayoutBinding
import node.ComposeNodeFns
import app.ui.binding.ElectricChargeQRAlertBinding
import app.ui.binding.FormBinding
import app.ui.binding.RechargePointBinding
import app.ui.content.AlignmentCompanion
import app.ui.content.LayoutDefaults
import app.promocodes.ComposedModifierElement
import app.milestones.ui.CardContent
import app.button.SecondaryButtonStyle
import app.station.dialog.DetailsBinder
import app.station.dialog.DialogActionLambda
import app.station.dialog.FailureBinder
import app.station.dialog.PaymentOptionBinder
import app.station.dialog.RefuellingBinder
import app.linkicon.DrawableLinkIcon
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.tasks.ActionDispatcher
import app.ui.actions.LambdaDispatcher
import app.state.IncludedBinding
import app.taldetro.TaldeTroActionLambda
import app.taldetro.ListHeaderViewHolder
import app.consent.ui.WrappedCallback
import app.telemetry.SwitchCallback
import app.ui2.MenuItemContent
import app.ui2.SaveableHolders
import app.network.ItemSlot
import app.core.ModifierWrapper
import writer.AppPreferences
import app.scan.PaymentMethodResultHolder
import lazylist.CachedItem
import lazylist.CloseClickListener
import lazylist.KeyExtractor
import lazylist.LazyMeasureScope
import lazyitems.ItemSource
import bottomsheet.SheetMetrics
import app.di.AppComponent
import motion.ScrollingScope
import holders.InfoViewHolder
import material.ModelFieldListener
import material.SemanticsBlocks
import material.SheetController
import material.ThemeStyles
import runtime.ComposeHelpers
import runtime.ComposeSlotWrapper
import runtime.ComposerCompanion
import runtime.FloatCell
import runtime.NodeApplier
import runtime.SlotComposer
import runtime.ValueState
import composeutil.NodeCalls
import containers.BoxConstraintsScope
import containers.BoxLayouts
import containers.ContainerState
import containers.IndexedLambda
import containers.LayoutKeys
import geometry.PackedOffset
import velocity.VelocityRecorder
import velocity.VelocityTracking
import constraints.PackedConstraints
import lambdas.ComposableBody
import functions.ComposableFunction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.content.Context
import android.os.Build
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.EnterIxleLiaFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidHelpFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment

            /**
             * Kind 0 composes one button for ElectricChargeQRAlertFragment. In this and the other
             * composer kinds, first is the Composer and second holds its changed flags as a
             * number.
             */
            0 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                // The early return needs both the masked flags to equal 2 and the composer to
                // allow skipping. Example: 2 and 11 = 2 and 6 and 11 = 2 may skip, while 4 and 11
                // = 0 always composes. skipToGroupEnd keeps the composer's position in step with
                // the skipped content.
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val frag = tgt as ElectricChargeQRAlertFragment
                val label = frag.getString(2132019177)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                val b = arg as ElectricChargeQRAlertBinding
                // SwitchCallback tagged 6 carries the fragment and the binding to the button's
                // click.
                val callback = SwitchCallback(6, frag, b)
                val d = Dimens2
                val padding = PaddingValues(start = d.spaceMedium, end = d.spaceMedium, bottom = d.spaceLarge)
                StyledButton(label, style, 0, callback, padding, flag, 0.0f, composer, 196672, 68)
                return Unit
            }
            /**
             * Kind 1 composes the content in arg only while the slot's activeState holds true. The
             * reusable group is keyed on that boolean, so true and false reach separate groups.
             */
            1 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val f = tgt as SlotNodeState
                val state = f.activeState
                val b = state.value as Boolean
                val r = b
                comp.startReusableGroup(b)
                // The changed flag is read before the branch, because the false branch passes it
                // to deactivateToEndGroup.
                val i = comp.changedFlag(r)
                if (b) {
                    val k = arg as Function2<Any?, Any?, Any?>
                    // The content lambda is called with the composer and 0 as its flags.
                    k.invoke(comp, 0)
                } else {
                    comp.deactivateToEndGroup(i)
                }
                comp.endReusableGroup()
                return Unit
            }
            /**
             * Kind 2 composes the EnterIxleLiaFragment button. The third style argument is the
             * negation of submittingState, so it is true only while that state holds false.
             */
            2 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val frag = tgt as EnterIxleLiaFragment
                val label2 = frag.getString(2132019491)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val sub = frag.submittingState
                val subbed = sub.value as Boolean
                val style = PrimaryButtonStyle(align, size, !subbed)
                val b = arg as FormBinding
                // The click is a ComposedModifierElement holding the fragment and its FormBinding.
                val cb = ComposedModifierElement(frag, b)
                val d = Dimens2
                val padding = PaddingValues(start = d.spaceMedium, end = d.spaceMedium, bottom = d.spaceLarge)
                StyledButton(label2, style, 0, cb, padding, flag, 0.0f, composer, 196672, 68)
                return Unit
            }
            /**
             * Kind 3 composes a menu row in an ActionSheetDialog, labelled from the dialog's
             * context. Its click is an ActionDispatcher tagged 21 around the DetailsBinder, and
             * its padding is small at the top only.
             */
            3 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val dlg = tgt as ActionSheetDialog
                val cw = dlg.context
                val l = cw.getString(2132018151)
                val ori = Orientation.VERTICAL
                val icon = LinkIcon(false, null, null, 26)
                val b = arg as DetailsBinder
                val cb = ActionDispatcher(b, 21)
                val d = Dimens2
                val padding = PaddingValues(top = d.spaceSmall)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 4 composes a right-aligned button whose click is remembered. The
             * ActionDispatcher tagged 22 is built on first composition, when the slot holds empty,
             * or when changedValue sees a different FailureBinder. Otherwise the stored instance
             * is reused, so recomposition hands StyledButton the same callback.
             */
            4 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val cw = tgt as Context
                val l = cw.getString(2132018141)
                val align = ButtonAlignment.TEXT_RIGHT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                // The remembered callback lives in its own replaceable group. That group is closed
                // by the endGroup(false) right after the remember step, and the group must close
                // before StyledButton is called.
                comp.startReplaceableGroup(1157296644)
                val b = arg as FailureBinder
                val i = comp.changedValue(b)
                var k = comp.rememberedValue()
                if (i || k == empty) {
                    val fresh = ActionDispatcher(b, 22)
                    comp.updateRememberedValue(fresh)
                    k = fresh
                }
                comp.endGroup(false)
                val cb = k as Function0<Unit>
                val d = Dimens2
                val padding = PaddingValues(start = d.spaceMedium)
                StyledButton(l, style, 2131231449, cb, padding, false, 0.0f, comp, 64, 96)
                return Unit
            }
            /**
             * Kind 5 follows kind 4's remember pattern with a different label and icon. Its
             * dispatcher is tagged 23, and its medium padding is at the top instead of the start.
             */
            5 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val cw = tgt as Context
                val l = cw.getString(2132018144)
                val align = ButtonAlignment.TEXT_RIGHT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                comp.startReplaceableGroup(1157296644)
                val b = arg as FailureBinder
                val i = comp.changedValue(b)
                var k = comp.rememberedValue()
                if (i || k == empty) {
                    val fresh = ActionDispatcher(b, 23)
                    comp.updateRememberedValue(fresh)
                    k = fresh
                }
                comp.endGroup(false)
                val cb = k as Function0<Unit>
                val d = Dimens2
                val padding = PaddingValues(top = d.spaceMedium)
                StyledButton(l, style, 2131231575, cb, padding, false, 0.0f, comp, 64, 96)
                return Unit
            }
            /**
             * Kind 6 composes a payment option row. Its drawable icon receives the negation of the
             * binder's enabled flag. The click is a SwitchCallback tagged 28 holding the binder
             * and the dialog, and padding is equal on every side.
             */
            6 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val dlg = tgt as ActionSheetDialog
                val dw = dlg.context
                val l = dw.getString(2132018134)
                val ori = Orientation.VERTICAL
                val b = arg as PaymentOptionBinder
                val en = !b.enabled
                val icon = DrawableLinkIcon(2131231539, en, false)
                val cb = SwitchCallback(28, b, dlg)
                val d = Dimens2
                val rad = d.spaceSmall
                val padding = PaddingValues(rad, rad, rad, rad)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 7 matches kind 6 apart from the label and the SwitchCallback tag, which is 29
             * here.
             */
            7 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val dlg = tgt as ActionSheetDialog
                val dw = dlg.context
                val l = dw.getString(2132018138)
                val ori = Orientation.VERTICAL
                val b = arg as PaymentOptionBinder
                val en = !b.enabled
                val icon = DrawableLinkIcon(2131231539, en, false)
                val cb = SwitchCallback(29, b, dlg)
                val d = Dimens2
                val rad = d.spaceSmall
                val padding = PaddingValues(rad, rad, rad, rad)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 8 composes a refuelling row. The icon receives the negation of the
             * RefuellingBinder's enabled flag. The click is a DialogActionLambda tagged 0 over the
             * binder and the dialog.
             */
            8 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val dlg = tgt as ActionSheetDialog
                val dw = dlg.context
                val l = dw.getString(2132018135)
                val ori = Orientation.VERTICAL
                val b = arg as RefuellingBinder
                val en = !b.enabled
                val icon = DrawableLinkIcon(2131231285, en, false)
                val cb = DialogActionLambda(0, b, dlg)
                val d = Dimens2
                val rad = d.spaceSmall
                val padding = PaddingValues(rad, rad, rad, rad)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 9 matches kind 8 with its own label and icon drawable, and a DialogActionLambda
             * tagged 1.
             */
            9 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val dlg = tgt as ActionSheetDialog
                val dw = dlg.context
                val l = dw.getString(2132018137)
                val ori = Orientation.VERTICAL
                val b = arg as RefuellingBinder
                val en = !b.enabled
                val icon = DrawableLinkIcon(2131231556, en, false)
                val cb = DialogActionLambda(1, b, dlg)
                val d = Dimens2
                val rad = d.spaceSmall
                val padding = PaddingValues(rad, rad, rad, rad)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 10 handles one pointer change. It first adds the change to the velocity
             * recorder, then consumes it. Finally it writes the packed offset into arg's LongRef,
             * overwriting the previous value, so after several calls the ref holds the latest one.
             */
            10 -> {
                val scope = first as PointerChange
                val idx = second as PackedOffset
                val n = idx.packedValue
                val sc = tgt as VelocityRecorder
                VelocityTracking.addChange(sc, scope)
                scope.consume()
                val sink = arg as Ref.LongRef
                sink.element = n
                return Unit
            }
            /**
             * Kind 11 turns an absolute distance into steps. The FloatRef holds the total applied
             * so far. Example: prev 10 and dx 25 ask scrollBy for 15. If scrollBy returns 12, the
             * ref becomes 22, so a following dx of 30 asks for 8.
             */
            11 -> {
                val dx = (first as Number).toFloat()
                (second as Number).toFloat()
                val consumed = tgt as Ref.FloatRef
                val prev = consumed.element
                val delta = dx - prev
                val decay = arg as ScrollingScope
                val sum = decay.scrollBy(delta) + prev
                consumed.element = sum
                return Unit
            }
            /**
             * Kind 12 is built by kind 13. It invokes the stored content with the
             * BoxConstraintsScope as its first argument and flags 0.
             */
            12 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val content = tgt as ComposableFunction
                val scope = arg as BoxConstraintsScope
                content.invoke(scope, composer, 0)
                return Unit
            }
            /**
             * Kind 13 measures. It wraps the incoming constraints and the measure scope in a
             * BoxConstraintsScope. It then subcomposes a kind-12 lambda over that scope under the
             * slot id Unit. Finally the target MeasureStrategy measures the resulting items under
             * the same constraints.
             */
            13 -> {
                val measScope = first as SubcomposeScope
                val m = second as PackedConstraints
                val cs = m.value
                val hint = BoxConstraintsScope(cs, measScope)
                val noop = Unit
                val content = arg as ComposableBody
                val spec = ComposableBody(
                    ScreenComposeLambda(12, content, hint),
                    true,
                    -1945019079
                )
                // Subcomposing with the same slot id on every pass reuses one slot instead of
                // adding a new one each time.
                val items = measScope.subcompose(noop, spec)
                val policy = tgt as MeasureStrategy
                val geom = policy.measure(measScope, items, cs)
                return geom
            }
            /**
             * Kind 15 composes one lazy item. It looks up the item's current index by key,
             * composes the item when found, and always sets up a disposable effect keyed on that
             * key.
             */
            15 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val ke = tgt as KeyExtractor
                val q = ke.itemProvider
                val i = q.invoke() as ItemSource
                val s = arg as CachedItem
                var idx = s.lastIndex
                val n = i.itemCount()
                val key = s.key
                // The cached index is stale when it is out of range or points to another key
                if (idx >= n || !i.keyAt(idx).equals(key)) {
                    idx = i.keyIndexMap.indexOf(key)
                    if (idx != -1) s.lastIndex = idx
                }
                val hit = idx != -1
                val cond = hit
                // The reusable group is keyed on whether the key was found. A missing item
                // deactivates its group instead of composing ItemSlot.
                comp.startReusableGroup(cond)
                val hi = comp.changedFlag(hit)
                if (hit) {
                    ItemSlot(i, ke.stateHolder, idx, s.key, comp, 0)
                } else {
                    comp.deactivateToEndGroup(hi)
                }
                comp.endReusableGroup()
                // The effect is keyed on the item key, so it is set up again whenever the key
                // changes. It is given an AppComponent tagged 10 over the cached item.
                ComposeHelpers.disposableEffect(key, AppComponent(s, 10), comp)
                return Unit
            }
            /**
             * Kind 16 measures a lazy layout. It wraps the extractor and measure scope as a
             * LazyMeasureScope, re-wraps the raw constraints, and returns the measure lambda's
             * result as a MeasureOutcome.
             */
            16 -> {
                val measScope = first as SubcomposeScope
                val m = second as PackedConstraints
                val cs = m.value
                val ke = tgt as KeyExtractor
                val scope = LazyMeasureScope(ke, measScope)
                val size = PackedConstraints(cs)
                val f = arg as Function2<Any?, Any?, Any?>
                val res = f.invoke(scope, size) as MeasureOutcome
                return res
            }
            /**
             * Kind 17 remembers a saveable holder. On every composition it writes that holder into
             * the listener's holderState before the content runs, so the content reads the current
             * holder. The content gets flags 8.
             */
            17 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val b = SaveableHolders.rememberHolder(composer)
                val cfg = tgt as CloseClickListener
                val st = cfg.holderState
                st.value = b
                val content = arg as ComposableFunction
                content.invoke(cfg, composer, 8)
                return Unit
            }
            /**
             * Kind 18 receives a lower and an upper pixel value. It writes the lower one into the
             * sheet's lower bound and the upper one into its upper bound, in that order. The lower
             * value also goes into arg's FloatRef.
             */
            18 -> {
                val minPx = (first as Number).toFloat()
                val maxPx = (second as Number).toFloat()
                val sm = tgt as SheetController
                val sheet: SheetMetrics = sm.metrics
                val loGrowable = sheet.lowerBound
                val hiGrowable = sheet.upperBound
                val y = loGrowable as FloatCell
                y.setValue(minPx)
                val z = hiGrowable as FloatCell
                z.setValue(maxPx)
                val out = arg as Ref.FloatRef
                out.element = minPx
                return Unit
            }
            /**
             * Kind 19 provides the theme's content style around the lambda in arg. Its skip check
             * masks with 3 instead of 11. Example: flags 10 give 10 and 3 = 2, which may skip,
             * whereas masking with 11 would give 10 and compose.
             */
            19 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 3) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val wrapper = tgt as ThemeStyles
                val or = wrapper.contentStyle
                val marker = arg
                val f = marker as Function2<Any?, Any?, Any?>
                ModelFieldListener.provide(or, f, composer, 0)
                return Unit
            }
            /**
             * Kind 20 emits a layout node by hand. It builds the modifier, remembers a measure
             * policy, then creates a node or reuses one. It then writes the policy, the locals and
             * the key hash, materializes the modifier, and invokes the child lambda held in the
             * ValueState.
             */
            20 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 3) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val q: Modifier = LayoutDefaults.modifier
                val q2 = SemanticsModifiers.semantics(q, false, SemanticsBlocks.defaultProperties)
                val base = LayoutKeys.focusKey
                val appear = tgt as ContainerState
                val src = arg as ValueState
                val bound = ModifierWrapper.wrap(
                    q2,
                    CardContent(appear, 4)
                )
                // On SDK 33 and above, one extra wrapper built from IndexedLambda is appended to
                // the modifier. Earlier versions get the plain base modifier, so the rest of the
                // chain is the same on both.
                val look = if (Build.VERSION.SDK_INT >= 33) {
                    val listener = IndexedLambda(3, 8)
                    ModifierWrapper.wrap(q, listener)
                } else {
                    q
                }
                val full = bound.then(look)
                comp.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayouts.rememberMeasurePolicy(
                    AlignmentCompanion.defaultAlignment,
                    false,
                    comp
                )
                val v2 = comp
                comp.startReplaceableGroup(-1323940314)
                val group = v2.compoundKeyHash
                val root = v2.currentLocals()
                val factory = ComposeNodeFns.nodeConstructor
                val composable = LayoutMaterializers.modifierMaterializer(full)
                val host = v2.applier
                // Nodes are only emitted through a NodeApplier. With any other applier,
                // invalidApplier is called and an exception ends the composition of this node.
                if (host !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                v2.startReusableNode()
                val reusing = v2.inserting
                // While inserting, a new node is built with the factory. Otherwise the node
                // already in the slot is reused, and the updates below apply to it.
                if (reusing) {
                    v2.createNode(factory)
                } else {
                    v2.useNode()
                }
                ComposeHelpers.update(comp, measurePolicy, ComposeNodeFns.setMeasurePolicy)
                ComposeHelpers.update(comp, root, ComposeNodeFns.setCompositionLocals)
                val extra = ComposeNodeFns.setCompositeKeyHash
                // The key hash is written on insertion or when the remembered hash differs
                if (v2.inserting || v2.rememberedValue() != group) {
                    NodeCalls.applyKeyHash(group, comp, group, extra)
                }
                val slot = ComposeSlotWrapper(comp)
                NodeCalls.materialize(0, composable, slot, comp, 2058660585)
                val value = src.value
                val child = value as Function2<Any?, Any?, Any?>
                // The child is read from the ValueState at composition time, so a new value there
                // composes new content.
                child.invoke(comp, 0)
                // The four closing calls must mirror the openings above in reverse. Dropping or
                // reordering one leaves the composer's groups unbalanced.
                comp.endGroup(false)
                comp.endGroup(true)
                comp.endGroup(false)
                comp.endGroup(false)
                return Unit
            }
            /**
             * Kind 21 passes the list in arg to the target ComposableFunction with flags 0. Like
             * kind 19, it skips on the mask of 3.
             */
            21 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 3) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val l = arg as List<*>
                val zero = 0
                val spec = tgt as ComposableFunction
                spec.invoke(l, composer, zero)
                return Unit
            }
            /**
             * Kind 22 composes a menu row labelled from the InfoViewHolder's item view context. It
             * passes null padding with the default mask 8, and its click is a LambdaDispatcher
             * tagged 7 over the binding.
             */
            22 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val holder = tgt as InfoViewHolder
                val itm = holder.itemView
                val cw = itm.context
                val l = cw.getString(2132018481)
                val ori = Orientation.VERTICAL
                val icon = LinkIcon(false, null, null, 26)
                val b = arg as CardLayoutBinding
                val cb = LambdaDispatcher(b, 7)
                MenuItemContent(l, icon, cb, null, composer, 64, 8)
                return Unit
            }
            /**
             * Kind 24 remembers a LambdaDispatcher tagged 18 for each PaymentMethodResultHolder,
             * and builds a new one only when the holder changes or on first composition. The
             * button gets equal medium padding on every side.
             */
            24 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val frag = tgt as RfidAddPaymentMethodFragment
                val l = frag.getString(2132019766)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                comp.startReplaceableGroup(1157296644)
                val h = arg as PaymentMethodResultHolder
                val i = comp.changedValue(h)
                var k = comp.rememberedValue()
                if (i || k == empty) {
                    val fresh = LambdaDispatcher(h, 18)
                    comp.updateRememberedValue(fresh)
                    k = fresh
                }
                comp.endGroup(false)
                val cb = k as Function0<Unit>
                val d = Dimens2
                val f = d.spaceMedium
                val padding = PaddingValues(f, f, f, f)
                StyledButton(l, style, 2131231233, cb, padding, flag, 0.0f, comp, 196672, 64)
                return Unit
            }
            /**
             * Kind 25 composes the RfidHelpFragment button. Its click is a DialogActionLambda
             * tagged 27 holding the fragment and the string passed in arg. Its padding is extra
             * large at the top and large at the bottom.
             */
            25 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val frag = tgt as RfidHelpFragment
                val l = frag.getString(2132019788)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.LARGE
                val style = PrimaryButtonStyle(align, size, false)
                val idx = arg as String
                val cb = DialogActionLambda(27, frag, idx)
                val d = Dimens2
                val top = d.spaceExtraLarge
                val f = d.spaceMedium
                val padding = PaddingValues(f, top, f, d.spaceLarge)
                StyledButton(l, style, 0, cb, padding, flag, 0.0f, composer, 196672, 68)
                return Unit
            }
            /**
             * Kind 26 composes a WelcomeRfidFragment menu row. Its click is a DialogActionLambda
             * tagged 28 over the preferences and the fragment.
             */
            26 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val frag = tgt as WelcomeRfidFragment
                val l = frag.getString(2132017192)
                val ori = Orientation.VERTICAL
                val icon = LinkIcon(false, null, null, 26)
                val p = arg as AppPreferences
                val cb = DialogActionLambda(28, p, frag)
                val d = Dimens2
                val bottom = d.spaceLarge
                val padding = PaddingValues(top = d.spaceMedium, bottom = bottom)
                MenuItemContent(l, icon, cb, padding, composer, 64, 0)
                return Unit
            }
            /**
             * Kind 27 matches kind 22 for a ListHeaderViewHolder, with a LambdaDispatcher tagged
             * 26 over the included binding.
             */
            27 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val holder = tgt as ListHeaderViewHolder
                val itm = holder.itemView
                val cw = itm.context
                val l = cw.getString(2132018821)
                val ori = Orientation.VERTICAL
                val icon = LinkIcon(false, null, null, 26)
                val b = arg as IncludedBinding
                val cb = LambdaDispatcher(b, 26)
                MenuItemContent(l, icon, cb, null, composer, 64, 8)
                return Unit
            }
            /**
             * Kind 28 remembers a WrappedCallback tagged 20 around the callback in arg. arg is
             * typed as Function0, but it must be a SwitchCallback, or the cast throws
             * ClassCastException on first composition or whenever the callback changes.
             */
            28 -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val cw = tgt as Context
                val l = cw.getString(2132019239)
                val ori = Orientation.VERTICAL
                val icon = LinkIcon(false, null, null, 26)
                comp.startReplaceableGroup(1157296644)
                val fn = arg as Function0<Unit>
                val i = comp.changedValue(fn)
                var k = comp.rememberedValue()
                if (i || k == empty) {
                    val cast = fn as SwitchCallback
                    val wrapped = WrappedCallback(cast, 20)
                    comp.updateRememberedValue(wrapped)
                    k = wrapped
                }
                comp.endGroup(false)
                val cb = k as Function0<Unit>
                val d = Dimens2
                val r = d.spaceExtraSmall
                val padding = PaddingValues(r, r, r, r)
                MenuItemContent(l, icon, cb, padding, comp, 64, 0)
                return Unit
            }
            else -> {
                val composer = first as Composer
                val comp = composer as SlotComposer
                val phase = (second as Number).toInt()
                if ((phase and 11) == 2 && comp.isSkipping()) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                val fgm = tgt as LoyaltyScreenQrFragment
                val l = fgm.getString(2132018731)
                val align = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.SMALL
                val style = SecondaryButtonStyle(align, false)
                val idx = arg as String
                val cb = TaldeTroActionLambda(4, fgm, idx)
                StyledButton(l, style, 2131231233, cb, null, flag, 0.0f, composer, 196672, 80)
                return Unit
            }
