package com.welnevo.xmartplace.api.models.device

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Request body with the device data sent to register the user's device.
 *
 * @constructor Creates a serializable [DeviceRequest] object.
 */
data class DeviceRequest(
    private val udid: String,
    @SerializedName("notification_token")
    private val notificationToken: String,
    private val os: String,
    private val version: String,
    private val model: String,
    private val brand: String,
    private val carrier: String,
    private val language: String,
    private val trustable: Boolean,
    @SerializedName("app_version")
    private val appVersion: String
): Serializable
