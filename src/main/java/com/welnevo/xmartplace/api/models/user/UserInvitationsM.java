package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an User Invitations data.
 */
final public class UserInvitationsM  implements Serializable{

    //region PRIVATE FIELDS
    @SerializedName("user_id")
    public String id;
    /**
     * Gson reads the "type" key into a primitive, so an absent key leaves it at zero.
     */
    @SerializedName("type")
    private int type;



    //endregion
}
