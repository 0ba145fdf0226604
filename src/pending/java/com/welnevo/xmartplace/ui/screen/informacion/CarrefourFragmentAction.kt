package com.welnevo.xmartplace.ui.screen.informacion

import com.welnevo.xmartplace.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.dialog.findNavControllerOrNull

/** Kind 0 pops the back stack to the subscription manager destination; other kinds run the fragment's stored callback. */
class CarrefourFragmentAction(val fragment: InformationCarrefourFragment, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Does nothing when no nav controller is found; false keeps the target destination
                // on the stack.
                fragment.findNavControllerOrNull()?.popBackStack(
                    R.id.carrefourSubscriptionManagerFragment, false
                )
            }

            else -> {
                (fragment.onBindingReady as Function0<Unit>).invoke()
            }
        }
    }
}
