/*
 * Supplies a fragment's argument Bundle on demand as a Function0, and fails with
 * IllegalStateException when the fragment has no arguments set.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.os.Bundle
import androidx.fragment.app.Fragment

class InformationErrorFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null " + "arguments"
        )
    }
}
