/*
 * Gson model that reads the JSON "data" object directly into a ConfigPistaM, on top of the
 * BaseResponse fields, and exposes it through one getter.
 */
package com.welnevo.xmartplace.api.responsemodels.configpista;

import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseConfigPista
        extends BaseResponse
        implements Serializable
{
    public static final int $stable = 8;
    /**
     * The field name differs from the JSON key, so the annotation is what links it to "data".
     */
    @SerializedName("data")
    private ConfigPistaM configPista;

    /**
     * Returns null when the reply carried no "data".
     */
    public final ConfigPistaM getConfigPista() {
        return this.configPista;
    }
}
