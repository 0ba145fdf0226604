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
    LEGAL_LOYALTY_TERMS(TermCategory.LOYALTY, TermType.TERMS);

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

        // The names the terms screen (TermsContainerFragment) reads the sign-up's terms by: the app's and the
        // club's privacy (its data protection pages) and the club's terms.
        val PERSONAL_DATA_PROTECTION_TERMS_N1 = APPLICATION_TERMS
        val PERSONAL_DATA_PROTECTION_TERMS_N2 = CEPSAGOW_TERMS
        val COMMUNICATIONS_TERMS = LEGAL_LOYALTY_TERMS
    }
}
