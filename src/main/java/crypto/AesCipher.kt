/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode under the shared key. encrypt trims the
 * text, puts the four-byte marker in front, encrypts with a fresh random 16-byte IV and returns
 * the IV followed by the cipher text. decryptBytes splits that layout, decrypts, and checks and
 * strips the marker before decrypt decodes and trims the text. key must be set before either call,
 * or both throw GeneralSecurityException.
 */
package crypto

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    // Marker placed before the plain text so a successful decryption can be verified
    val PREFIX_ID = byteArrayOf(
        241.toByte(),
        250.toByte(),
        90.toByte(),
        103.toByte()
    )

    /**
     * Raw AES key bytes used by both directions; a SecretKeySpec is built from it on each call.
     */
    var key: ByteArray? = null

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decrypt(encrypted: ByteArray): String {
        val decrypted = decryptBytes(encrypted)
        return String(decrypted, charset("UTF-8")).trim { it <= ' ' }
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(plainText: String): ByteArray {
        val plainPrefixed = plainText.trim { it <= ' ' }.toByteArray(charset("UTF-8"))
        // Four extra bytes hold the marker: "abc" gives 3 bytes, so buf is 7 bytes, with the
        // marker at 0..3 and the text at 4..6.
        val buf = ByteArray(plainPrefixed.size + 4)
        System.arraycopy(PREFIX_ID, 0, buf, 0, 4)
        System.arraycopy(plainPrefixed, 0, buf, 4, plainPrefixed.size)

        val key = key ?: throw GeneralSecurityException()
        val secretKey = SecretKeySpec(key, "AES")
        val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secureRandom = SecureRandom()
        val iv = ByteArray(16)
        secureRandom.nextBytes(iv)
        instance.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        // PKCS5 padding rounds up to a multiple of 16, so the 7-byte buf above becomes 16 bytes
        // and the returned array is 32 bytes.
        val text = instance.doFinal(buf)
        // The result is the IV followed by the cipher text
        return iv.copyOf(text.size + iv.size).also { result ->
            text.copyInto(
                destination = result,
                destinationOffset = iv.size,
                startIndex = 0,
                endIndex = text.size
            )
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun decryptBytes(text: ByteArray): ByteArray {
        val key = key ?: throw GeneralSecurityException()
        val secretKey = SecretKeySpec(key, "AES")
        val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The first 16 bytes hold the IV, the rest is the cipher text
        val iv = text.copyOfRange(0, 16)
        val ciphertext = text.copyOfRange(16, text.size)
        instance.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        val decryptText = instance.doFinal(ciphertext)
        // If a wrong key or damaged input still gets through the padding check, the marker is
        // unlikely to match, and the mismatch raises IOException here.
        return if (hasPrefix(decryptText))
            decryptText.copyOfRange(4, decryptText.size)
        else
            throw IOException("Invalid prefix")
    }

    /**
     * True only when value is non-null, has at least four bytes and its first four bytes equal
     * PREFIX_ID.
     */
    private fun hasPrefix(value: ByteArray?): Boolean {
        value?.run {
            if (size >= 4) {
                for (i in 0..3) {
                    if (this[i] != PREFIX_ID[i]) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
}
