/*
 * Filter for a per-year query: the user id and token are public fields, and the year is set
 * through setYear. Because year is an Integer, it stays null until set, and Gson leaves null
 * fields out of its output by default.
 */
package com.welnevo.xmartplace.api.models.pfm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PFMFilterM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("user_id")
    public String id_user;

    @SerializedName("token")
    public String token;

    @SerializedName("year")
    private Integer year;


    /*
    Get and set
     */

    public void setYear(Integer year) {
        this.year = year;
    }
}
