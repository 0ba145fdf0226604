/*
 * Parcelable arguments for the collaborator coupon QR screen.
 */
package com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollaboratorPromoDetailQrArgs(
    val colaboratorName: String,
    private val couponId: Int,
    val couponTitle: String?,
    val couponDescription: String?,
) : Parcelable {
    companion object {
        /**
         * Bundle key that the view model uses to read these arguments from its SavedStateHandle.
         */
        const val CollaboratorPromoDetailQrArgs = "CollaboratorPromoDetailQrArgs"
    }
}
