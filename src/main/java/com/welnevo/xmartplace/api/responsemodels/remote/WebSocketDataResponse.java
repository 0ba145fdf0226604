/*
 * Socket message envelope that pairs a reference id, read from "reference_id", with its
 * WebSocketData payload under "data".
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WebSocketDataResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("reference_id")
    private String referenceId;
    @SerializedName("data")
    private WebSocketData data;


}
