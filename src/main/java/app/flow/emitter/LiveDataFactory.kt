package app.flow.emitter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The register form's server error code (postErrorCode posts one); each create is a live value mapped from
 * the latest code, recomputed whenever a new code arrives.
 */
class LiveDataFactory : MutableLiveData<Any?>() {

    fun create(mapper: (Any?) -> Any?): MediatorLiveData<Any?> {
        val result = MediatorLiveData<Any?>()
        result.addSource(this) { result.value = mapper(it) }
        return result
    }

    fun postErrorCode(value: Any?) = postValue(value)

    /** The codes themselves, under the name the register screen observes them by. */
    val source: LiveData<Any?> get() = this
}
