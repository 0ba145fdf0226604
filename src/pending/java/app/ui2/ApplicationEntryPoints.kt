/*
 * Finds the Application behind any Context and hands it to v0_2.g to get an entry point of the
 * requested type. Also packs two floats into a Long and checks that the two floats read back from
 * a Long are finite.
 */
package app.ui2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

import F0.c_2
import app.ui2.v0_2

object ApplicationEntryPoints {

    // Packs x into the high 32 bits and y into the low 32 bits
    fun packOffset(x: Float, y: Float): Long {
        // Raw bits keep NaN payloads intact. Masking y stops its sign extension from overwriting x
        // in the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {

        val applicationContext = context.applicationContext

        val application = if (applicationContext is Application) {
            applicationContext
        } else {
            // The application context may itself be a wrapper, so it is unwrapped through
            // baseContext. A context that is neither a wrapper nor an Application ends the loop by
            // throwing.
            var _context = applicationContext

            // Unwraps context wrappers until the Application is reached
            while (_context !is Application) {
                if (_context is ContextWrapper) {
                    _context = _context.baseContext
                } else {
                    throw IllegalStateException(
                        "Could not find an Application in the given context: $applicationContext"
                    )
                }
            }
            _context
        }
        // The result of v0_2.g is cast to T without a check.
        return v0_2.g(application, entryPoint) as T
    }

    /**
     * Returns true only when both c_2.d(offset) and c_2.e(offset) are neither infinite nor NaN.
     * The second value is read only if the first passes.
     */
    fun isFiniteOffset(offset: Long): Boolean {
        val x = c_2.d(offset)
        if (!x.isInfinite() && !x.isNaN()) {
            val y = c_2.e(offset)
            if (!y.isInfinite() && !y.isNaN()) {
                return true
            }
        }
        return false
    }
}
