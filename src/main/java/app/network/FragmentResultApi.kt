/*
 * Static wrappers over the androidx fragment result functions, with the fragment and key passed as
 * parameters. setResult and listenResult have aliases with the same behaviour. The sendResult
 * overload without a bundle clears the key's listener instead of sending anything.
 */
package app.network

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/** The fragment result calls (androidx.fragment.app) in the argument order the screens use. */
object FragmentResultApi {
    /**
     * The result is stored under requestKey in the fragment's parent fragment manager. A started
     * listener for that key receives it; otherwise it is kept until one does.
     */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) = fragment.setFragmentResult(requestKey, result)

    @JvmStatic
    fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) = setResult(result, fragment, requestKey)

    /** Stops listening for [requestKey] once its result has been handled. */
    @JvmStatic
    fun sendResult(fragment: Fragment, requestKey: String) = fragment.clearFragmentResultListener(requestKey)

    /**
     * Drops a result stored under requestKey that has not yet been delivered.
     */
    @JvmStatic
    fun clearResult(fragment: Fragment, requestKey: String) = fragment.clearFragmentResult(requestKey)

    /**
     * A key has only one listener, so calling this again for the same key replaces the previous
     * listener.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)

    @JvmStatic
    fun listenResult(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        setResultListener(fragment, requestKey, listener)
}
