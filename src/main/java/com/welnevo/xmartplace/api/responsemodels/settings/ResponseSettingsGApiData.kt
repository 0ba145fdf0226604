/*
 * Holds one string read from the JSON "google_key" field, with a Kotlin default used when it is
 * built in code without an argument.
 */
package com.welnevo.xmartplace.api.responsemodels.settings;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSettingsGApiData(

        @SerializedName("google_key")
        val googleKey: String = ""

) : Serializable
