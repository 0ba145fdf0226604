package storage

import android.content.Context

/** Keeps the sign-in state in the app's private "OCCPStore" preferences, under the given key. */
class SecureStorer(val context: Context, private val key: String) {
    private val preferences = context.getSharedPreferences("OCCPStore", Context.MODE_PRIVATE)

    init {
        // The auth manager's saved state is encrypted under this key.
        F4.Encryptor.key = key
    }

    fun read(): String? = preferences.getString(key, null)

    fun write(value: String?) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.commit()
    }
}
