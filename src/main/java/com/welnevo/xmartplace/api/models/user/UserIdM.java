package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an User id data.
 */
final public class UserIdM implements Serializable{

    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id = "";

    /**
     * Gson writes this as the "id" key; the field defaults to an empty string rather than null.
     */
    public void setId(String id) {
        this.id = id;
    }

    //endregion
}
