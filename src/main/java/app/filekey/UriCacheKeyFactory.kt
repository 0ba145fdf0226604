/*
 * Builds image cache keys from a Uri. android.resource URIs get the night bits of uiMode appended,
 * such as -32 in dark and -16 in light, so themed resources cache apart. Data that is not a Uri
 * throws.
 */
package app.filekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

internal class UriCacheKeyFactory(

) : KeyGenerator {

    override fun generate(
        data: Any,
        options: Options,
    ): String {
        data as Uri
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }

}
