/*
 * Inner layer of the delete payload, holding the user update object under the "user" key.
 */
package com.welnevo.xmartplace.api.requestmodels.delete;

import com.welnevo.xmartplace.api.models.user.UserUpdateM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DeleteDataRequest implements Serializable {

    @SerializedName("user")
    public UserUpdateM user;
}
