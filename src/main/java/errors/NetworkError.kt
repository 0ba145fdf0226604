/*
 * Network failure carrying only a message, printed under the Network label.
 */
package errors

/**
 * Errores de red.
 */
data class NetworkError(override val error: String): AppError(error) {
    override fun toString(): String = "Network(error=$error)"
}
