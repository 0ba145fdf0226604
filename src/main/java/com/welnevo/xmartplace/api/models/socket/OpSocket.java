/*
 * Gson model for a socket message pairing a reference_id string with a ResponseRemoteStatusData
 * payload under the data key.
 */
package com.welnevo.xmartplace.api.models.socket;

import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class OpSocket implements Serializable {
    @SerializedName("reference_id")
    @NotNull
    private String referenceID;

    @SerializedName("data")
    private ResponseRemoteStatusData data;
}
