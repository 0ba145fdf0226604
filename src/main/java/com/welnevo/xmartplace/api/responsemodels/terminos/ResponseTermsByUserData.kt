/*
 * Holds the user's terms list from "termsList", a different JSON key from the "terms" key that
 * ResponseTerminosData uses for the same TermM items.
 */
package com.welnevo.xmartplace.api.responsemodels.terminos;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.models.terms.TermM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
class ResponseTermsByUserData(

    @SerializedName("termsList")
    val termsList: ArrayList<TermM>?

) : Serializable
