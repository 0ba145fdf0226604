/*
 * Holds a loading flag, coupon and collaborator texts, and a zcode and gowId that may be null.
 */
package app.hilt2

data class CollaboratorPromoDetailQrState(
    val isLoading: Boolean,
    val couponTitle: String,
    val couponDescription: String,
    val collaboratorName: String,
    val zcode: String?,
    val gowId: String?
)
