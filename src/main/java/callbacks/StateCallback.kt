package callbacks

import androidx.lifecycle.MutableLiveData

/**
 * The older terms view model's answers, by kind: 5 posts the loaded terms, 13 posts true once the
 * terms are saved, and the error kinds (4, 11, 12) post the error's text.
 */
class StateCallback(private val liveData: MutableLiveData<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val target = liveData as MutableLiveData<Any?>
        when (kind) {
            5 -> target.postValue(value)
            13 -> target.postValue(true)
            else -> target.postValue(value?.toString().orEmpty())
        }
    }
}
