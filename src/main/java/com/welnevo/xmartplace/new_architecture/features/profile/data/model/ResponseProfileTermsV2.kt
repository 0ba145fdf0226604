/*
 * Parcelable terms entry; Parcelize generates the parcel code from the constructor, so all ten
 * private properties, including the non-null uuid and version, travel through a Parcel.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseProfileTermsV2(
    private val country: String?,
    private val uuid: String,
    private val locale: String?,
    private val type: String?,
    private val category: String?,
    private val title: String?,
    private val description: String?,
    private val message: String?,
    private val version: Int,
    private val required: Boolean?
) : Parcelable
