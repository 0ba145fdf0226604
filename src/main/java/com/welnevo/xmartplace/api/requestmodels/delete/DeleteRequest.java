/*
 * Outer delete payload, nesting DeleteDataRequest so the JSON reads data.user.
 */
package com.welnevo.xmartplace.api.requestmodels.delete;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DeleteRequest implements Serializable {

    @SerializedName("data")
    public DeleteDataRequest data;
}
