package com.welnevo.xmartplace.ui.screen.informacion

import kotlin.jvm.internal.Lambda

/** Kind 1 closes [activity] with its error result; other kinds just close it. */
internal class ErrorActivityFinishAction(val activity: InformationErrorActivity, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // errorType is used as the result code, so the caller receives it and not
                // RESULT_OK.
                activity.setResult(activity.errorType)
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
