/*
 * Snapshot of the device's identity for Gson serialization under snake_case keys. Almost every
 * value is read from the EventRegistry singleton when the object is built; language comes from the
 * default locale.
 */
package com.welnevo.xmartplace.api.models.device

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

import app.ui2.EventRegistry

/**
 * Model that contains the data that's sent for registering the user's device.
 * @constructor Creates a serializable [DeviceM] object.
 */
class DeviceM: Serializable {
    /**
     * Each registry-backed property reads EventRegistry.getInstance() once at construction, so
     * later registry changes are not reflected.
     */
    @SerializedName("udid")
    var udid: String = EventRegistry.getInstance().udid

    /**
     * The only nullable field here.
     */
    @SerializedName("notification_token")
    var notificationToken: String? = EventRegistry.getInstance().notificationToken

    @SerializedName("os")
    var os: String = EventRegistry.getInstance().getOS()

    @SerializedName("version")
    var version: String = EventRegistry.getInstance().version

    @SerializedName("app_version")
    var versionApp: String = EventRegistry.getInstance().appVersion

    @SerializedName("model")
    var model: String = EventRegistry.getInstance().model

    @SerializedName("brand")
    var brand: String = EventRegistry.getInstance().brand

    @SerializedName("carrier")
    var carrier: String = EventRegistry.getInstance().carrier

    /**
     * Locale.ROOT makes uppercasing independent of the device locale, e.g. "es" becomes "ES".
     */
    @SerializedName("language")
    var language = Locale.getDefault().language.uppercase(Locale.ROOT)

    @SerializedName("trustable")
    var trustable = true
}
