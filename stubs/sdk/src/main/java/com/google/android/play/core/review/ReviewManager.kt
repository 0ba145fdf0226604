// Stand-in for the Play In-App Review API (not the real library, which only Google's repository serves),
// written from the app's calls. There is no Play Store app on this host to ask for a review flow, so a
// request fails, as the real API's does on a device without the store; nothing is ever launched.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The token of a granted review flow; only a granted request hands one out. */
class ReviewInfo internal constructor()

class ReviewException(val errorCode: Int) : Exception("Review flow refused: error $errorCode")

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

object ReviewManagerFactory {
    /** The Play Store's "not found" code: no store app answers here. */
    private const val PLAY_STORE_NOT_FOUND = -1

    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forException(ReviewException(PLAY_STORE_NOT_FOUND))
        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
    }
}
