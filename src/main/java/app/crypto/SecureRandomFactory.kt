/*
 * Each call builds and returns a new, unshared SecureRandom instance.
 */
package app.crypto

import java.security.SecureRandom

object SecureRandomFactory : () -> SecureRandom {
    override fun invoke(): SecureRandom = SecureRandom()
}
