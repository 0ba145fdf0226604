// The rest of app.card.options.CardOptionsAction (src/main/java/app/card/options/CardOptionsAction.kt), line for
// line as the first commit has it: kinds 1 to 11, 13, 14, 16 and 18 to 28, the else branch and the constructor of
// kind 6. Kind 21 is another BiometriaInfoFragment version's biometrics toggle (as the pending AuthCallback, its
// only creator); the others are copies of library runnables (concurrent-futures, CameraX, Lottie, Compose
// semantics, WorkManager, core's ActivityRecreator, AppsFlyer, material's carousel and time picker) that no app
// line creates. Kinds 0, 12, 15 and 17 (the app's screens' commands) stand in the class.
package app.card.options

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import androidx.collection.ArraySet
import androidx.core.app.ActivityRecreator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import app.camera.CameraHelper
import lottie.util.CanvasUtils
import app.casts.CastFailures
import app.compose.AccessibilityUtils
import app.compose.CloseClickListener
import app.compose.ScrollScope
import app.compose.SemanticsNodeSnapshot
import app.engine.StringFormatter
import app.core.PellaRiaController
import app.core.PendingAction
import app.core.PendingCapture
import app.core.ReleasableSurface
import app.dialog.ContextUtilsKt
import app.dispatch.DispatchQueue
import app.errors.ErrorReporter
import app.executor.SessionExecutor
import app.flow.FlowController
import app.helpers.SemanticsLookup
import app.helpers.TextJoiner
import app.lifecycle.DeferredTask
import app.bridge2.DeepLinkHandler
import app.navigation.EventModelFactory
import app.permissions.PermissionUtils
import app.richtext.SelectionRange
import app.richtext.StyledText
import app.scope.Cancelable
import app.scope.SessionScope
import app.semantics.LabeledAction
import app.semantics.ScrollRange
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsEntries
import app.semantics.SemanticsFlag
import app.semantics.SemanticsKey
import app.semantics.SemanticsTreeNode
import app.shared.NavigationHelper
import app.ui2.SessionManager2
import app.tasks.CancellableTask
import app.tasks.DispatchTask
import app.telemetry.SwitchCallback
import app.terms.TermsFragmentComponent
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.appsflyer.internal.AFf1bSDK
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import com.google.android.material.carousel.CarouselLayoutManager
import java.io.InputStream
import java.util.concurrent.ExecutorService

/**
 * Each branch casts target to the one type its kind needs and then returns or throws, so a single
 * call does at most one job. A kind with no branch of its own, whether negative, too large or
 * skipped in the numbering, reaches the else branch at the bottom.
 */
