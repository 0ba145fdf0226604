// Rest of SwitchCallback (app/telemetry/SwitchCallback.kt): the branches of kinds that nothing in the app creates (merged library
// lambdas). These lines go back into the when of that class if a caller of their kind comes in.
import androidx.compose.ui.node.a_2
import androidx.lifecycle.r_2
import androidx.lifecycle.z_2
import app.collection.NodeVector
import app.consent.ConsentType
import app.dialogstate.DialogEvent
import app.dialogstate.DialogHolder
import app.milestone.detail.MilestoneHolder
import app.sink.EventSink
import app.state.ModifierNodeWithState
import app.storage.FolderStorage
import app.telemetry.upload.DataUploadTask
import app.time.TimeUtils
import androidx.compose.ui.Modifier.Node as ModifierNode
import app.ui.focus.FocusStateValue
import app.ui.layout.PlacementDefaults
import app.ui.lookahead.LayoutNodeLookahead
import app.ui.node.CoordinatorContext
import app.ui.node.DelegatingNode
import app.ui.node.NodeCoordinator
import app.ui.node.NodeCoordinatorContext
import app.ui.node.NodeUtils
import app.ui.node.SemanticsProvider
import app.ui.platform.AttachListener
import app.ui.platform.HostView
import app.ui.platform.OwnerView
import app.ui.semantics.SemanticsBuilder
import kotlin.jvm.internal.Ref
import kotlin.math.min
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import java.io.File
import java.util.concurrent.CountDownLatch
import android.Manifest
import android.content.pm.PackageManager
import app.dialog.openLink
import app.iteration.ListUtils
import app.navigation.NavigationUtils
import app.payment.CreditCardPaymentMethod
import app.payment.PaymentMethodAdapter
import app.runtime.RuntimeHelpers
import app.sheet.BottomSheetDialog
import app.station.dialog.PaymentOptionBinder
import app.ui.base.AnalyticsHelper
import app.ui.binding.ElectricChargeQRAlertBinding
import app.ui.binding.VoucherBinding
import app.ui.platform.AccessibilityBridge
import app.ui.platform.ScrollState
import writer.AppPreferences
import permissions.PermissionChecker
import kotlin.text.t_2
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRAlertFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.Locale
            /**
             * Each branch of this when handles one kind of callback: it casts the untyped
             * arguments first and second to the types that kind expects, then either runs a side
             * effect and yields Unit or builds and yields a message string. If a kind is paired
             * with arguments of other types, the cast throws ClassCastException, so callers must
             * match each kind with exactly these types. The branches keep no state of their own.
             * They read and write only the objects passed in, such as Ref holders, view models,
             * upload tasks, modifier nodes and accessibility bridges. Kind 28 and the else branch
             * run the same two steps.
             */
            1 -> {
                val holder = second as MilestoneHolder
                val milestoneId = holder.milestone.id
                (first as Function1<String, Unit>).invoke(milestoneId)
                Unit
            }
            2 -> {
// ✅ Recuperación de dependencias específicas para el flujo de navegación atrás
                val viewModel = first as MilestonesListViewModel
                val onBackAction = second as Function0<Unit>
// ✅ Tracking de la interacción del usuario para analítica
                val eventArgs = MilestonesListViewModel.buildScreenModel("disponibles|finalizados")
                // The event is sent before onBackAction is invoked, so tracking has finished
                // before any navigation the back action starts.
                viewModel.analyticsManager.trackEvent(
                   EventModel("navigation", "clic icono", "listado_retos_atras", 8),
                    eventArgs,
                    false
                )
// ✅ Ejecución de la acción de navegación
                onBackAction()
            }
            3 -> {
                val dialogHolder = first as DialogHolder
                // The event in second goes to the holder's onEvent handler unchanged, and this
                // branch adds nothing of its own.
                dialogHolder.onEvent.invoke(second as DialogEvent)
                Unit
            }
            4 -> {
                // Here the roles are the reverse of kind 1: second is the callback and first is
                // the string it receives.
                val dialogOpened = second as (String) -> Unit
                dialogOpened.invoke(first as String)
                Unit
            }
            5 -> {
                // The node's current state is read once and stored in the ObjectRef, so the caller
                // can read the value after this call returns.
                val softKeysNode = (second as ModifierNodeWithState).currentState()
                (first as Ref.ObjectRef<Any?>).element = softKeysNode
                Unit
            }
            7 -> {
                // The notice names the entry's original key from second and the new value from
                // first. With key foo and first foo_x the result is Key "foo" was modified to
                // "foo_x" to match our constraints. The string is the branch's result and nothing
                // is logged here.
                val entry = second as Map.Entry<*, *>
                val key = entry.key
                val k1 = first as String
                val sb = StringBuilder("Key \"")
                sb.append(key)
                sb.append("\" was modified to \"")
                val p1 = k1
                sb.append(p1)
                sb.append("\" to match our constraints.")
                sb.toString()
            }
            /**
             * This is the same kind of notice for a tag: first is the original tag, second is the
             * changed one, and the built string is returned.
             */
            8 -> {
                ("tag \"" + first as String) + "\" was modified to \"" + (second as String) + "\" to match our constraints."
            }
            10 -> {
                val viewModel = first as SubscriptionAddPayMethodViewModel
                val onComplete = second as Function0<Unit>
// ✅ Se marca el método de pago como añadido
                viewModel.payMethodAdded = true
// ✅ Notificación al llamador
                onComplete.invoke()
            }
            11 -> {
                val file = first as DataUploadTask
                val latch = second as CountDownLatch
// ✅ Aumento del tiempo de espera en un 10 %, limitado al máximo
                val x = TimeUtils.roundToLong(file.delayMs * 1.1)
                // Example: for delayMs 1000 the product 1100.0 gives 1100, and if maxDelayMs is
                // 1050 the stored delay becomes 1050. Every call of this kind raises the delay
                // again until it reaches the cap. A delay of 0 stays 0, because 0 times 1.1 is 0.
                file.delayMs = min(file.maxDelayMs, x)
                val p1 = latch
                // The latch is counted down only after the new delay is stored, so a thread
                // returning from await on this latch sees the updated delayMs.
                p1.countDown()
                Unit
            }
            12 -> {
                val status = first as SubscriptionStatus
                val onSubscriptionCancelled = second as Function0<Unit>
// 👉 Solo si la suscripción no está cancelada
                if (status != SubscriptionStatus.CANCELLED) {
                    onSubscriptionCancelled()
                }
                Unit
            }
            13 -> {
                // This branch runs the callback in second and ignores first.
                val p1 = second as Function0<Unit>
                p1.invoke()
                Unit
            }
            14 -> {
                // This branch only builds the text naming both consent types. Acting on it is left
                // to whoever receives the returned string.
                val current = first as ConsentType
                val next = second as ConsentType
                "Unexpected consent migration from $current to $next"
            }
            17 -> {
                val file = first as File
                val folder = (second as FolderStorage).rootDir
                val locale = Locale.US
                // Locale.US keeps the formatting the same whatever the device locale is. The
                // two-element array is spread into the two %s placeholders in order: the file path
                // first, then the folder's root path.
                String.format(
                    locale,
                    "The file provided (%s) doesn't belong to the current folder (%s)",
                    *Arrays.copyOf(arrayOf(file.path, folder.getPath()), 2),
                )
            }
            18 -> {
                // The walk starts at the tail of the root's modifier chain and moves toward the
                // head through parent links. It visits only nodes whose kindSet has bit 8 set. If
                // the head's aggregateChildKindSet lacks that bit, the branch skips the whole walk
                // and yields Unit.
                val root = first as a_2
                val configRef = second as Ref.ObjectRef<SemanticsBuilder>
                val chain = root.y_3
                if (((chain.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = chain.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsProvider) {
                                    // A provider that clears descendants swaps the builder in
                                    // configRef for a fresh one marked clearingSemantics.
                                    // Properties that earlier nodes wrote into the old builder are
                                    // then no longer part of the result.
                                    if (current.clearsDescendants()) {
                                        val builder = SemanticsBuilder()
                                        configRef.element = builder
                                        builder.clearingSemantics = true
                                    }
                                    if (current.mergesDescendants()) {
                                        configRef.element.mergingDescendants = true
                                    }
                                    // applySemantics writes into whatever builder configRef holds
                                    // at this moment, which is the fresh one if it was just
                                    // swapped in.
                                    current.applySemantics(configRef.element)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Delegates with bit 8 are collected. If exactly one matches,
                                    // it becomes current and the loop continues without popping.
                                    // If two or more match, current and each further match are
                                    // pushed onto a stack that is created on first need with room
                                    // for 16. Example: if delegates A and B both match, the stack
                                    // holds A and then B, and current is null.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // When there was no single delegate to descend into, the next node
                                // to handle is taken from the stack filled above.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        // Because the walk follows parent links, nodes nearer the tail apply their
                        // semantics before nodes nearer the head.
                        node = node.parent
                    }
                }
                Unit
            }
            19 -> {
                val lookaheadCoordinatorContext = first as CoordinatorContext
                val nodeCoordinator = second as NodeCoordinatorContext
                // Placement uses the lookahead delegate's placementScope when there is one;
                // otherwise it uses the scope of the owner that requireOwner returns.
                val placementScope = lookaheadCoordinatorContext.coordinator().lookaheadDelegate?.placementScope
                    ?: (NodeUtils.requireOwner(lookaheadCoordinatorContext.node) as OwnerView).placementScope
                val layerBlock = nodeCoordinator.layerBlock
                // Without a layer block the coordinator is placed at its position and zIndex. With
                // a layer block, placeWithLayer also receives the block.
                if (layerBlock == null) {
                    val coordinatorContextLookaheadCoordinates = lookaheadCoordinatorContext.coordinator()
                    placementScope.placeAt(coordinatorContextLookaheadCoordinates, nodeCoordinator.position, nodeCoordinator.zIndex)
                } else {
                    val coordinatorContextLookaheadCoordinates = lookaheadCoordinatorContext.coordinator()
                    placementScope.placeWithLayer(coordinatorContextLookaheadCoordinates, nodeCoordinator.position, nodeCoordinator.zIndex, layerBlock)
                }
                Unit
            }
            20 -> {
                val coordinator = first as NodeCoordinator
                val newFocusState = second as FocusStateValue
                coordinator.onStateChanged(newFocusState)
                Unit
            }
            22 -> {
                val hostView = first as HostView
                val listener = second as AttachListener
                hostView.removeOnAttachStateChangeListener(listener)
                Unit
            }
            23 -> {
                val liveData = first as r_2
                val observer = second as z_2
                liveData.d(observer)
                Unit
            }
            24 -> {
                val eventSink = first as EventSink
                // second is sent without a cast, so any value the caller pairs with kind 24
                // reaches the sink.
                eventSink.send(second)
                Unit
            }
            27 -> {
                // The value for PlacementDefaults.LOCAL is read from the lookahead node and stored
                // in the ObjectRef, where the caller picks it up.
                val placementDefaults = PlacementDefaults.LOCAL
                val rememberWrapper = NodeUtils.currentValueOf(
                    second as LayoutNodeLookahead,
                    placementDefaults
                )
                (first as Ref.ObjectRef<Any?>).element = rememberWrapper
                Unit
            }
// Kinds 0, 6, 15, 16, 21, 28 and the else branch, moved here when kinds 25 and 26 (the central button) came into the build.
            0 -> {
                val locale = Locale.US
                val th = second as Throwable
                val args = arrayOfNulls<Any>(2)
                val stringWriter = StringWriter()
                // The throwable's stack trace is printed into a StringWriter. The text then passes
                // through t_2.C and ListUtils.selectLines and is joined back together with
                // newlines, so it can sit under the message's final line.
                th.printStackTrace(PrintWriter(stringWriter))
                val stackTrace = stringWriter.toString()
                val p1 = ListUtils.joinToString(ListUtils.selectLines(t_2.C(stackTrace)), "\n", null, null, null, 62)
                // args holds the instance name from first and then the joined trace, matching the
                // order of the two %s placeholders.
                args[0] = first as String
                args[1] = p1
                val format =
                    String.format(
                        locale,
                        "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                        *Arrays.copyOf(args, 2),
                    )

                format
            }




            6 -> {
                val fragment = first as ElectricChargeQRAlertFragment
                val binding = second as ElectricChargeQRAlertBinding

                // The event gets its category, action and label before it is sent together with
                // the alert screen model.
                val electricChargeEvent = RuntimeHelpers.newEvent(null, null, null, 15, "recarga")
                electricChargeEvent.action = "clic boton"
                electricChargeEvent.label = "¡vamos a la carga!_escanear qr"
                AnalyticsHelper.setupEventAnalytics(fragment, electricChargeEvent, fragment.alertScreenModel())
// Save show alert and go electric charge qr reader
                AppPreferences.shared.putBoolean("show_electric_charge_alert", !binding.checkBox.isChecked)

                // The preference is written before this check, so it is stored on both paths. A
                // checked box stores false. If camera permission is granted, the reader screen
                // opens directly; otherwise qrReaderLauncher requests the permission.
                if (PermissionChecker.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    RuntimeHelpers.navigate(
                        R.id.action_electricChargeQRAlertFragment_to_electricChargeQRReaderFragment,
                        "actionElectricChargeQRAl\u2026cChargeQRReaderFragment()",
                        NavigationUtils.findNavController(fragment)
                    )
                } else {
                    fragment.qrReaderLauncher.launch(Manifest.permission.CAMERA)
                }
                Unit
            }




            16 -> {
                val this_ = second as VoucherDetailsFragment
                val link = first as String
// ✅ Analítica del enlace pulsado según el tipo actual
                when (this_.voucherViewModel.currentType()?.ordinal ?: -1) {
                    1,
                    0 -> {
                        val this_1 = this_.getString(R.string.voucher__detail_legal_link)
                        AnalyticsHelper.setupEventAnalytics(
                           this_,
                           EventModel("navigation", "clic enlace", this_1, 8),
                           this_.voucherScreenModel()
                        )
                    }

                    in 2..8 -> {
                        val this_1 = this_.getString(2132020132)
                        AnalyticsHelper.setupEventAnalytics(
                           this_,
                           EventModel("navigation", "clic enlace", this_1, 8),
                           this_.voucherScreenModel()
                        )
                    }

                    else -> {
                        /* pass */
                    }
                }
                // The link is opened from the binding root's context on every path, including when
                // no analytics event was sent.
                val context = (this_.getBinding() as VoucherBinding).root.context
                context.openLink(link)
                Unit
            }

// Recorre los nodos de semántica desde la cola hasta la cabeza y aplica cada uno a la configuración

            21 -> {
                val initialState = first as ScrollState
                val container = second as AccessibilityBridge
                val originalValueX = initialState.horizontalRange
                val originalValueY = initialState.verticalRange
                val lookaheadValueX = initialState.oldHorizontalValue
                val lookaheadValueY = initialState.oldVerticalValue
                // Each delta is the range's current value minus the value stored last time, or 0
                // when either of them is missing. Example: a current value of 120 with an old
                // value of 100 gives a delta of 20, which leads to the notifications below.
                val scrollDeltaX = if (originalValueX != null && lookaheadValueX != null) {
                    (originalValueX.value.invoke() as Number).toFloat() - lookaheadValueX
                } else {
                    0f
                }
                val scrollDeltaY = if (originalValueY != null && lookaheadValueY != null) {
                    (originalValueY.value.invoke() as Number).toFloat() - lookaheadValueY
                } else {
                    0f
                }

// Solo se notifica si alguno de los ejes se ha desplazado
                if (scrollDeltaX != 0f || scrollDeltaY != 0f) {
                    val oldContainer_View = container.toVirtualViewId(initialState.semanticsNodeId)
                    val oldContainerEntry = container.currentSemanticsNodes().get(container.focusedVirtualViewId)
                    if (oldContainerEntry != null) {
                        // Setting the focused node's bounds can throw IllegalStateException. The
                        // exception is caught and ignored so that the invalidate and the subtree
                        // notification still run.
                        try {
                            container.focusedNodeInfo?.setBoundsInScreen(container.boundsInScreen(oldContainerEntry))
                        } catch (ex: IllegalStateException) {
                        }
                    }
                    container.view.invalidate()
                    val id = oldContainer_View
                    val newContainerEntry = container.currentSemanticsNodes().get(id)
                    if (newContainerEntry != null) {
                        val screenParent = newContainerEntry.semanticsNode
                        if (screenParent != null) {
                            // The scroll ranges are recorded under the virtual id only when the
                            // node has a layout node, and notifySubtreeChanged runs after both
                            // maps have been updated.
                            screenParent.layoutNode?.let {
                                if (originalValueX != null) {
                                    container.horizontalScrollAxes[id] = originalValueX
                                }
                                if (originalValueY != null) {
                                    container.verticalScrollAxes[id] = originalValueY
                                }
                                container.notifySubtreeChanged(it)
                            }
                        }
                    }
                }
                // The old values are refreshed on every call, whether or not a notification was
                // sent, so the next call measures its delta from this reading.
                if (originalValueX != null) {
                    initialState.oldHorizontalValue = originalValueX.value.invoke() as Float
                }
                if (originalValueY != null) {
                    initialState.oldVerticalValue = originalValueY.value.invoke() as Float
                }
                Unit
            }


            28-> {
                // onConfirm runs first, and the sheet is dismissed only after it returns.
                val callback = first as PaymentOptionBinder
                val dialog = second as BottomSheetDialog
                callback.onConfirm()
                dialog.dismiss()
                Unit
            }
            else -> {
                // This does the same as kind 28: confirm through the binder, then dismiss the
                // sheet.
                val callback = first as PaymentOptionBinder
                val dialog = second as BottomSheetDialog
                callback.onConfirm()
                dialog.dismiss()
                Unit
            }
