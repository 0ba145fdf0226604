package repo

import writer.AppPreferences

/** The signed-in user as this device keeps it. fetch runs a query on the caller's thread. */
class UserRepository {
    val preferences: AppPreferences get() = AppPreferences.instance

    fun fetch(query: () -> Any?): Fetched = Fetched(query())

    /** A query's answer. */
    class Fetched(private val value: Any?) {
        fun result(): Any? = value
    }
}
