package errors

/**
 * Error no categorizado.
 *
 * [error] contiene el toString() de la excepción original.
 */
data class UnknownError(override val error: String): AppError(error) {
    /**
     * The error already holds the exception's toString(), so this avoids wrapping it twice.
     */
    override fun toString(): String = "Unknown(error=$error)"
}
