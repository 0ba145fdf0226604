package app.ui2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import executor.ExecutorDispatcher
import executor.FutureTransform
import executor.HandlerTaskExecutor
import executor.MainThreadTaskExecutor
import executor.SerialTaskExecutor

object ExecutorProvider {
    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    fun getBackgroundExecutor(): ExecutorDispatcher {
        if (ExecutorDispatcher.instance == null) {
            synchronized(ExecutorDispatcher::class.java) {
                if (ExecutorDispatcher.instance == null) {
                    ExecutorDispatcher.instance = ExecutorDispatcher(0)
                }
            }
        }
        return ExecutorDispatcher.instance
    }

    /**
     * Same lazy-create pattern as getBackgroundExecutor, keyed on FutureTransform.instance.
     */
    fun getTaskRunner(): FutureTransform {
        if (FutureTransform.instance == null) {
            synchronized(FutureTransform::class.java) {
                if (FutureTransform.instance == null) {
                    FutureTransform.instance = FutureTransform()
                }
            }
        }
        return FutureTransform.instance
    }

    fun getSerialExecutor(): SerialTaskExecutor {
        if (SerialTaskExecutor.instance == null) {
            synchronized(SerialTaskExecutor::class.java) {
                if (SerialTaskExecutor.instance == null) {
                    SerialTaskExecutor.instance = SerialTaskExecutor()
                }
            }
        }
        return SerialTaskExecutor.instance
    }

    /**
     * The handler is bound to the main looper, so work posted here runs on the UI thread whatever
     * thread asks for it.
     */
    fun getMainThreadHandler(): HandlerTaskExecutor {
        if (MainThreadTaskExecutor.instance == null) {
            synchronized(MainThreadTaskExecutor::class.java) {
                if (MainThreadTaskExecutor.instance == null) {
                    MainThreadTaskExecutor.instance = HandlerTaskExecutor(Handler(Looper.getMainLooper()))
                }
            }
        }
        return MainThreadTaskExecutor.instance
    }

    /**
     * Resolves a value given in dp (TypedValue.COMPLEX_UNIT_DIP) against the display metrics of the context.
     *
     * @param context The context whose display metrics are used.
     * @param dpValue The value to resolve.
     *
     * @return The resolved value in px.
     */
    fun dpToPx(context: Context, dpValue: Float): Float
    {
        // With COMPLEX_UNIT_DIP the value is scaled by the display density, e.g. 8f gives 16f on a 2x density.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.getResources().getDisplayMetrics());
    }
}
