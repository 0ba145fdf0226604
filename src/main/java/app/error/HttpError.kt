/*
 * ApiError holding an HTTP status code and its response body text.
 */
package app.error

data class HttpError(
    val code: Int,
    val body: String
) : ApiError()
