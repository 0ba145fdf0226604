package query

import logging.AppLogger

/** The error step of a request whose failure only goes to the debug log. */
class DefaultError private constructor() : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        AppLogger.log(error)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultError()
    }
}
