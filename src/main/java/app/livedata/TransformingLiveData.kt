/*
 * Extends MediatorLiveData with a map helper that counts its calls and returns LiveData applying
 * the given function to each value.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as mapLiveData

class TransformingLiveData<T> : MediatorLiveData<T>() {

    val mediator = MediatorLiveData<T>()
    var observerCount = 0
    var mapCount = 0

    fun <Y> map(mapFunction: (T) -> Y): LiveData<Y> {
        mapCount++
        return mapLiveData { value -> mapFunction(value) }
    }
}
