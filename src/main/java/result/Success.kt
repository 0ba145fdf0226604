/*
 * A successful ApiResultOf that carries its data, with T declared covariant.
 */
package result

data class Success<out T>(val data: T) : ApiResultOf<T>()
