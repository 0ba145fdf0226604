package com.google.firebase.installations

import android.widget.AutoCompleteTextView

/**
 * The app's posted Runnables under one class (a merged lambda class in a library package): kind picks
 * the job and the type target is cast to. Kind 17 opens an AutoCompleteTextView's dropdown, which the
 * dropdown text fields post after a click. Other kinds (4, 14, 15, 23) belong to screens whose jobs
 * are not written here yet; they run nothing.
 */
class PostedRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as AutoCompleteTextView).showDropDown()
        }
    }
}