class CardOptionsAction(
    val target: Any,
    val kind: Int,
) : Runnable {

    constructor(reporter: ErrorReporter, exception: Exception) : this(exception, 6)

    /**
     * The branches that touch fields other threads may also touch (2, 7 and 10) guard them with a
     * lock or semaphore taken from the target itself. Every other branch does its work on the
     * calling thread with no guard added here.
     */
    override fun run() {
        when (kind) {
            1 -> {
                (target as androidx.concurrent.futures.k_2<Any?>).a(null)
                return
            }

            2 -> {
                // The controller's lock guards both fields, so this run and any code that takes
                // the same lock to set scheduled or pending never interleave.
                val controller = target as PellaRiaController
                synchronized(controller.lock) {
                    // scheduled is cleared whether or not anything is pending, so this run counts
                    // as done even when it finds no work.
                    controller.scheduled = null
                    controller.pending?.let {
                        // pending is nulled before process runs, so the same item is handed over
                        // only once, even if process sets a new pending item while the lock is
                        // held; with nothing pending the block ends after clearing scheduled.
                        controller.pending = null
                        controller.process(it)
                    }
                }
                return
            }

            // An ExecutorService that has been shut down rejects new tasks but still finishes the
            // ones already submitted; this call does not wait for them.
            3 -> {
                (target as ExecutorService).shutdown()
                return
            }

            4 -> {
                (target as PendingAction).execute()
                return
            }

            // quitSafely lets the thread's looper handle messages already due before it stops,
            // rather than dropping the whole queue.
            5 -> {
                (target as HandlerThread).quitSafely()
                return
            }

            6 -> {
                val e = target as Exception
                e.message
                e.cause
                throw NullPointerException()
            }

            7 -> {
                // All teardown happens under e.lock and behind the released flag, so two
                // concurrent runs cannot both close the same reader and surfaces.
                val e = target as ReleasableSurface
                synchronized(e.lock) {
                    // Once released is true, any later run of this kind does nothing; the flag is
                    // set only after all four resources have been closed.
                    if (!e.released) {
                        // The reader's listener is removed before the reader itself is closed, and
                        // the surfaces are released after that, in this fixed order.
                        e.imageReader.clearListener()
                        e.imageReader.close()
                        e.inputSurface.release()
                        e.outputSurface.close()
                        e.released = true
                    }
                }
                return
            }

            // Only a future of type n_2 passes this cast; any other type throws ClassCastException
            // before cancel is reached.
            8 -> {
                ((target as PendingCapture).future as androidx.concurrent.futures.n_2<*>).cancel(
                    true
                )
                return
            }

            9 -> {
                CanvasUtils.closeQuietly(target as InputStream)
                return
            }

            10 -> {
                val e = target as SessionScope
                val semaphore = e.progressLock
                // layer is read into a local once, so the null check and the setProgress call both
                // see the same object even if e.layer changes meanwhile.
                val r = e.layer
                if (r != null) {
                    try {
                        // The progress value is taken from the animator and applied while a permit
                        // from progressLock is held, so this update does not overlap other code
                        // that holds the same semaphore.
                        semaphore.acquire()
                        // An interrupt while waiting for the permit drops this progress update
                        // without any retry.
                        r.setProgress(e.animator.absoluteValue())
                    } catch (ignored: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
                return
            }

            11 -> {
                (target as Cancelable).cancel()
                return
            }

            13 -> {
                // Only state 2 triggers applyState(false); in every other state the controller is
                // left as it is.
                val e = target as CameraHelper
                if (e.controller.state == 2) {
                    e.controller.applyState(false)
                }
                return
            }

            14 -> {
                (target as CancellableTask).cancel(true)
                return
            }

            16 -> {
                val e = target as SessionExecutor
                e.execute()
                return
            }

            18 -> {
                val e = target as FlowController
                // The flow controller is not driven here: a DeepLinkHandler of kind 13 that wraps
                // it is queued instead, so that work runs later, whenever the dispatcher gets to
                // it.
                val task = DeepLinkHandler(e, 13)
                (e.dispatcher as DispatchQueue).enqueue(task)
                return
            }

            19 -> {
                val e = target as TermsFragmentComponent
                // The request is read once with let, cancelled, and then its field is cleared. A
                // second run then finds null and does nothing.
                e.pendingRequest?.let {
                    it.cancel()
                    e.pendingRequest = null
                }
                return
            }

            20 -> {
                (target as CarouselLayoutManager).j0()
                return
            }

            21 -> {
                // The biometrics flag is flipped on the user object in place, and the whole
                // profile is then sent to the view model in one call.
                val e = target as BiometriaInfoFragment
                val user = e.user
                user.settings.toggleBiometrics()
                // viewModel.value must be a ProfileViewModel; any other value fails the cast.
                val profileViewModel = e.viewModel.value as ProfileViewModel
                // A null user id or document number is sent as an empty string. A null phone
                // leaves both phone arguments null. crmId is passed as null, while the user's
                // crmId goes in identifier. documentType goes through toString, so a null type
                // arrives as the text "null".
                profileViewModel.updateProfile(
                    iduser = user.id ?: "",
                    name = user.name,
                    surname = user.surname,
                    birthdate = user.birthdate,
                    documentType = user.documentType.toString(),
                    documentNumber = user.documentNumber ?: "",
                    email = user.email,
                    phoneIddgi10 = user.phone?.prefix(),
                    phoneNumber = user.phone?.number(),
                    crmId = null,
                    identifier = user.crmId,
                )
                return
            }

            22 -> {
                val e = target as StringFormatter
                // The pending flag is cleared before anything is checked, so it stays cleared even
                // when one of the two checks below throws.
                e.hoverExitPending = false
                // A missing stored hover event throws NullPointerException here, and nothing is
                // sent.
                val hoverEvent = e.lastHoverEvent!!
                // The stored event must still have masked action 10. Any other action means it was
                // replaced, and the run ends with IllegalStateException instead of sending the
                // wrong event.
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                e.sendHoverExit(hoverEvent)
                return
            }

            23 -> {
                // Compares the current semantics tree with the previous snapshot and reports the differences.
                val e = target as CloseClickListener
                val g = e.view
                // Layout is brought up to date first, so every semantics node read below reflects
                // the current layout.
                g.measureAndLayout(true)
                val accessibilityEnabled = e.isAccessibilityEnabled()
                // Both structure updates read previousRoot, so they have to run before
                // previousRoot is replaced at the end of this branch.
                if (accessibilityEnabled) {
                    e.updateStructure(g.semanticsOwner.rootNode(), e.previousRoot)
                }
                if (e.contentCapture != null) {
                    e.updateContentCapture(g.semanticsOwner.rootNode(), e.previousRoot)
                }
                // Maps node id to its current node. It is fetched again at each later use rather
                // than kept, so those uses read the map as it is at that point.
                val map = e.currentSemanticsNodes()
                val newAccessibilityEventPool = e.scrollScopes
                // The scope pool is copied and then emptied. Scopes whose nodes still carry a
                // scroll range are put back from the copy in the loop, new ones are created as
                // needed, and scopes of nodes that no longer scroll are dropped because nothing
                // re-adds them.
                val oldEventPool = ArrayList(newAccessibilityEventPool)
                newAccessibilityEventPool.clear()
                val keys = map.keys.iterator()
                val oldSemanticsNodes = e.previousSemanticsNodes
                while (keys.hasNext()) {
                    val iId = (keys.next() as Number).toInt()
                    val oldNode = oldSemanticsNodes[iId]
                    // Every key from the current map must have a node; a key without one ends the
                    // run with IllegalStateException.
                    val currentNode = map[iId]?.node
                        ?: throw IllegalStateException("no value for specified key")
                    val nodeId = currentNode.id
                    val currentConfiguration = currentNode.unmergedConfig
                    // A node missing from the previous snapshot only has its text recorded, and
                    // then the loop moves on. For example, a text list that is null or empty gives
                    // a null first element, and its toString stores the text "null".
                    if (oldNode == null) {
                        for (entry in currentConfiguration) {
                            val key = entry.key
                            val textKey = SemanticsEntries.text
                            if (key == textKey) {
                                val value = currentConfiguration.props[textKey] as List<*>?
                                e.updateNodeText(
                                    nodeId,
                                    (if (value != null) value.firstOrNull() as StyledText? else null).toString()
                                )
                            }
                        }
                        continue
                    }
                    // propertyChanged starts false for each node and is assigned, not accumulated,
                    // by the custom-action and default branches. Its value after the loop is
                    // therefore whatever the last of those branches to run set.
                    var propertyChanged = false
                    val oldConfiguration = oldNode.unmergedConfig
                    val newNodeSemanticsEvents = currentConfiguration.iterator()
                    while (newNodeSemanticsEvents.hasNext()) {
                        val entry = newNodeSemanticsEvents.next()
                        val key = entry.key
                        var newScope = false
                        // For either scroll-range key, the node's scope is taken from the copied
                        // pool or created, and then added to the new pool. This makes sure the
                        // scroll branch further down can find it.
                        if (key == SemanticsEntries.horizontalScrollAxisRange ||
                            entry.key == SemanticsEntries.verticalScrollAxisRange
                        ) {
                            var scope = AccessibilityUtils.findScrollScope(iId, oldEventPool)
                            if (scope == null) {
                                scope = ScrollScope(iId, newAccessibilityEventPool)
                                // A scope created in this pass forces the change branch below,
                                // even when the range value equals the old one.
                                newScope = true
                            }
                            newAccessibilityEventPool.add(scope)
                        }
                        // An entry counts as changed when its value differs from the old
                        // configuration's value for the same key; a key absent before reads as
                        // null.
                        if (newScope ||
                            entry.value != SemanticsLookup.getOrNull(oldConfiguration, entry.key as SemanticsKey)
                        ) {
                            val key1 = entry.key as SemanticsKey
                            when (key1) {
                                SemanticsEntries.text -> {
                                    val oldText = SemanticsLookup.getOrNull(
                                        oldConfiguration,
                                        SemanticsEntries.text
                                    ) as List<*>?
                                    val oldText2 =
                                        if (oldText != null) oldText.firstOrNull() as StyledText? else null
                                    val newText = currentConfiguration.props[SemanticsEntries.text] as List<*>?
                                    val newText2 =
                                        if (newText != null) newText.firstOrNull() as StyledText? else null
                                    // Only the first StyledText of each list is compared. Text is
                                    // re-recorded only when those two differ, so later list
                                    // elements never trigger an update.
                                    if (oldText2 != newText2) {
                                        e.updateNodeText(nodeId, newText2.toString())
                                    }
                                }

                                SemanticsEntries.paneTitle -> {
                                    val title = entry.value as String
                                    // A pane-title change is reported only when the old node
                                    // already had a title. A node that gains a title for the first
                                    // time is reported in the pane pass after the loop.
                                    if (oldConfiguration.props.containsKey(SemanticsEntries.paneTitle)) {
                                        e.sendPaneChangeEvents(iId, 8, title)
                                    }
                                }

                                SemanticsEntries.stateDescription, SemanticsEntries.toggleableState -> {
                                    CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 64, 8)
                                    CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 0, 8)
                                }

                                SemanticsEntries.progressBarRangeInfo -> {
                                    CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 64, 8)
                                    CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 0, 8)
                                }

                                SemanticsEntries.selected -> {
                                    // The role is read from the node's merged config. Only a role
                                    // that matches flag 4 gets the selection-specific handling
                                    // below; every other role gets the same pair of default events
                                    // as a state change.
                                    val flagsNode = SemanticsLookup.getOrNull(
                                        currentNode.config(),
                                        SemanticsEntries.role
                                    ) as SemanticsFlag?
                                    if (if (flagsNode == null) false else SemanticsFlag.isSame(flagsNode.value, 4)) {
                                        // Selection is also read from the merged config. Only an
                                        // explicit true builds the detailed event, while false or
                                        // a missing value sends a single default event.
                                        if (SemanticsLookup.getOrNull(
                                                currentNode.config(),
                                                SemanticsEntries.selected
                                            ) == true
                                        ) {
                                            val event = e.createEvent(e.G(iId), 4)
                                            // A temporary node built with the merging flag set to
                                            // true gives a merged config, so both the description
                                            // and the text below include what the node's children
                                            // contribute.
                                            val mergedNode = SemanticsTreeNode(
                                                currentNode.outerNode,
                                                true,
                                                currentNode.layoutNode,
                                                currentConfiguration,
                                            )
                                            val descriptions = SemanticsLookup.getOrNull(
                                                mergedNode.config(),
                                                SemanticsEntries.contentDescription,
                                            ) as List<*>?
                                            val description = if (descriptions != null) {
                                                // Descriptions are joined with a comma separator
                                                // into one string. A missing list leaves description
                                                // null, and the event's description is then left as
                                                // created.
                                                TextJoiner.join(descriptions, ",", null, 62)
                                            } else {
                                                null
                                            }
                                            val texts = SemanticsLookup.getOrNull(
                                                mergedNode.config(),
                                                SemanticsEntries.text,
                                            ) as List<*>?
                                            val joinedText = if (texts != null) {
                                                // Texts are joined the same way. A null result adds
                                                // nothing to the event's text list.
                                                TextJoiner.join(texts, ",", null, 62)
                                            } else {
                                                null
                                            }
                                            if (description != null) {
                                                event.contentDescription = description
                                            }
                                            if (joinedText != null) {
                                                event.text.add(joinedText)
                                            }
                                            e.sendEvent(event)
                                        } else {
                                            CloseClickListener.sendEventForVirtualViewDefault(
                                                e,
                                                e.G(iId),
                                                2048,
                                                0,
                                                8
                                            )
                                        }
                                    } else {
                                        CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 64, 8)
                                        CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 0, 8)
                                    }
                                }

                                SemanticsEntries.contentDescription -> {
                                    val viewId = e.G(iId)
                                    // The new description list is passed on as the value of the
                                    // entry; a list holding anything other than strings is not
                                    // checked here.
                                    e.sendEventForVirtualView(viewId, 2048, 4, entry.value as List<String>)
                                }

                                SemanticsEntries.editableText -> {
                                    // The detailed text diff is built only for nodes that accept
                                    // setText. Every other node just gets one default event.
                                    if (currentConfiguration.props.containsKey(SemanticsActionKeys.setText)) {
                                        // A missing old or new editable text reads as an empty
                                        // string, so the diff below runs with length 0 instead of
                                        // failing on null.
                                        val oldText: CharSequence = SemanticsLookup.getOrNull(
                                            oldConfiguration,
                                            SemanticsEntries.editableText
                                        ) as StyledText? ?: ""
                                        val newNodeText: CharSequence = SemanticsLookup.getOrNull(
                                            currentConfiguration,
                                            SemanticsEntries.editableText
                                        ) as StyledText? ?: ""
                                        // The trimmed copy is what goes into the event's text
                                        // list; the lengths and indices below use the untrimmed
                                        // texts.
                                        val text = CloseClickListener.trimToSize(newNodeText)
                                        val i = oldText.length
                                        val i2 = newNodeText.length
                                        // length is the shorter of the two texts and bounds both
                                        // scans, so no index runs past either string.
                                        val length = if (i > i2) i2 else i
                                        var ival = 0
                                        // ival counts the shared leading characters. For old "cat"
                                        // and new "cart", the scan stops at index 2 ('t' against
                                        // 'r'), so ival is 2.
                                        while (ival < length && oldText[ival] == newNodeText[ival]) {
                                            ival++
                                        }
                                        var j = 0
                                        // j counts the shared trailing characters, but never more
                                        // than length minus ival, so the prefix and suffix cannot
                                        // overlap. For "cat" and "cart", the last characters match
                                        // and the limit is 1, so j is 1.
                                        while (j < length - ival && oldText[i - 1 - j] == newNodeText[i2 - 1 - j]) {
                                            j++
                                        }
                                        // k is the number of removed characters and l the number
                                        // of added ones. For "cat" and "cart", k = 3-1-2 = 0 and l
                                        // = 4-1-2 = 1, meaning one character was added at index 2.
                                        // For "hello" and "help!", ival is 3 and j is 0, so k = 2
                                        // and l = 2.
                                        val k = i - j - ival
                                        val l = i2 - j - ival
                                        val previousNode = oldNode.node
                                        // The password flag is compared only when the previous
                                        // node also accepted setText. Otherwise both transitions
                                        // stay false and the plain text-change event is used.
                                        val becamePassword =
                                            if (previousNode.unmergedConfig.props.containsKey(SemanticsActionKeys.setText)) {
                                                !previousNode.config().props.containsKey(SemanticsEntries.password) &&
                                                    currentNode.config().props.containsKey(SemanticsEntries.password)
                                            } else {
                                                false
                                            }
                                        val stoppedBeingPassword =
                                            if (previousNode.unmergedConfig.props.containsKey(SemanticsActionKeys.setText)) {
                                                previousNode.config().props.containsKey(SemanticsEntries.password) &&
                                                    !currentNode.config().props.containsKey(SemanticsEntries.password)
                                            } else {
                                                false
                                            }
                                        // When the password state did not change, the event
                                        // carries the diff. When it did change, a selection event
                                        // with start 0, end 0 and the new length is built instead.
                                        val event5 = if (!becamePassword && !stoppedBeingPassword) {
                                            e.createEvent(e.G(iId), 16).apply {
                                                fromIndex = ival
                                                removedCount = k
                                                addedCount = l
                                                beforeText = oldText
                                                this.text.add(text)
                                            }
                                        } else {
                                            e.createTextSelectionEvent(e.G(iId), 0, 0, i2, text)
                                        }
                                        event5.className = "android.widget.EditText"
                                        e.sendEvent(event5)
                                        // After a password change, the same event object is sent a
                                        // second time, now with the current selection. A node
                                        // without a selection range throws at getOrThrow here.
                                        if (becamePassword || stoppedBeingPassword) {
                                            val range = (currentConfiguration.getOrThrow(
                                                SemanticsEntries.textSelectionRange
                                            ) as SelectionRange).packed
                                            // The packed range holds the start in the high 32 bits
                                            // and the end in the low 32 bits. For example, start 3
                                            // and end 5 pack to (3 shl 32) or 5, which unpacks
                                            // back to fromIndex 3 and toIndex 5.
                                            event5.fromIndex = (range shr 32).toInt()
                                            event5.toIndex = (range and 0xffffffffL).toInt()
                                            e.sendEvent(event5)
                                        }
                                    } else {
                                        CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 2, 8)
                                    }
                                }

                                SemanticsEntries.textSelectionRange -> {
                                    val styledText = SemanticsLookup.getOrNull(
                                        currentConfiguration,
                                        SemanticsEntries.editableText
                                    ) as StyledText?
                                    val str19 = styledText?.text ?: ""
                                    val selection =
                                        currentConfiguration.getOrThrow(SemanticsEntries.textSelectionRange) as SelectionRange
                                    val viewId = e.G(iId)
                                    val packed = selection.packed
                                    e.sendEvent(
                                        e.createTextSelectionEvent(
                                            viewId,
                                            (packed shr 32).toInt(),
                                            (packed and 0xffffffffL).toInt(),
                                            str19.length,
                                            CloseClickListener.trimToSize(str19),
                                        ),
                                    )
                                    e.notifySelectionChanged(nodeId)
                                }

                                SemanticsEntries.horizontalScrollAxisRange,
                                SemanticsEntries.verticalScrollAxisRange -> {
                                    e.notifySubtreeChanged(currentNode.layoutNode)
                                    // The non-null assertion holds because, for these two keys,
                                    // the scope was added to the new pool at the top of this same
                                    // iteration.
                                    val scope = AccessibilityUtils.findScrollScope(iId, newAccessibilityEventPool)!!
                                    // Both ranges are overwritten from the current config, and an
                                    // axis without a range sets that side to null.
                                    scope.horizontalRange =
                                        currentConfiguration.props[SemanticsEntries.horizontalScrollAxisRange] as ScrollRange?
                                    scope.verticalRange =
                                        currentConfiguration.props[SemanticsEntries.verticalScrollAxisRange] as ScrollRange?
                                    if (scope.allScopes.contains(scope)) {
                                        val snapshotObserver = g.snapshotObserver
                                        snapshotObserver.observeReads(
                                            scope,
                                            e.scrollObservationHandler,
                                            SwitchCallback(21, scope, e),
                                        )
                                    }
                                }

                                SemanticsEntries.focused -> {
                                    val localIsSelected = entry.value as Boolean
                                    // A focus event is sent only when the node gained focus. The
                                    // default event that follows is sent for both gaining and
                                    // losing focus.
                                    if (localIsSelected) {
                                        e.sendEvent(e.createEvent(e.G(nodeId), 8))
                                    }
                                    CloseClickListener.sendEventForVirtualViewDefault(e, e.G(nodeId), 2048, 0, 8)
                                }

                                SemanticsActionKeys.customActions -> {
                                    val newActions =
                                        currentConfiguration.getOrThrow(SemanticsActionKeys.customActions) as List<*>
                                    val oldActions = SemanticsLookup.getOrNull(
                                        oldConfiguration,
                                        SemanticsActionKeys.customActions
                                    ) as List<*>?
                                    if (oldActions == null) {
                                        if (newActions.isNotEmpty()) {
                                            propertyChanged = true
                                        }
                                        continue
                                    }
                                    val newActionLabels = LinkedHashSet<Any?>()
                                    if (newActions.size > 0) {
                                        CastFailures.report(newActions[0])
                                        throw NullPointerException()
                                    }
                                    val oldActionLabels = LinkedHashSet<Any?>()
                                    if (oldActions.size > 0) {
                                        CastFailures.report(oldActions[0])
                                        throw NullPointerException()
                                    }
                                    // Equality here means both sets contain each other. With both
                                    // lists empty, both sets are empty, so the entry counts as
                                    // unchanged.
                                    if (newActionLabels.containsAll(oldActionLabels) &&
                                        oldActionLabels.containsAll(newActionLabels)
                                    ) {
                                        propertyChanged = false
                                        continue
                                    }
                                    propertyChanged = true
                                }

                                else -> {
                                    // Only LabeledAction values get a finer comparison. Any other
                                    // value reaching this branch marks the node changed.
                                    if (entry.value is LabeledAction) {
                                        val action = entry.value as LabeledAction
                                        val previous = SemanticsLookup.getOrNull(
                                            oldConfiguration,
                                            entry.key as SemanticsKey
                                        )
                                        // Two actions match if they are the same object, or if
                                        // they have equal labels and either both have a callback
                                        // or both lack one. For example, the same label with one
                                        // callback null and the other set counts as a change.
                                        val sameAction = if (action !== previous) {
                                            if (previous is LabeledAction) {
                                                if (action.label == previous.label) {
                                                    val previousCallback = previous.action
                                                    val callback = action.action
                                                    (callback != null || previousCallback == null) &&
                                                        (callback == null || previousCallback != null)
                                                } else {
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            true
                                        }
                                        if (sameAction) {
                                            propertyChanged = false
                                            continue
                                        }
                                    }
                                    propertyChanged = true
                                }
                            }
                        }
                    }
                    // When no entry was flagged, a key that existed in the old unmerged config but
                    // is missing from the current merged config also counts as a change.
                    if (!propertyChanged) {
                        for (semanticsEntry in oldConfiguration) {
                            if (!currentNode.config().props.containsKey(semanticsEntry.key as SemanticsKey)) {
                                propertyChanged = true
                                break
                            }
                        }
                    }
                    if (propertyChanged) {
                        // A node sends at most one such change event per run, however many of its
                        // entries differed.
                        CloseClickListener.sendEventForVirtualViewDefault(e, e.G(iId), 2048, 0, 8)
                    }
                }

                val set = ArraySet<Int>(0)
                val nHash = e.paneDisplayed

                // Ids already marked as showing a pane are checked. A node that is gone, or has
                // lost its title, gets an event of type 32 with its old title, or null when none
                // was stored.
                val it3 = nHash.iterator()
                while (it3.hasNext()) {
                    val next = (it3.next() as Number).toInt()
                    val node = e.currentSemanticsNodes()[next]?.node
                    if (node != null && node.config().props.containsKey(SemanticsEntries.paneTitle)) {
                        continue
                    }
                    set.add(next)
                    val previous = oldSemanticsNodes[next]
                    e.sendPaneChangeEvents(
                        next,
                        32,
                        previous?.unmergedConfig?.props?.get(SemanticsEntries.paneTitle) as String?
                    )
                }
                // Removal waits until the scan is finished, so paneDisplayed is not changed while
                // it is being iterated.
                val size = set.size
                for (i3 in 0 until size) {
                    nHash.remove(set.valueAt(i3))
                }

                // The previous-node snapshots are rebuilt from scratch from the current nodes,
                // ready for the next comparison.
                oldSemanticsNodes.clear()
                for (semanticsEntry in e.currentSemanticsNodes().entries) {
                    // add returns true only for an id not yet in the set, so the event of type 16
                    // is sent once, when a titled node first appears, and not on every run.
                    if (semanticsEntry.value.node.config().props
                            .containsKey(SemanticsEntries.paneTitle) &&
                        nHash.add(semanticsEntry.key)
                    ) {
                        e.sendPaneChangeEvents(
                            semanticsEntry.key,
                            16,
                            semanticsEntry.value.node.unmergedConfig.getOrThrow(
                                SemanticsEntries.paneTitle,
                            ) as String,
                        )
                    }
                    oldSemanticsNodes[semanticsEntry.key] =
                        SemanticsNodeSnapshot(semanticsEntry.value.node, e.currentSemanticsNodes())
                }
                // previousRoot is replaced only after both structure updates and all snapshots are
                // done, so nothing earlier in this run sees the new root.
                e.previousRoot = SemanticsNodeSnapshot(
                    g.semanticsOwner.rootNode(),
                    e.currentSemanticsNodes(),
                )
                // The pending flag is cleared only at the very end; if anything above throws, it
                // stays true.
                e.pendingSemanticsCheck = false
                return
            }

            24 -> {
                val e = target as CoroutineWorker
                if (e.i.d is h3.a_2) {
                    e.h.cancel(null)
                }
                return
            }

            25 -> {
                val e = target as Activity
                // A finishing activity is left alone; nothing is recreated or relaunched.
                if (e.isFinishing) {
                    return
                }
                val f = Build.VERSION.SDK_INT
                // At SDK level 28 and above the activity is simply recreated. Below 28, the
                // reflective path is tried first.
                if (f < 28) {
                    val isOreo: Boolean = f == 26 || f == 27
                    val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                    // When the reflective methods this path needs are absent, recreate is used
                    // directly: on levels 26 and 27 that means the relaunch method, and on any
                    // level below 28 it means both stop methods.
                    if ((isOreo && relaunchMethod == null) ||
                        (ActivityRecreator.performStopActivity2ParamsMethod == null &&
                            ActivityRecreator.performStopActivity3ParamsMethod == null)
                    ) {
                        e.recreate()
                        return
                    }
                    // Any early exit from this block, whether a null field or a caught Throwable,
                    // falls through to the recreate call after it.
                    run fallback@{
                        try {
                            // A null token or main thread cannot be used for the relaunch, so
                            // return@fallback leaves the block and the plain recreate runs
                            // instead.
                            val token = ActivityRecreator.tokenField.get(e) ?: return@fallback
                            val activityThread = ActivityRecreator.mainThreadField.get(e) ?: return@fallback
                            val application = e.application
                            val callbacks = ActivityRecreator.LifecycleCheckCallbacks(e)
                            // The lifecycle callbacks are registered before anything is posted or
                            // invoked, so they are already in place when the relaunch happens.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = ActivityRecreator.mainHandler
                            try {
                                // This task is posted to the main handler before the relaunch is
                                // requested, so it is queued ahead of anything the relaunch itself
                                // posts to the same handler.
                                handler.post(DispatchTask(16, callbacks, token))
                                try {
                                    if (f == 26 || f == 27) {
                                        val bBundleSizeT: Int = 0
                                        val bFastFinishT = java.lang.Boolean.FALSE as Boolean
                                        val b2 = java.lang.Boolean.FALSE as Boolean
                                        val b3 = java.lang.Boolean.FALSE as Boolean
                                        // On levels 26 and 27 the relaunch method is invoked
                                        // reflectively on the main thread object with the token,
                                        // fixed values and nulls. The assertion holds because a
                                        // null method on these levels already led to the recreate
                                        // above.
                                        relaunchMethod!!.invoke(
                                            activityThread,
                                            token,
                                            null,
                                            null,
                                            bBundleSizeT,
                                            bFastFinishT,
                                            null,
                                            null,
                                            b2,
                                            b3
                                        )
                                    } else {
                                        e.recreate()
                                    }
                                } finally {
                                    // Posted in a finally block, so this follow-up task is queued
                                    // even when the relaunch or recreate call throws.
                                    handler.post(
                                        DeferredTask(
                                            19,
                                            application,
                                            callbacks
                                        )
                                    )
                                }
                                // Reaching this return means the relaunch path ran without
                                // throwing, and the recreate fallback below is skipped.
                                return
                            } catch (ignored: Throwable) {
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Reached after any failure or early exit in the reflective path, so the
                    // activity still gets recreated.
                    e.recreate()
                } else {
                    e.recreate()
                }
                return
            }

            26 -> {
                val e = target as ProcessLifecycleOwner
                // resumedCounter is read once into a local, while startedCounter is read from the
                // owner at the moment of the stop check.
                val resumedCounter = e.resumedCounter
                val registry = e.registry
                if (resumedCounter == 0) {
                    // pauseSent is set before ON_PAUSE is dispatched, so the stop check below can
                    // see it in this same run.
                    e.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is dispatched only after a pause has been sent. For example, with both
                // counters at 0, ON_PAUSE and then ON_STOP go out in that order; with resumed at
                // 1, started at 0 and no earlier pause, nothing is sent.
                if (e.startedCounter == 0 && e.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    // stopSent is set only after ON_STOP has been dispatched to the registry.
                    e.stopSent = true
                }
                return
            }

            27 -> {
                AFa1dSDK.a(target as AFc1zSDK)
                return
            }

            28 -> {
                val e = target as AFf1bSDK
                AFf1bSDK.a(e)
                return
            }

            else -> {
                (target as com.google.android.material.timepicker.e_2).i()
                return
            }
        }
    }
}
