package result

/**
 * Thrown when a response holds no usable body; [code] is the backend's error code, when it sent one.
 */
class NullBodyException(val code: String?) : Exception(code)
