// Rest of ActionDispatcher (app/tasks/ActionDispatcher.kt), line for line as the first commit has them, with the imports only they
// use: its branches 2-5, 8-12, 14, 16, 19, 20 and 25-28 (merged library lambdas nothing in the app creates), then its branches 1,
// 7, 13, 15, 17 and 21-24. Nothing in MActivity's core or in src/main/java creates those kinds (21-23 come only from
// ScreenComposeLambda branches that wait in ScreenComposeLambda.2.kt); their screens and holders are outside the core and don't
// compile yet. These lines go back into the when of that class if a caller of their kind comes in.
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.foundation.gestures.ModifierLocalScrollableContainer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalView
import java.io.File
import java.util.HashSet
import kotlin.jvm.internal.Ref
import clocks.ContextLookup
import fileops.FileAction
import focus.FocusDirections
import focus.FocusTarget
import foundation.ClickableNode
import foundation.FocusContainerNode
import geometry.Bounds
import gestures.BringIntoViewNode
import gestures.LocalConsumerNode
import gestures.ScrollableNode
import gestures.ScrollingNode
import gestures.ViewRequest
import helpers.FileSafety
import helpers.FocusActions
import helpers.FocusSearch
import layout.DelegateOwner
import layout.SlotState
import locals.FocusTraversal
import locals.LocalKey
import logcalls.LoggerCalls
import com.datadog.android.api.InternalLogger.Level as LogLevel
import com.datadog.android.api.InternalLogger.Target as LogTarget
import app.batch.ErrorMessageSupplier
import androidx.compose.ui.Modifier.Node as ModifierNode
import nodetree.CompatNode
import nodetree.Coordinator
import nodetree.DelegatingModifierNode
import nodetree.LayoutDelegate
import nodetree.MeasureDelegate
import nodetree.NodeUtils
import persistence.DirectoryCheck
import platform.PlatformLocals
import scopes.CoroutineScope
import storage.DeferredCall
import storage.FileMoveTask
import vectors.NodeVector
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.DetailPromotionalCodeFragment
import com.welnevo.xmartplace.new_architecture.features.support.presentation.SupportSendFragment
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherQrFragment
import com.welnevo.xmartplace.ui.screen.webservice3ds.PaymentErrorFragment
import androidx.lifecycle.viewModelScope
import callbacks.ActionHolder
import callbacks.CallbackHolder
import databinding.SupportSendBinding
import app.error.UnknownAppError
import helpers.NavHelpers
import scopes.CoroutineBuilders
import shared.EventFactory
import support.SendSupportTask
import validation.Validators
import app.dialog.ViewExtensions
            /**
             * Branches of a one-argument dispatcher: each kind casts target to the type it
             * expects, runs one job and returns Unit, a Boolean or a looked-up value. The first
             * group drives Compose layout, focus, scroll and bring-into-view nodes, invokes stored
             * callbacks and moves a directory's files, logging each directory failure before
             * returning false. The last group, kinds 1, 7, 13, 15, 17 and 21 to 24, runs screen
             * actions such as saving terms, validating and sending a support form, analytics and
             * popping the navigation back stack. A target of the wrong type fails at the cast.
             */
            2 -> {
                val measure = target as DelegateOwner
                val state = measure.state()
                // Slots are refreshed only when activeCount differs from the root's child count;
                // for example, 3 active against 4 children flags every slot for recomposition and,
                // unless a measure is already pending, requests a remeasure.
                val size = state.root.childNodes().size
                if (state.activeCount != size) {
                    for (editor in state.slots.entries) {
                        (editor.value as SlotState).forceRecompose = true
                    }
                    if (!state.root.layoutDelegate.measurePending) {
                        LayoutNode.requestRemeasureDefault(state.root, false, 3)
                    }
                }
                return Unit
            }
            3 -> {
                val task = target as FileMoveTask
                with(task) {
                    // Everything in this block runs only when srcDir exists; a missing srcDir
                    // falls through to the INFO log at the end and returns true.
                    if (FileSafety.existsSafe(srcDir, orchestrator.internalLogger)) {
                        // When srcDir exists but fails DirectoryCheck, the failure is logged at
                        // ERROR to the maintainer and telemetry targets and the move stops with
                        // false.
                        val exists = FileSafety.safeCall(srcDir, false, orchestrator.internalLogger, DirectoryCheck.INSTANCE) as Boolean
                        if (!exists) {
                            LoggerCalls.logToTargets(
                                orchestrator.internalLogger, LogLevel.ERROR,
                                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                                ErrorMessageSupplier(srcDir, 8), null, 56
                            )
                            return false
                        }
                        // destDir is created when missing; when it already exists it must pass the
                        // same DirectoryCheck as srcDir, otherwise the move fails before any child
                        // is touched.
                        if (!FileSafety.existsSafe(destDir, orchestrator.internalLogger)) {
                            if (!FileSafety.mkdirsSafe(destDir, orchestrator.internalLogger)) {
                                LoggerCalls.logToTargets(
                                    orchestrator.internalLogger, LogLevel.ERROR,
                                    listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                                    ErrorMessageSupplier(srcDir, 9), null, 56
                                )
                                return false
                            }
                        } else {
                            val destExists = FileSafety.safeCall(destDir, false, orchestrator.internalLogger, DirectoryCheck.INSTANCE) as Boolean
                            if (!destExists) {
                                LoggerCalls.logToTargets(
                                    orchestrator.internalLogger, LogLevel.ERROR,
                                    listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                                    ErrorMessageSupplier(destDir, 10), null, 56
                                )
                                return false
                            }
                        }
                        // A null listing is treated as an empty directory, so the loop is skipped
                        // and the move ends in true.
                        val srcFiles = FileSafety.listFilesSafe(srcDir, orchestrator.internalLogger) ?: arrayOf<File>()
                        for (child in srcFiles) {
                            // Each child is passed to a FileAction aimed at destDir plus the
                            // child's name; the first child for which this yields false stops the
                            // loop with false, with no log here and no undo of the children
                            // already handled.
                            if (FileSafety.safeCall(child, false, orchestrator.internalLogger, FileAction(File(destDir, child.name), 16)) as Boolean) {
                                continue
                            } else return false
                        }
                        return true
                    }
                    LoggerCalls.logToTarget(orchestrator.internalLogger, LogLevel.INFO, LogTarget.MAINTAINER, ErrorMessageSupplier(srcDir, 7), null, 56)
                    return true
                }
            }
            4 -> {
                val call = target as DeferredCall
                return call.action.call(call.argument)
            }
            5 -> {
                val controller = target as FocusTraversal
                controller.invalidated = false
                // visited is a HashSet, so the final loop calls updateConsumers once for each
                // distinct node it holds, however many keys reached that node.
                val visited = HashSet<Any?>()
                val focusedNodes = controller.layoutNodes
                val size = focusedNodes.size
                if (size > 0) {
                    val nodes = focusedNodes.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as LayoutNode
                        // layoutNodes and layoutNodeKeys are parallel vectors: the key at index
                        // idx belongs to the node at idx, so the key vector must be at least as
                        // long as the node vector.
                        val key = controller.layoutNodeKeys.content[idx] as LocalKey
                        val modifier = node.nodeChain.head as ModifierNode
                        // Detached nodes are skipped, yet their entries are still dropped by the
                        // clear calls that follow.
                        if (modifier.isAttached) {
                            FocusTraversal.invalidateConsumers(modifier, key, visited)
                        }
                        idx++
                    } while (idx < size)
                }
                focusedNodes.clear()
                controller.layoutNodeKeys.clear()

                val rootNodes = controller.compatNodes
                val rootSize = rootNodes.size
                if (rootSize > 0) {
                    val nodes = rootNodes.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as CompatNode
                        val key = controller.compatNodeKeys.content[idx] as LocalKey
                        if (node.isAttached) {
                            FocusTraversal.invalidateConsumers(node, key, visited)
                        }
                        idx++
                    } while (idx < rootSize)
                }
                rootNodes.clear()
                controller.compatNodeKeys.clear()

                // Consumers are updated only after both vector pairs are drained, so nodes reached
                // from both layout and compat entries are updated once.
                for (focusNode in visited) {
                    (focusNode as CompatNode).updateConsumers()
                }
                return Unit
            }
            8 -> {
                val lookaheadDelegate = (target as LayoutNode).layoutDelegate
                lookaheadDelegate.measureDelegate.parentDataDirty = true
                val delegate = lookaheadDelegate.lookaheadDelegate
                if (delegate != null) {
                    delegate.parentDataDirty = true
                }
                return Unit
            }
            9 -> {
                val lookahead = target as MeasureDelegate
                val holder = lookahead.owner
                // Four passes over the z-sorted children wrap placeChildren: save and reset place
                // orders, clear usedByParent, place, then compare orders and save usedByParent;
                // the resets must come before placeChildren so that the comparisons after it see
                // this pass's values.
                holder.childrenAccessCount = 0
                val setA = holder.layoutNode.zSortedChildren()
                val sizeA = setA.size
                if (sizeA > 0) {
                    val nodes = setA.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as LayoutNode
                        val dm = node.layoutDelegate.measureDelegate
                        dm.previousPlaceOrder = dm.placeOrder
                        // previousPlaceOrder keeps the last pass's order for the comparison that
                        // follows placeChildren.
                        dm.placeOrder = Int.MAX_VALUE
                        dm.placedByParent = false
                        if (dm.usageState == 2) dm.usageState = 3
                        idx++
                    } while (idx < sizeA)
                }
                val setB = holder.layoutNode.zSortedChildren()
                val sizeB = setB.size
                if (sizeB > 0) {
                    val nodes = setB.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as LayoutNode
                        node.layoutDelegate.measureDelegate.alignmentLines.usedByParent = false
                        idx++
                    } while (idx < sizeB)
                }
                lookahead.innerCoordinator().measureResult().placeChildren()
                val setC = holder.layoutNode.zSortedChildren()
                val sizeC = setC.size
                if (sizeC > 0) {
                    val nodes = setC.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as LayoutNode
                        // Any change of order, even from 1 to 0, invalidates the parent's order;
                        // only a child whose currentPlaceOrder is still Int.MAX_VALUE is also
                        // marked not placed, for example one with previous order 2 and current
                        // Int.MAX_VALUE.
                        if (node.layoutDelegate.measureDelegate.previousPlaceOrder != node.currentPlaceOrder()) {
                            holder.layoutNode.markOrderChanged()
                            holder.layoutNode.invalidateOrder()
                            if (node.currentPlaceOrder() == Integer.MAX_VALUE) {
                                node.layoutDelegate.measureDelegate.markSubtreeNotPlaced()
                            }
                        }
                        idx++
                    } while (idx < sizeC)
                }
                val setD = holder.layoutNode.zSortedChildren()
                val sizeD = setD.size
                if (sizeD > 0) {
                    val nodes = setD.content
                    var idx = 0
                    do {
                        val node = nodes[idx] as LayoutNode
                        val d = node.layoutDelegate.measureDelegate.alignmentLines
                        // usedByParent, cleared before placeChildren, is copied here after it, so
                        // previousUsedByParent holds the value this placement pass left.
                        d.previousUsedByParent = d.usedByParent
                        idx++
                    } while (idx < sizeD)
                }
                return Unit
            }
            10 -> {
                val holder = target as LayoutDelegate
                // The outer coordinator is remeasured with the stored lastConstraints rather than
                // new ones.
                holder.outerCoordinator().remeasure(holder.lastConstraints)
                return Unit
            }
            11 -> {
                val binding = (target as Coordinator).wrappedBy
                // Without a wrapping coordinator there is no layer to invalidate, and the branch
                // does nothing.
                if (binding != null) binding.invalidateLayer()
                return Unit
            }
            12 -> {
                val c = Coordinator.layerScope
                val handler = target as (Any?) -> Any?
                handler.invoke(c)
                return Unit
            }
            14 -> {
                val f = target as Ref.ObjectRef<*>
                // The element is cast to a non-null Function0, so a null element throws before
                // anything runs.
                val block = f.element as Function0<Unit>
                block.invoke()
                return Unit
            }
            16 -> {
                val scope = target as CoroutineScope
                return ContextLookup.find(scope.context())
            }
            19 -> {
                val nodeModifier = target as ClickableNode
                // Inside a scrollable container the answer is true without looking at the view
                // tree.
                if (nodeModifier.localValue(ModifierLocalScrollableContainer) as Boolean) return true
                val current = NodeUtils.currentValueOf(nodeModifier, LocalView) as View
                // True when some ancestor view group delays the pressed state of its children.
                var holder: ViewParent? = current.parent
                // The walk ends at the first parent that is not a ViewGroup, such as the view root
                // or null, and then returns false.
                while (holder is ViewGroup) {
                    if (holder.shouldDelayChildPressedState()) return true
                    holder = holder.parent
                }
                return false
            }
            20 -> {
                val parent = target as FocusContainerNode
                var container: ModifierNode? = parent.node
                var stack: NodeVector? = null
                // Looks for the first focus target among the delegates, then among the child nodes.
                while (true) {
                    // A null container means the delegate search found no focus target, so the
                    // search moves on to the child nodes of parent.node; an unattached node throws
                    // here.
                    if (container == null) {
                        val root = parent.node
                        if (!root.isAttached) throw IllegalStateException("visitChildren called on an unattached node".toString())
                        // The vector works as a stack: removeAt on the last index takes the most
                        // recently added node first.
                        val queue = NodeVector(arrayOfNulls<ModifierNode>(16))
                        val rootChild = root.child
                        if (rootChild == null) {
                            NodeUtils.addChildren(queue, root)
                        } else {
                            queue.add(rootChild)
                        }
                        while (queue.isNotEmpty()) {
                            var last = queue.removeAt(queue.size - 1) as ModifierNode?
                            if ((last!!.aggregateChildKindSet and 1024) == 0) {
                                NodeUtils.addChildren(queue, last)
                            } else {
                                while (last != null) {
                                    if ((last.kindSet and 1024) != 0) {
                                        var collector: NodeVector? = null
                                        while (last != null) {
                                            if (last is FocusTarget) {
                                                val paramFont = last.focusState()
                                                // The first focus target found decides the result:
                                                // if it already has focus, requestFocus is called on
                                                // it, otherwise FocusSearch runs from it.
                                                return if (paramFont.hasFocus) FocusActions.requestFocus(last) else FocusSearch.search(last, 7, FocusDirections.fallback)
                                            } else if ((last.kindSet and 1024) != 0 && last is DelegatingModifierNode) {
                                                // The first delegate with the bit replaces the
                                                // current node directly; from the second one on, the
                                                // current node and each further match go on a
                                                // vector, so no vector is allocated when exactly one
                                                // delegate matches.
                                                var modElement = last.delegate
                                                var count = 0
                                                while (modElement != null) {
                                                    if ((modElement.kindSet and 1024) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            last = modElement
                                                        } else {
                                                            if (collector == null) {
                                                                collector = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (last != null) {
                                                                collector.add(last)
                                                                last = null
                                                            }
                                                            collector.add(modElement)
                                                        }
                                                    }
                                                    modElement = modElement.child
                                                }
                                                // With exactly one match the loop restarts on that
                                                // delegate; otherwise the next candidate is popped
                                                // from collector.
                                                if (count == 1) continue
                                            }
                                            last = NodeUtils.pop(collector)
                                        }
                                        break
                                    }
                                    last = last.child
                                }
                            }
                        }
                        // false when no focus target is found anywhere under parent.node.
                        return false
                    } else if (container !is FocusTarget) {
                        // Same delegate expansion as in the child search above, using stack
                        // instead of collector.
                        if ((container.kindSet and 1024) != 0 && container is DelegatingModifierNode) {
                            var modElement = container.delegate
                            var count = 0
                            while (modElement != null) {
                                if ((modElement.kindSet and 1024) != 0) {
                                    count++
                                    if (count == 1) {
                                        container = modElement
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (container != null) {
                                            stack.add(container)
                                            container = null
                                        }
                                        stack.add(modElement)
                                    }
                                }
                                modElement = modElement.child
                            }
                            if (count == 1) continue
                        }
                        // After a non-target node's delegates are expanded, the next candidate is
                        // popped from stack; a null result starts the child search above.
                        container = NodeUtils.pop(stack)
                    } else {
                        val paramFont = container.focusState()
                        return if (paramFont.hasFocus) FocusActions.requestFocus(container) else FocusSearch.search(container, 7, FocusDirections.fallback)
                    }
                }
            }
            25 -> {
                val checker = target as ScrollableNode
                // The enabled state comes from calling the stored enabledCheck each time, not from
                // a cached value.
                return checker.enabledCheck.invoke() as Boolean
            }
            26 -> {
                val p = target as BringIntoViewNode
                val futures = p.requests
                // Resumes the queued requests whose bounds are already visible.
                while (futures.vector.isNotEmpty()) {
                    val next = futures.vector
                    if (next.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
                    val lastIdx = next.size - 1
                    // Requests are examined from the newest end; a request whose bounds function
                    // returns null counts as satisfied and is resumed with Unit.
                    val nd = (next.content[lastIdx] as ViewRequest).bounds.invoke() as Bounds?
                    if (nd != null && !p.isVisible(nd, p.viewportSize)) break
                    val continuation = (next.removeAt(next.size - 1) as ViewRequest).continuation
                    val result = Unit
                    continuation.resumeWith(result)
                }
                if (p.trackingFocus) {
                    val focus = p.focusedBounds()
                    // Focus tracking stops once the focused bounds are visible in the viewport;
                    // null focused bounds leave it on.
                    if (focus != null && p.isVisible(focus, p.viewportSize)) {
                        p.trackingFocus = false
                    }
                }
                val checker = BringIntoViewNode.scrollOffset(p)
                // The animation target is recomputed only after the queue and the focus flag have
                // been updated.
                p.animation.target = checker
                return Unit
            }
            27 -> {
                val holder = target as ScrollingNode
                val payload = holder.scrollLogic
                // Returns false only when primary is not active, inProgress holds false and
                // secondary is null or not running; any one of the three being active gives true.
                var result = payload.primary.isActive()
                if (!result) {
                    val value = payload.inProgress.value as Boolean
                    if (!value) {
                        val modifier = payload.secondary
                        if (modifier == null || !modifier.isRunning()) return false
                    }
                }
                return true
            }
            28 -> {
                val node = target as LocalConsumerNode
                // The value read is discarded, and the branch returns Unit whatever it is.
                NodeUtils.currentValueOf(node, PlatformLocals.entry)
                return Unit
            }

            1 -> {
                val fragment = target as DeferredTermsFragment
                with(fragment) {
                    // Loading is shown before the check, and nothing in this branch hides it again
                    // on either path; a missing uuid only posts an UnknownAppError.
                    showLoading()
                    val model = termsViewModel
                    val termsEnabled = model.termsV2Domain.value
                    if (termsEnabled != null) {
                        // The accepted terms go as a one-entry map from the current terms uuid to
                        // true.
                        model.saveTerms(mapOf(termsEnabled.uuid to true))
                    } else {
                        val error = Throwable("Terms and conditions uuid must be set before able to accepted them")
                        model.error.setValue(UnknownAppError(error))
                    }
                    return Unit
                }
            }
            7 -> {
                val fragment = target as VoucherQrFragment
                with(fragment) {
                    // The back click is tracked first, then the back stack is popped.
                    trackBackClick()
                    NavHelpers.findNavController(this).popBackStack()
                    return Unit
                }
            }
            13 -> {
                val fragment = target as SupportSendFragment
                // Only the email goes through cleanText; the subject and message are checked and
                // sent as typed.
                val email = ViewExtensions.cleanText((fragment.binding as SupportSendBinding).etEmail.text.toString())
                val title = (fragment.binding as SupportSendBinding).etAsunto.text.toString()
                val description = (fragment.binding as SupportSendBinding).etMensaje.text.toString()
                // Every check runs even after a failure, so all invalid fields show their errors
                // at once, and isValid only gates the send.
                var isValid = true
                if (email.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilEmail.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilEmail)
                    isValid = false
                }
                // A blank email fails the blank check first; if isEmail also rejects it, the
                // message set here replaces the one just assigned to tilEmail.
                if (!Validators.isEmail(email)) {
                    (fragment.binding as SupportSendBinding).tilEmail.error = fragment.getString(2132018398)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilEmail)
                    isValid = false
                }
                if (title.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilAsunto.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilAsunto)
                    isValid = false
                }
                if (description.isBlank()) {
                    (fragment.binding as SupportSendBinding).tilMensaje.error = fragment.getString(2132017738)
                    ViewExtensions.showError((fragment.binding as SupportSendBinding).tilMensaje)
                    isValid = false
                }
                if (isValid) {
                    val viewModel = fragment.viewModelLazy.value as SupportViewModel
                    // The send runs on viewModelScope, so it continues after this branch returns
                    // Unit and is cancelled when the view model is cleared.
                    CoroutineBuilders.launch(
                        viewModel.viewModelScope, null, null,
                        SendSupportTask(viewModel, email, title, description, null), 3
                    )
                }
                return Unit
            }
            15 -> {
                val fragment = target as PellaRiaRefundFragment
                // The true flag here and false in kind 24 are the only difference between the two
                // pops to pellaRiaRefundSuccessFragment.
                NavHelpers.findNavController(fragment).popBackStackTo(R.id.pellaRiaRefundSuccessFragment, true)
                return Unit
            }
            17 -> {
                val fragment = target as DetailPromotionalCodeFragment
                fragment.navigate()
                return Unit
            }
            21 -> {
                val receiver = target as ActionHolder
                // Kinds 21 to 23 only run the stored action; 22 and 23 are identical and both
                // expect a CallbackHolder.
                receiver.action.invoke()
                return Unit
            }
            22 -> {
                val receiver = target as CallbackHolder
                receiver.action.invoke()
                return Unit
            }
            23 -> {
                val receiver = target as CallbackHolder
                receiver.action.invoke()
                return Unit
            }
            24 -> {
                // The analytics event is built and sent before the navigation pop.
                val model = (EventFactory.create(null, null, null, 15, "recarga"))
                model.action = "clic boton"
                model.label = "¡ups!_ok, entendido"
                val fragment = target as PaymentErrorFragment
                fragment.setupEventAnalytics(model, fragment.screenName())
                NavHelpers.findNavController(fragment).popBackStackTo(R.id.pellaRiaRefundSuccessFragment, false)
                return Unit
            }
