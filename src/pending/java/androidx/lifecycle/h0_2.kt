/*
 * Creates a new k0_2 on every call, ignoring the requested class and extras.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class h0_2 : r0_2 {
    override fun create(modelClass: Class<*>, extras: CreationExtras): p0_2 {
        return k0_2()
    }
}
