package F4

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the saved sign-in state (the auth manager's memento) with AES-GCM under the key that
 * the storer is made with; a fresh nonce leads each encrypted value.
 */
object Encryptor {
    @JvmStatic
    var key: String = ""

    private fun secret() = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

    @JvmStatic
    fun encrypt(data: String): ByteArray {
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secret(), GCMParameterSpec(128, nonce))
        return nonce + cipher.doFinal(data.toByteArray())
    }

    /** A value made under another key, or altered, fails here. */
    @JvmStatic
    fun decrypt(bytes: ByteArray): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secret(), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }
}
