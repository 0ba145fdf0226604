package cb

import android.os.Parcel
import android.os.Parcelable
import app.navigation.WebViewContent

/** The app's shared Parcelable creator; kind 19 reads a WebViewContent (title, url, html, as written). */
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        else -> WebViewContent(source.readString(), source.readString(), source.readString()) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<WebViewContent>(size) as Array<T?>
}
