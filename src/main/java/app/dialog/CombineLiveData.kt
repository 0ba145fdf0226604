package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData of [combine] over the current values of [sources], recomputed whenever any of them changes. */
fun <T> combineLiveData(vararg sources: LiveData<*>, combine: (List<Any?>) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    sources.forEach { source -> result.addSource(source) { result.value = combine(sources.map { it.value }) } }
    return result
}
