/*
 * ApiError wrapping a Throwable, shaped like NetworkError but a distinct type.
 */
package app.error

data class UnknownAppError(val throwable: Throwable) : ApiError()
