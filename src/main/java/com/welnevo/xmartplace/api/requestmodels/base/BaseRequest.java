/*
 * Wraps any serializable payload in a JSON envelope: a freshly built BaseContextM goes under
 * "context" and the given payload goes under "request" unchanged.
 */
package com.welnevo.xmartplace.api.requestmodels.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class BaseRequest implements IBaseRequest {

    @SerializedName("context")
    @NotNull
    private BaseContextM context;
    @SerializedName("request")
    private Serializable request;

    public BaseRequest(Serializable serializable) {
        this.context = new BaseContextM();
        this.request = serializable;
    }

}
