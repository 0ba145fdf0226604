package com.welnevo.xmartplace.domain_data

import android.os.Parcel
import android.os.Parcelable

class AgregarComentarioData(
    private val estacionId: String,
    private val isDiesel: Boolean,
    private val rating: Float
) :
    Parcelable {

    /** The comment screen's form: the place (its id) and its rating, with the comment and who writes it. */
    constructor(name: String, valoracion: Float, anonymous: Boolean, comment: String, userName: String, page: Int) :
        this(name, false, valoracion) {
        this.anonymous = anonymous
        this.comment = comment
        this.userName = userName
        this.page = page
    }

    val name: String get() = estacionId
    val valoracion: Float get() = rating
    val diesel: Boolean get() = isDiesel
    var anonymous = false
    var comment = ""
    var userName = ""
    var page = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estacionId)
        // Booleans go through the parcel as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isDiesel) 1 else 0)
        parcel.writeFloat(rating)
        parcel.writeInt(if (anonymous) 1 else 0)
        parcel.writeString(comment)
        parcel.writeString(userName)
        parcel.writeInt(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them: string,
     * then an int flag (non-zero means diesel), then the float, then the anonymous int flag,
     * the comment, the user name and the page.
     */
    companion object CREATOR : Parcelable.Creator<AgregarComentarioData> {
        override fun createFromParcel(parcel: Parcel): AgregarComentarioData {
            return AgregarComentarioData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readFloat()
            ).apply {
                anonymous = parcel.readInt() != 0
                comment = parcel.readString() ?: ""
                userName = parcel.readString() ?: ""
                page = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<AgregarComentarioData?> {
            return arrayOfNulls(size)
        }
    }

}
