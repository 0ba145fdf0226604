// Stand-in for reCAPTCHA (not the real library), written from the app's calls.
// No verification server: a client hands out tokens that name the site key and the action.
package com.google.android.recaptcha

import android.app.Application
import android.util.Base64
import java.util.UUID

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

object Recaptcha {
    /** Fails for a blank site key. */
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("Missing site key"))
        else Result.success(TokenClient(application.packageName, siteKey))

    /** A token is Base64 of "package|siteKey|action|time|nonce"; a blank action fails. */
    private class TokenClient(private val packageName: String, private val siteKey: String) : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction): Result<String> {
            if (action.action.isBlank()) return Result.failure(IllegalArgumentException("Missing action"))
            val text = listOf(packageName, siteKey, action.action, System.currentTimeMillis(), UUID.randomUUID()).joinToString("|")
            return Result.success(Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP))
        }
    }
}
