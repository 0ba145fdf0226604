package com.welnevo.xmartplace.ui.screen.informacion

import android.view.View

/** Routes a click to the fragment's back or close handler, or (other kinds) runs [action] directly. */
class InformationClickListener(val action: Function0<Unit>, val kind: Int) : View.OnClickListener {
    /**
     * Kinds 0 and 1 hand action to the fragment's handlers, which decide when it runs; other kinds
     * call it at once.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                InformationFragment.onActionBarBackClick(action, view)
            }
            1 -> {
                InformationFragment.onActionBarCloseClick(action, view)
            }
            else -> {
                action.invoke()
            }
        }
    }
}
