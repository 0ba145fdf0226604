package mainscreen

import logging.AppLogger

/** The success step of the stations request: what it received goes to the debug log. */
class StationsLoadedAction private constructor() : (Any?) -> Unit {
    override fun invoke(loaded: Any?) {
        AppLogger.log(loaded)
    }

    companion object {
        @JvmField
        val INSTANCE = StationsLoadedAction()
    }
}
