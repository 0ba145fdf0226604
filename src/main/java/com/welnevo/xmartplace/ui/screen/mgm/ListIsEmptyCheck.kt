/*
 * Casts its argument to a nullable list; null passes, other types throw.
 */
package com.welnevo.xmartplace.ui.screen.mgm

object ListIsEmptyCheck: Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as List<*>?
        if (it != null) {
            it.isEmpty()
        }
    }
}
