package mainscreen

import logging.AppLogger

/** Receives the nearest stations once the session's lists are searched; they go to the debug log. */
class StationsLoadedAction private constructor() : (Any?) -> Unit {
    override fun invoke(loaded: Any?) {
        AppLogger.log(loaded)
    }

    companion object {
        @JvmField
        val INSTANCE = StationsLoadedAction()
    }
}
