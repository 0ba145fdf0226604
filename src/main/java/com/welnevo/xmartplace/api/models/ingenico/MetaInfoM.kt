/*
 * Gathers device and app metadata for Gson: the constructor copies the IP address, screen size,
 * device type and brand, and the three identifiers stay empty until their setters are called.
 */
package com.welnevo.xmartplace.api.models.ingenico

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.ui2.EventRegistry
import app.ui2.SessionManager2

class MetaInfoM : Serializable {
  @SerializedName("platformIdentifier")
  private var platformIdentifier = ""

  @SerializedName("appIdentifier")
  private var appIdentifier = ""

  @SerializedName("sdkIdentifier")
  private var sdkIdentifier = ""

  @SerializedName("screenSize")
  private var screenSize = ""

  @SerializedName("deviceBrand")
  private var deviceBrand = ""

  @SerializedName("deviceType")
  private var deviceType = ""

  @SerializedName("ipAddress")
  private var ipAddress: String? = null

  /**
   * Values are read once at construction, so later changes in the session or registry don't reach
   * an existing instance.
   */
  init {
    ipAddress = SessionManager2.session().ipAddress
    screenSize = EventRegistry.getInstance().screenSize as String
    deviceType = EventRegistry.getInstance().deviceType as String
    deviceBrand = EventRegistry.getInstance().deviceBrand as String
  }

  /**
   * Writes a fixed string and takes no argument; setSdkIdentifier works the same way.
   */
  fun setAppIdentifier() {
    appIdentifier = "Ayil/3.16.5"
  }

  fun setPlatformIdentifier(platformIdentifier: String) {
    this.platformIdentifier = platformIdentifier
  }

  fun setSdkIdentifier() {
    sdkIdentifier = "AndroidClientSDK/v1.0.1"
  }
}
