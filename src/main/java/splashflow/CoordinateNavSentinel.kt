package splashflow

import logging.LoggerHolder

/** The splash's start step once the sign-in set-up and the settings request are under way: it logs that the start began. */
class CoordinateNavSentinel private constructor() : () -> Unit {
    override fun invoke() {
        LoggerHolder.shared.d("splash", "start: sign-in and settings requested")
    }

    companion object {
        @JvmField
        val INSTANCE = CoordinateNavSentinel()
    }
}
