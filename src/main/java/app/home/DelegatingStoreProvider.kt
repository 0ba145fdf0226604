/*
 * Each invoke calls getStore; indices 0 to 2 cast the result to a nullable ViewModelStoreOwner and
 * return it, and other indices discard it and return Unit.
 */
package app.home

import androidx.lifecycle.ViewModelStoreOwner

class DelegatingStoreProvider(
    val getStore: () -> Any?,
    val index: Int
) :
    () -> Any? {
    
    override fun invoke(): Any? {
        when(index) {
            0 -> return getStore() as ViewModelStoreOwner?
            1 -> return getStore() as ViewModelStoreOwner?
            2 -> return getStore() as ViewModelStoreOwner?
            3 -> getStore()
            4 -> getStore()
            else -> getStore()
        }
        return Unit
    }
}
