/*
 * Shared response shape that other responses extend. It holds a response string and an error
 * object, read through the BaseResponseInterface getter and two error getters.
 */
package com.welnevo.xmartplace.api.responsemodels.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BaseResponse implements BaseResponseInterface, Serializable {
    public static final int $stable = 8;
    @SerializedName("error")
    private com.welnevo.xmartplace.api.models.error.Error error;
    @SerializedName("response")
    @NotNull
    private String response = "";

    @Override // com.welnevo.xmartplace.api.responsemodels.base.BaseResponseInterface
    @NotNull
    public final String getResponse() {
        return this.response;
    }

    /**
     * Returns the error object, not a message string; it stays null unless the error key was
     * filled.
     */
    public final com.welnevo.xmartplace.api.models.error.Error getMessage() {
        return this.error;
    }

    /** The same error object, under the name the flows read it by. */
    public final com.welnevo.xmartplace.api.models.error.Error getError() {
        return this.error;
    }
}
