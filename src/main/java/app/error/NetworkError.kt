/*
 * ApiError wrapping a Throwable; it differs from UnknownAppError only by type.
 */
package app.error

data class NetworkError(val throwable: Throwable) : ApiError()
