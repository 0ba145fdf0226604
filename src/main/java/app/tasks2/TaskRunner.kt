package app.tasks2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.animation4.AnimationBuilder
import app.animation4.TransitionInfo
import biometric.FingerprintFragment
import app.ui.callbacks.AnimatorCallbacks
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.customs_views.tickseekbar.TickSeekBar
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import dotsindicator.BaseDotsIndicator
import encoding.FrameEncodingException
import errors.UnexpectedBranchException
import helpers.AnalyticsTextUtils
import margins.MarginExpectation
import app.graphics2.MarginUpdateListener
import animation2.MoveTransition
import animation2.VisibilityAnimatorListener
import paging.WormAnimator
import positions.PositionAnimationCalc
import app.measurement.WebSocketManager
import units.DimensionUtils
import app.sheet.AnimationUpdateDispatcher
import wscharsets.CharsetConfig
import wsclient.WebSocketClient
import wsengine.WebSocketEngine
import wserrors.WebSocketException
import wsframes.DataFrame
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLException

/** Runs one of several UI and websocket tasks, selected by [kind]. */
class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Only the first client is kept. This builds the write-thread task (kind 7).
     */
    constructor(client: WebSocketClient?, second: WebSocketClient?) : this(client, 7)

    /**
     * An IOException from close goes to onError instead of propagating.
     */
    fun closeSocket() {
        val client = target as WebSocketClient
        try {
            client.socket?.close()
        } catch (e: IOException) {
            client.onError(e)
        }
    }

    @Throws(IOException::class)
    fun writeLoop() {
        val client = target as WebSocketClient?
        try {
            while (!Thread.interrupted()) {
                // take() blocks until a buffer is queued. Interruption ends the loop.
                val buffer = client!!.engine.queue.take() as ByteBuffer?
                client.outputStream.write(buffer!!.array(), 0, buffer.limit())
                client.outputStream.flush()
            }
        } catch (e: InterruptedException) {
            // On interrupt, every buffer still queued is written before exiting. Iterating does
            // not remove them from the queue.
            for (buffer in client!!.engine.queue as LinkedBlockingQueue<ByteBuffer>) {
                client.outputStream.write(buffer.array(), 0, buffer.limit())
                client.outputStream.flush()
            }
            // Catching InterruptedException clears the interrupt flag, so it is set again for
            // callers.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * kind picks the task. Any value not listed (8 and up) treats target as a TickSeekBar. Every
     * branch casts target to its own type, so a mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The keyboard is shown only while i is set, and i is cleared afterwards, so
                // repeated runs show it once.
                val searchAutoComplete = this.target as SearchView.SearchAutoComplete?
                if (searchAutoComplete!!.i) {
                    (searchAutoComplete.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(searchAutoComplete, 0)
                    searchAutoComplete.i = false
                }
            }

            1 -> (this.target as Toolbar?)!!.v()

            2 -> {
                val imageView = (this.target as View?)!!.findViewById<ImageView>(R.id.promoImage)
                val viewGroup =
                    imageView.getParent() as ViewGroup
                val container = (target as View?)!!
                    .findViewById<ViewGroup>(R.id.button_regis)
                val measuredHeight = container.measuredHeight
                val layoutParams =
                    imageView.getLayoutParams()
                // The image takes the parent's height minus the button container's height, with a
                // minimum of 1. Example: 1200 − 300 gives 900. A taller container gives 1, and so
                // do unmeasured views, whose heights are 0.
                layoutParams.height = maxOf(viewGroup.measuredHeight - measuredHeight, 1)
                imageView.setLayoutParams(layoutParams)
            }

            3 -> {
                val baseDotsIndicator = target as BaseDotsIndicator?
                val list = baseDotsIndicator!!.dots
                // Dot count is matched to getCount(). Missing dots are added, and extras are
                // removed from the end. Example: 5 dots with a count of 3 removes the last 2.
                if (list.size < baseDotsIndicator.adapter!!.getCount()) {
                    baseDotsIndicator.addDots(baseDotsIndicator.adapter!!.getCount() - list.size)
                } else if (list.size > baseDotsIndicator.adapter!!.getCount()) {
                    val size: Int = list.size - baseDotsIndicator.adapter!!.getCount()
                    for (i in 0..<size) {
                        // Shrinking casts to WormDotsIndicator, so only that subclass can lose
                        // dots here.
                        val indicator = baseDotsIndicator as WormDotsIndicator
                        val dotsLayout = indicator.r
                        // The child view and the list entry are removed together so dots stays
                        // aligned with the layout's children.
                        dotsLayout.removeViewAt(dotsLayout.childCount - 1)
                        val dots = indicator.dots
                        dots.removeAt(dots.size - 1)
                    }
                }
                baseDotsIndicator.updateDots()
                val itemCount: Int = baseDotsIndicator.adapter!!.getItemCount()
                // dots.get(i) requires at least getItemCount() dots, or it throws
                // IndexOutOfBoundsException.
                for (i in 0..<itemCount) {
                    val view: View = baseDotsIndicator.dots.get(i)
                    view.getLayoutParams().width = baseDotsIndicator.dotWidth.toInt()
                    view.requestLayout()
                }
                if (baseDotsIndicator.adapter!!.isReady()) {
                    // The old observer is unregistered first so only the new WormAnimator observes
                    // the adapter.
                    baseDotsIndicator.adapter!!.unregisterDataObserver()
                    val pageListener: WormAnimator = WormAnimator(baseDotsIndicator as WormDotsIndicator)
                    baseDotsIndicator.adapter!!.registerDataObserver(pageListener)
                    pageListener
                        .setRange(0f, baseDotsIndicator.adapter!!.getItemCount()
                            .toFloat()
                        )
                }
            }

            4 -> {
                val fingerprintFragment = target as FingerprintFragment?
                val context = fingerprintFragment!!.getContext()
                // A detached fragment has no context, so the dialog is left unchanged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    fingerprintFragment.dialog.setState(1)
                    fingerprintFragment.dialog.setMessage(context.getString(R.string.finger_prompt_place_finger))
                }
            }

            5 -> {
                val fabricCrashlyticsAnalyticsEngine = target as AnimationBuilder?
                // Builds the animator set once; a view is processed only after the views it depends on.
                if (fabricCrashlyticsAnalyticsEngine!!.animatorSet == null) {
                    // The set is built only on the first run. Later runs restart the same set with
                    // the same animators.
                    fabricCrashlyticsAnalyticsEngine.animatorSet = AnimatorSet()
                    if (fabricCrashlyticsAnalyticsEngine.interpolator != null) {
                        fabricCrashlyticsAnalyticsEngine.animatorSet!!
                            .setInterpolator(fabricCrashlyticsAnalyticsEngine.interpolator)
                    }
                    // AnimatorSet duration and interpolator apply to every child animator and
                    // override their own values.
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!
                        .setDuration(fabricCrashlyticsAnalyticsEngine.duration)
                    val allAnimators = ArrayList<Animator>()
                    val remaining = ArrayList<TransitionInfo>()
                    val pendingViews = fabricCrashlyticsAnalyticsEngine.pending
                    val viewCalculator = fabricCrashlyticsAnalyticsEngine.dispatcher
                    val it = fabricCrashlyticsAnalyticsEngine.transitions.iterator()
                    while (it.hasNext()) {
                        val next = it.next()
                        // The blocking set is rebuilt from the views of all items each time the
                        // set is built.
                        val set = next.blocking
                        set.clear()
                        for (item in next.items) {
                            set.addAll(item.views)
                        }
                        val view: View = next.view
                        pendingViews.add(view)
                        remaining.add(next)
                        viewCalculator.transitionsByView.put(view, next)
                    }
                    // Views are processed in passes. A transition is built only once none of its
                    // blocking views is still pending. Example: if A is blocked by B, pass one
                    // builds B and drops it from pending, and pass two builds A. Blocking views
                    // must not form a cycle, or remaining never empties.
                    while (!remaining.isEmpty()) {
                        val remainingIterator: MutableIterator<TransitionInfo> = remaining.iterator()
                        while (true) {
                            if (!remainingIterator.hasNext()) {
                                break
                            }
                            val transitionInfo: TransitionInfo = remainingIterator.next()
                            val blockingViews = transitionInfo.blocking
                            var blocked: Boolean
                            if (blockingViews.isEmpty()) {
                                blocked = false
                            } else {
                                val pendingIterator = pendingViews.iterator()
                                blocked = false
                                // Only views that have a transition of their own are in pending. A
                                // blocking view with no transition never blocks.
                                while (pendingIterator.hasNext()) {
                                    if (blockingViews.contains(pendingIterator.next())) {
                                        blocked = true
                                    }
                                }
                            }
                            if (!blocked) {
                                val items = transitionInfo.items
                                val viewToMove: View = transitionInfo.view
                                val positionAnimationCalc: PositionAnimationCalc =
                                    PositionAnimationCalc(items, viewToMove, viewCalculator)
                                positionAnimationCalc.calculate()
                                val animators = transitionInfo.animators
                                val positionAnimators = ArrayList<Animator>()
                                positionAnimationCalc.calculate()
                                // A position animator is added only when both the start and end
                                // values are known.
                                if (positionAnimationCalc.toValue != null) {
                                    val fromValue = positionAnimationCalc.fromValue
                                    if (fromValue != null) {
                                        val animator = ValueAnimator.ofFloat(fromValue, positionAnimationCalc.toValue!!)
                                        animator.addUpdateListener(AnimationUpdateDispatcher(positionAnimationCalc, 3))
                                        positionAnimators.add(animator)
                                    }
                                }
                                animators.addAll(positionAnimators)
                                // These expectation groups contribute no animators
                                for (item in items) {}
                                val otherAnimators = ArrayList<Animator>()
                                for (item in items) {}
                                animators.addAll(otherAnimators)
                                for (item in items) {}
                                animators.addAll(ArrayList())
                                for (item in items) {}
                                animators.addAll(ArrayList())
                                val moveTransition: MoveTransition = MoveTransition(items, viewToMove, viewCalculator)
                                moveTransition.captureStartOffset()
                                val alphaAnimators = ArrayList<Animator>()
                                moveTransition.captureStartOffset()
                                val targetAlpha = moveTransition.targetAlpha
                                if (targetAlpha != null) {
                                    val floatValue = targetAlpha.toFloat()
                                    val animator: Animator = ObjectAnimator.ofFloat(viewToMove, View.ALPHA, floatValue)
                                    // For a target of 0 or 1, an animator is added only if the
                                    // view is not already there. Any other target always animates.
                                    if (floatValue == 0.0f) {
                                        if (viewToMove.alpha != 0.0f) {
                                            alphaAnimators.add(animator)
                                            animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 0))
                                        }
                                    } else if (floatValue == 1.0f) {
                                        if (viewToMove.alpha != 1.0f) {
                                            alphaAnimators.add(animator)
                                            animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 1))
                                        }
                                    } else {
                                        alphaAnimators.add(animator)
                                        animator.addListener(VisibilityAnimatorListener(moveTransition, alphaAnimators, 2))
                                    }
                                }
                                animators.addAll(alphaAnimators)
                                val marginAnimators = ArrayList<Animator>()
                                for (item in items) {
                                    if (item is MarginExpectation) {
                                        val layoutParams = viewToMove.layoutParams
                                        val animator: ValueAnimator?
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            val displayMetrics = viewToMove.context.resources.displayMetrics
                                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Example: 16
                                            // dp at density 2.0 gives 32 px.
                                            val applyDimension = TypedValue.applyDimension(1, item.marginDp, displayMetrics)
                                            val side = item.side
                                            // The side ordinal maps 0 to top, 1 to bottom, 2 to
                                            // left and 3 to right. Any other ordinal throws.
                                            val currentMargin = when (AnalyticsTextUtils.ordinalOf(side)) {
                                                0 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.topMargin)
                                                1 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.bottomMargin)
                                                2 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.leftMargin)
                                                3 -> DimensionUtils.dimensionOf(viewToMove.context, layoutParams.rightMargin)
                                                else -> throw UnexpectedBranchException(0)
                                            }
                                            when (AnalyticsTextUtils.ordinalOf(side)) {
                                                0 -> {
                                                    // Both ends are truncated to whole pixels by toInt
                                                    // before animating.
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 0))
                                                }
                                                1 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 1))
                                                }
                                                2 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 3))
                                                }
                                                3 -> {
                                                    animator = ValueAnimator.ofInt(currentMargin.toInt(), applyDimension.toInt())
                                                    animator.addUpdateListener(MarginUpdateListener(layoutParams, viewToMove, 2))
                                                }
                                                else -> throw UnexpectedBranchException(0)
                                            }
                                        } else {
                                            animator = null
                                        }
                                        if (animator != null) {
                                            marginAnimators.add(animator)
                                        }
                                    }
                                }
                                animators.addAll(marginAnimators)
                                allAnimators.addAll(animators)
                                // Removing the view from pending unblocks its dependents later in
                                // this pass or in the next one.
                                pendingViews.remove(viewToMove)
                                // Removal goes through the iterator so the list can shrink while
                                // it is iterated without a ConcurrentModificationException.
                                remainingIterator.remove()
                            }
                        }
                    }
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!
                        .addListener(AnimatorCallbacks(fabricCrashlyticsAnalyticsEngine, 11))
                    // The dependency order above only decides which calculations run first. All
                    // collected animators start together.
                    fabricCrashlyticsAnalyticsEngine.animatorSet!!.playTogether(allAnimators)
                }
                fabricCrashlyticsAnalyticsEngine.animatorSet!!.start()
            }

            // The task reposts itself on the manager's handler after delay ms on every run,
            // including when client is null.
            6 -> {
                val webSocketManager = target as WebSocketManager?
                val client = webSocketManager!!.client as WebSocketClient?
                if (client != null) {
                    // Reconnect when the connection is not open, otherwise send a heartbeat frame.
                    if (!client.engine.isOpen2()) {
                        val draft = client.draft
                        val currentThread = Thread.currentThread()
                        val writeThread = client.writeThread
                        // Reconnect awaits closeLatch and interrupts both socket threads. Running
                        // it on either of those threads would interrupt itself.
                        if (currentThread === writeThread || currentThread === client.readThread) {
                            throw IllegalStateException("You cannot initialize a reconnect out of the websocket thread. Use reconnect in another thread to insure a successful cleanup.")
                        }
                        var cleanedUp = true
                        try {
                            if (writeThread != null) {
                                // The close handshake is sent only when a write thread exists.
                                client.engine.close(1000, "", false)
                            }
                            // Blocks until the close latch is counted down, so threads and socket
                            // are torn down only after close.
                            client.closeLatch.await()
                            if (client.writeThread != null) {
                                client.writeThread!!.interrupt()
                                client.writeThread = null
                            }
                            if (client.readThread != null) {
                                client.readThread!!.interrupt()
                                client.readThread = null
                            }
                            draft!!.reset()
                            if (client.socket != null) {
                                client.socket!!.close()
                                client.socket = null
                            }
                        } catch (e: Exception) {
                            // On any failure the error is reported, the connection is closed with
                            // code 1006, and latches and engine are not renewed.
                            client.onError(e)
                            client.engine.closeConnection(1006, e.message, false)
                            cleanedUp = false
                        }
                        // A CountDownLatch cannot be reset, so a new connection needs fresh
                        // latches and a new engine.
                        if (cleanedUp) {
                            client.connectLatch = CountDownLatch(1)
                            client.closeLatch = CountDownLatch(1)
                            client.engine = WebSocketEngine(client, draft)
                        }
                        // Connect is attempted whether or not cleanup succeeded.
                        client.connect()
                    } else {
                        val webSocketEngine = client.engine
                        // fin is true only when readyState is 1.
                        val fin = webSocketEngine.readyState == 1
                        val framedata = DataFrame(2, 2)
                        val errorAction: CodingErrorAction = CharsetConfig.errorAction
                        val bytes = try {
                            "{\"reference_id\": \"hear_beat__\"}".toByteArray(charset("UTF8"))
                        } catch (e: UnsupportedEncodingException) {
                            throw FrameEncodingException(0)
                        }
                        framedata.payload = ByteBuffer.wrap(bytes)
                        framedata.fin = fin
                        try {
                            // A frame that fails validation is rethrown as FrameEncodingException,
                            // so callers see one exception type.
                            framedata.isValid()
                        } catch (e: WebSocketException) {
                            throw FrameEncodingException(e)
                        }
                        webSocketEngine.sendFrames(Collections.singletonList(framedata))
                    }
                }
                (webSocketManager.handler as Handler).postDelayed(this, webSocketManager.delay)
            }

            7 -> {
                val client = target as WebSocketClient?
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().getId()
                try {
                    this.writeLoop()
                } catch (e: IOException) {
                    // Only SSL errors go to onError. Every IOException goes to handleIOError.
                    if (e is SSLException) {
                        client!!.onError(e)
                    }
                    client!!.engine.handleIOError()
                } finally {
                    // The socket is always closed. writeThread is cleared so reconnect skips the
                    // close handshake.
                    closeSocket()
                    client!!.writeThread = null
                }
            }

            else -> (target as TickSeekBar?)!!.requestLayout()
        }
    }
}
