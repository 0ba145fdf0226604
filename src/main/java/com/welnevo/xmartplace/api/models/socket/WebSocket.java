/*
 * Gson model for a socket message carrying a reference_id string and a WebSocketData payload under
 * the data key.
 */
package com.welnevo.xmartplace.api.models.socket;

import com.welnevo.xmartplace.api.responsemodels.remote.WebSocketData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WebSocket implements Serializable {

    @SerializedName("reference_id")
    private String referenceID;

    @SerializedName("data")
    private WebSocketData data;

}
