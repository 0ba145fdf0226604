/*
 * A zero-argument callback bound to one InformationActivity, whose effect is fixed by which
 * constructor built it.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.app.Activity
import kotlin.jvm.internal.Lambda

/** Kind 0 closes [activity] with RESULT_OK; other kinds run the activity's stored callback. */
class ActivityResultAction private constructor(val kind: Int, val activity: InformationActivity) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The one-argument form gives kind 1, so invoking runs onResultCallback.
     */
    constructor(activity: InformationActivity) : this(1, activity)

    /**
     * The Int is ignored; this form gives kind 0, the finish-with-RESULT_OK path.
     */
    constructor(activity: InformationActivity, i: Int) : this(0, activity)

    override fun invoke() {
        when (kind) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                (activity.onResultCallback as Function0<Unit>).invoke()
            }
        }
    }
}
