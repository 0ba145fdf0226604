// Rest of TaskRunner (app/tasks2/TaskRunner.kt), line for line as the first commit has them, with the imports only they use:
// its write-thread constructor, closeSocket and writeLoop, then the branches 0, 1, 3, 4, 6 and 7 of run() (search field keyboard,
// toolbar, dots indicator, fingerprint dialog reset, websocket heartbeat/reconnect and write thread). Nothing in src/main/java creates
// those kinds; they read appcompat's and the websocket and dots libraries' private members that no file or library exposes. These
// lines go back into that class and the when of its run() when a caller of their kind comes in.
package app.tasks2

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import biometric.FingerprintFragment
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import dotsindicator.BaseDotsIndicator
import encoding.FrameEncodingException
import paging.WormAnimator
import app.measurement.WebSocketManager
import wscharsets.CharsetConfig
import wsclient.WebSocketClient
import wsengine.WebSocketEngine
import wserrors.WebSocketException
import wsframes.DataFrame
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLException

    /**
     * Delegates to the primary constructor with kind 7, so run() takes the write-thread branch
     * with the first client as its target.
     */
    constructor(client: WebSocketClient?, second: WebSocketClient?) : this(client, 7)

    /**
     * Any IOException from closing the socket goes to client.onError rather than being thrown, so
     * a close failure in branch 7's finally block cannot replace the write loop's own outcome; a
     * null socket is skipped.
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
                val buffer = client!!.engine.queue.take() as ByteBuffer?
                client.outputStream.write(buffer!!.array(), 0, buffer.limit())
                client.outputStream.flush()
            }
        } catch (e: InterruptedException) {
            // On interrupt, every buffer still in the queue is written and flushed, so frames
            // queued just before shutdown still go out. Iterating leaves them in the queue.
            for (buffer in client!!.engine.queue as LinkedBlockingQueue<ByteBuffer>) {
                client.outputStream.write(buffer.array(), 0, buffer.limit())
                client.outputStream.flush()
            }
            // Catching InterruptedException cleared the interrupt flag, so it is set again for the
            // code that runs after this method.
            Thread.currentThread().interrupt()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // The keyboard is shown only while the field's i flag is set. Clearing it
                // afterwards means a repeated post of this task does nothing.
                val searchAutoComplete = this.target as SearchView.SearchAutoComplete?
                if (searchAutoComplete!!.i) {
                    (searchAutoComplete.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(searchAutoComplete, 0)
                    searchAutoComplete.i = false
                }
            }

            1 -> (this.target as Toolbar?)!!.v()

            3 -> {
                // Makes the number of dots match the adapter's count. For example, 3 dots with a
                // count of 5 calls addDots(2), while 6 dots with a count of 4 removes the last 2.
                val baseDotsIndicator = target as BaseDotsIndicator?
                val list = baseDotsIndicator!!.dots
                if (list.size < baseDotsIndicator.adapter!!.getCount()) {
                    baseDotsIndicator.addDots(baseDotsIndicator.adapter!!.getCount() - list.size)
                } else if (list.size > baseDotsIndicator.adapter!!.getCount()) {
                    val size: Int = list.size - baseDotsIndicator.adapter!!.getCount()
                    for (i in 0..<size) {
                        // The removal path needs the indicator to be a WormDotsIndicator. It drops
                        // the last child of the layout r and the last entry of dots together,
                        // keeping both the same length.
                        val indicator = baseDotsIndicator as WormDotsIndicator
                        val dotsLayout = indicator.r
                        dotsLayout.removeViewAt(dotsLayout.childCount - 1)
                        val dots = indicator.dots
                        dots.removeAt(dots.size - 1)
                    }
                }
                baseDotsIndicator.updateDots()
                // This loop indexes dots up to getItemCount, so dots must hold at least that many
                // entries once the step above has run.
                val itemCount: Int = baseDotsIndicator.adapter!!.getItemCount()
                for (i in 0..<itemCount) {
                    val view: View = baseDotsIndicator.dots.get(i)
                    view.getLayoutParams().width = baseDotsIndicator.dotWidth.toInt()
                    view.requestLayout()
                }
                // Once the adapter is ready, its old observer is swapped for a WormAnimator, with
                // the range running from 0 to the item count.
                if (baseDotsIndicator.adapter!!.isReady()) {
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
                // Without a context the prompt string cannot be loaded, so the dialog is left
                // unchanged and only a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                } else {
                    fingerprintFragment.dialog.setState(1)
                    fingerprintFragment.dialog.setMessage(context.getString(R.string.finger_prompt_place_finger))
                }
            }

            6 -> {
                // Either reconnects or sends a heartbeat, then always posts itself again after
                // delay. The task therefore repeats for as long as it stays posted on the handler.
                val webSocketManager = target as WebSocketManager?
                val client = webSocketManager!!.client as WebSocketClient?
                if (client != null) {
                    // Reconnect when the connection is not open, otherwise send a heartbeat frame.
                    if (!client.engine.isOpen2()) {
                        val draft = client.draft
                        val currentThread = Thread.currentThread()
                        val writeThread = client.writeThread
                        // Reconnecting waits on closeLatch and interrupts the read and write
                        // threads, so it is refused when called from either of them.
                        if (currentThread === writeThread || currentThread === client.readThread) {
                            throw IllegalStateException("You cannot initialize a reconnect out of the websocket thread. Use reconnect in another thread to insure a successful cleanup.")
                        }
                        var cleanedUp = true
                        try {
                            if (writeThread != null) {
                                // A close with the normal closure code 1000 is started only when a
                                // write thread exists.
                                client.engine.close(1000, "", false)
                            }
                            // Blocks the current thread until the close completes and closeLatch
                            // is counted down.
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
                            // On any failure, the error is reported and the connection is closed
                            // with the abnormal-closure code 1006. The old engine and latches are
                            // then kept, although connect() is still called.
                            client.onError(e)
                            client.engine.closeConnection(1006, e.message, false)
                            cleanedUp = false
                        }
                        if (cleanedUp) {
                            // New latches and a new engine on the same draft are created only
                            // after a full cleanup, so the next connection starts from fresh
                            // state.
                            client.connectLatch = CountDownLatch(1)
                            client.closeLatch = CountDownLatch(1)
                            client.engine = WebSocketEngine(client, draft)
                        }
                        client.connect()
                    } else {
                        val webSocketEngine = client.engine
                        // The frame's fin flag is true only when readyState is 1.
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
                            // A frame that fails validation is rethrown as FrameEncodingException.
                            framedata.isValid()
                        } catch (e: WebSocketException) {
                            throw FrameEncodingException(e)
                        }
                        // The heartbeat is sent as a single-frame list.
                        webSocketEngine.sendFrames(Collections.singletonList(framedata))
                    }
                }
                (webSocketManager.handler as Handler).postDelayed(this, webSocketManager.delay)
            }

            7 -> {
                // Gives the write thread a name that includes its id, then runs writeLoop until it
                // is interrupted or an IOException occurs.
                val client = target as WebSocketClient?
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().getId()
                try {
                    this.writeLoop()
                } catch (e: IOException) {
                    // Only SSL errors are passed to onError, but every IOException reaches the
                    // engine's handleIOError.
                    if (e is SSLException) {
                        client!!.onError(e)
                    }
                    client!!.engine.handleIOError()
                } finally {
                    closeSocket()
                    // Clearing writeThread means a later reconnect in branch 6 sees no write
                    // thread and skips sending a close.
                    client!!.writeThread = null
                }
            }

        }
    }
