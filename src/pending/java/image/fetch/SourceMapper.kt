/*
 * Turns request data into another form, with the branch fixed by the constructor's kind. 0 wraps a
 * ByteArray in a ByteBuffer, 1 maps a file or scheme-less Uri to a File, 2 gives an HttpUrl's
 * string, 3 and 4 build android.resource Uris naming a resource by numeric id, and any other kind
 * parses a String as a Uri. Each branch casts data unchecked, so a wrong type throws
 * ClassCastException.
 */
package image.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import imageutils.BitmapConfigs
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

internal class SourceMapper(
    private val kind: Int,
) {

    // kind picks the input type: 0 bytes, 1 file Uri, 2 HttpUrl, 3 resource id, 4 resource Uri, else String
    fun map(data: Any, options: Options): Any? {
        return when (kind) {
            // Uris that BitmapConfigs.isAssetUri accepts give null; the cast here also smart-casts
            // data to Uri for the rest of the branch.
            1 -> if (BitmapConfigs.isAssetUri(data as Uri)) {
                null
            } else {
                val scheme = data.scheme
                when {
                    scheme == null || scheme == ContentResolver.SCHEME_FILE -> {
                        val pathSegments = data.pathSegments
                        val firstSegment = pathSegments.firstOrNull()
                        val filePath = data.path
                        if (filePath != null && filePath.isNotEmpty() && filePath[0] == '/' && firstSegment != null) {
                            if (data.scheme == ContentResolver.SCHEME_FILE) {
                                data.path?.let(::File)
                            } else {
                                // With no scheme the whole Uri string is the path, e.g.
                                // /data/a.png becomes File("/data/a.png").
                                File(data.toString())
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2 -> (data as HttpUrl).toString()
            0 -> ByteBuffer.wrap(data as ByteArray)
            3 -> {
                val resources = options.context.resources
                val drawableId = data as Int
                try {
                    // The entry name only proves the id exists; getResourceEntryName throws
                    // NotFoundException for an unknown id, which is caught below as null.
                    resources.getResourceEntryName(drawableId)?.let {
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$drawableId")
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri = data as Uri
                val scheme = uri.scheme
                if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    val packageName = uri.authority
                    if (!packageName.isNullOrBlank() && uri.pathSegments.size == 2) {
                        val packageNameOrEmpty = uri.authority.orEmpty()
                        val resources = options.context.packageManager
                            .getResourcesForApplication(packageNameOrEmpty)
                        val id = resources.getIdentifier(
                            uri.pathSegments[1], uri.pathSegments[0], packageNameOrEmpty
                        )
                        // getIdentifier returns 0 for an unknown type or name, so check throws
                        // IllegalStateException instead of returning null.
                        check(id != 0) { "Invalid android.resource URI: $uri" }
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageNameOrEmpty/$id")
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> Uri.parse(data as String)
        }
    }
}
