package errors

/**
 * Error devuelto por el servidor.
 * [code] contiene el [ErrorCode] y [error] el mensaje del servidor.
 */
data class ServerError(val code: ErrorCode, override val error: String): AppError(error) {
    /**
     * The ErrorCode appears before the server message so the category shows first in logs.
     */
    override fun toString(): String = "Server(code=$code, error=$error)"
}
