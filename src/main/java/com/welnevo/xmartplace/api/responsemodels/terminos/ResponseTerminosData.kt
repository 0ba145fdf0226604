/*
 * Holds the terms list read from the JSON "terms" key; the list is nullable, so callers must
 * handle it being absent.
 */
package com.welnevo.xmartplace.api.responsemodels.terminos;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.terms.TermM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
class ResponseTerminosData(

    @SerializedName("terms")
    val terms: ArrayList<TermM>?

) : Serializable
