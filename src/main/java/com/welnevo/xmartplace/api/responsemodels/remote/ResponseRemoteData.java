/*
 * Inner "data" object holding only the authorization result. Gson reads it from the
 * "authorization_result" key, and getAutorizacion returns it, or null if the key is absent.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.models.autorizacion.AutorizacionM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseRemoteData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("authorization_result")
    private AutorizacionM autorizacion;

    public final AutorizacionM getAutorizacion() {
        return this.autorizacion;
    }


}
