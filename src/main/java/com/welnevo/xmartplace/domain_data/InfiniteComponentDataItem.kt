/*
 * Describes one list item (titles, descriptions, images, dates, links, category and optional
 * partner data) and moves it between Android components as a Parcelable. Identity rests on id
 * alone: equals and hashCode ignore every other field. writeToParcel and createFromParcel share
 * one field order, with int markers in front of the two nullable non-string values, so both must
 * change together.
 */
package com.welnevo.xmartplace.domain_data

import android.os.Parcel
import android.os.Parcelable

class InfiniteComponentDataItem(val id:Int = 0, val dataId:String = "", val imageUrl:String? = "", val title:String,
                                val shortDescription:String, val longDescription:String, val btnDescription:String? = "", var partnerData: PartnerData? = null,
                                val imageId:Int? = 0, val isExtraItem: Boolean=false, val externalLink: String = "", val cooltabsToken: String = "", val startDate:String? = "",
                                val endDate:String? = "", private val conditions: String? = "", val largeImage: String? = "", private val mediumImage: String? = "",
                                val smallImage: String? = "", val category: String? = "", val subcategory: String? = "")
    : Parcelable {
    /**
     * The fixed name is on the left, so a null subcategory yields false instead of failing; the
     * match is exact and case-sensitive.
     */
    val isBankinterSubcategory: Boolean
        get() = "Bankinter" == subcategory

    override fun toString(): String {
        return "InfiniteComponentDataItem(id=$id, dataId=$dataId, imageUrl=$imageUrl, title=$title, shortDescription=$shortDescription, longDescription=$longDescription, btnDescription=$btnDescription, partnerData=$partnerData, " +
                "imageId=$imageId, isExtraItem=$isExtraItem, externalLink=$externalLink, cooltabsToken=$cooltabsToken, startDate=$startDate, endDate=$endDate, conditions=$conditions, largeImage=$largeImage, " +
                "mediumImage=$mediumImage, smallImage=$smallImage, category=$category, subcategory=$subcategory)"
    }

    /**
     * Only id is compared, so two items with id 3 but different titles are equal, and collections
     * that drop duplicates keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InfiniteComponentDataItem

        if (id != other.id) return false

        return true
    }

    /**
     * Returning id keeps hashing consistent with equals; items left at the default id 0 all share
     * one hash and count as equal.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.dataId)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.title)
        parcel.writeString(this.shortDescription)
        parcel.writeString(this.longDescription)
        parcel.writeString(this.btnDescription)
        // After marker 1 the partner writes its own fields inline into this same parcel, so
        // PartnerData.createFromParcel must read back exactly what its writeToParcel wrote before
        // the imageId marker follows.
        if(partnerData==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            this.partnerData!!.writeToParcel(parcel, flags)
        }
        if(imageId==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.imageId)
        }
        parcel.writeInt(if (this.isExtraItem) 1 else 0)
        parcel.writeString(this.externalLink)
        parcel.writeString(this.cooltabsToken)
        parcel.writeString(this.startDate)
        parcel.writeString(this.endDate)
        parcel.writeString(this.conditions)
        parcel.writeString(this.largeImage)
        parcel.writeString(this.mediumImage)
        parcel.writeString(this.smallImage)
        parcel.writeString(this.category)
        parcel.writeString(this.subcategory)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfiniteComponentDataItem> {
        override fun createFromParcel(parcel: Parcel): InfiniteComponentDataItem {
            // Reads run left to right in write order; the !! reads match properties declared
            // non-null, which were always written as non-null strings, and the two markers decide
            // whether the partner and imageId are read or left null.
            return InfiniteComponentDataItem(
                parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                if(parcel.readInt()==0) null else PartnerData.createFromParcel(parcel),
            if(parcel.readInt()==0) null else parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!,parcel.readString()!!,parcel.readString(),parcel.readString(),
            parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<InfiniteComponentDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
