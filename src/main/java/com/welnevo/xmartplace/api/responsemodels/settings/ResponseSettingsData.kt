/*
 * Holds the global settings object, mapped from the JSON key "global_settings" onto the camel-case
 * property globalSettings.
 */
package com.welnevo.xmartplace.api.responsemodels.settings;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.settings.SettingsM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSettingsData(

    @SerializedName("global_settings")
    val globalSettings: SettingsM

) : Serializable
