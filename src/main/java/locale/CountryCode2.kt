package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Switches the app's locale (default locale and the context's resources) to a language. */
object CountryCode2 {
    @Suppress("DEPRECATION")
    fun setLocale(context: Context?, language: AppLanguage) {
        val locale = Locale(language.tag)
        Locale.setDefault(locale)
        val resources = context?.resources ?: return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
