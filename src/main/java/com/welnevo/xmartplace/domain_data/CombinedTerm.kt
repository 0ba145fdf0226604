package com.welnevo.xmartplace.domain_data

import android.os.Parcel
import android.os.Parcelable

enum class CombinedTerm(
    val category: TermCategory,
    val type: TermType
) : Parcelable {
    APPLICATION_TERMS(TermCategory.GENERAL, TermType.PRIVACY),
    LEGAL_APPLICATION_TERMS(TermCategory.GENERAL, TermType.USE_CONDITIONS),
    CEPSAGOW_TERMS(TermCategory.LOYALTY, TermType.PRIVACY),
    LEGAL_LOYALTY_TERMS(TermCategory.LOYALTY, TermType.TERMS),
    // The terms screen's (TermsContainerFragment) data protection and communications pages
    PERSONAL_DATA_PROTECTION_TERMS_N1(TermCategory.PERMITS, TermType.PRIVACY),
    PERSONAL_DATA_PROTECTION_TERMS_N2(TermCategory.PERMITS, TermType.TERMS),
    COMMUNICATIONS_TERMS(TermCategory.PERMITS, TermType.USE_CONDITIONS);

    /**
     * Only the constant name is parcelled, so renaming a constant breaks unparcelling of values
     * written under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CombinedTerm> {
        /**
         * valueOf throws IllegalArgumentException for an unknown name, and the non-null assertion
         * fails if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CombinedTerm>(size)
    }
}
