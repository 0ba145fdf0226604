/*
 * Builds a reCAPTCHA client from the rec_key string resource and stores it on the SessionManager2
 * singleton. If creation fails, the exception is only logged under the "depuro" tag.
 */
package app.di

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.google.android.recaptcha.Recaptcha
import app.dialog.logTagged
import logging.LoggerHolder
import app.ui2.SessionManager2

class RecaptchaClientInitializer(
    private val app: XmartApp,
    private val appResources: XmartApp
) {

    suspend fun initialize() {
        // The key is read through appResources, while the client is built with app.
        Recaptcha.getClient(app, appResources.getString(R.string.rec_key))
            .onSuccess { client ->
                XmartApp.appContext
                SessionManager2.getInstance().recaptchaClient = client

            }
            .exceptionOrNull()
            ?.let {
                // Runs only on failure, because exceptionOrNull returns null for a successful
                // Result.
                LoggerHolder.logger.logTagged("depuro", it.toString())
            }
    }
}
