/*
 * Holds an image resource, title, info text and a list of extra points, and makes them Parcelable.
 * writeToParcel and the CREATOR have to agree on field order, and equals and hashCode compare all
 * four fields, with the list compared element by element.
 */
package com.welnevo.xmartplace.ui.screen.saving

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import parcel.CollaboratorViewCreator

data class SavingCollaboratorView(
    @DrawableRes val imageResource: Int,
    val title: String,
    val info: String,
    val extraPoints: List<Any>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list size goes in before its items so a reader knows how many values follow; each item
     * goes through writeValue, which throws for any type Parcel cannot marshal.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imageResource)
        out.writeString(title)
        out.writeString(info)
        out.writeInt(extraPoints.size)
        for (item in extraPoints) {
            out.writeValue(item)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavingCollaboratorView) return false

        if (imageResource != other.imageResource) return false
        if (title != other.title) return false
        if (info != other.info) return false
        if (extraPoints != other.extraPoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageResource
        result = 31 * result + title.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + extraPoints.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingCollaboratorView> = CollaboratorViewCreator(4)
    }
}
