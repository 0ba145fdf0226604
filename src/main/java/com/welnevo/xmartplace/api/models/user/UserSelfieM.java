package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserSelfie's properties.
 */
final public class UserSelfieM  implements Serializable {

    //region PRIVATE FIELDS
    @SerializedName("selfie")
    private SelfieM selfie;


    //endregion
}
