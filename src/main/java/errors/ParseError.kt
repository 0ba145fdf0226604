/*
 * Parse failure with a code and message, both printed by toString.
 */
package errors

/**
 * Errores de parsing.
 */
data class ParseError(val code: String, override val error: String): AppError(error) {
    override fun toString(): String = "Parse(code=$code, error=$error)"
}
