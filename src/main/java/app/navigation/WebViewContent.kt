/*
 * Describes a page to show as a title plus an optional URL or inline HTML, and can be packed into
 * a Parcel.
 */
package app.navigation

import android.os.Parcel
import android.os.Parcelable
import cb.ParcelableCreator

data class WebViewContent(
    val title: String?,
    val url: String? = null,
    val htmlContent: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel is read sequentially, so the creator must read these three strings back in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        out.writeString(htmlContent)
    }

    companion object {
        // Shared creator; the index selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewContent> = ParcelableCreator(19)
    }
}
