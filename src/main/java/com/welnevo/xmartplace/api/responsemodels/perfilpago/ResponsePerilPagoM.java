/*
 * Wraps a reply that Gson decodes, mapping its "data" object into ResponsePerfilPagoData beside
 * the shared BaseResponse fields. getData returns that object, or null when the key is absent.
 */
package com.welnevo.xmartplace.api.responsemodels.perfilpago;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponsePerilPagoM extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponsePerfilPagoData data;

    public final ResponsePerfilPagoData getData() {
        return this.data;
    }

 
}
