package query

import repo.UserRepository

/** Reads the stored user and the stored session token, as a pair (either may be null). */
class UserQuery(private val repository: UserRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Pair(repository.preferences.getUserM(), repository.preferences.storedSession)
}
