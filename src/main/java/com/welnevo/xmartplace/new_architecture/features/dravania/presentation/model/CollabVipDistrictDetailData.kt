/*
 * Holds one item's detail: texts, image and partner, plus optional conditions, coupon texts and
 * web view and mobile coupon flags.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model

class CollabVipDistrictDetailData(
   val id: Int,
   val title: String,
   val shortDescription: String,
   val longDescription: String,
   val image: String,
   val partner: CollabVipDistrictPartnerData,
   val conditions: String?,
   val isWebView: Boolean?,
   val isCouponMobile: Boolean?,
   val couponTitle: String?,
   val couponDescription: String?
)
