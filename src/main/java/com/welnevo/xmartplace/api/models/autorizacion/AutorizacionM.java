/*
 * Holds a Gson-mapped authorization reply with a session id, a boolean result, a generated id, and
 * an error code with its description. Only the result and the two error fields have getters;
 * sessionID and cpoGeneratedId are filled during parsing but have no accessor.
 */
package com.welnevo.xmartplace.api.models.autorizacion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AutorizacionM implements Serializable {

    @SerializedName("session_id")
    @NotNull
    private String sessionID;

    /**
     * This is a primitive boolean, so a reply without the result key reads as false rather than
     * null.
     */
    @SerializedName("result")
    private boolean result;

    @SerializedName("cpo_generated_id")
    @NotNull
    private String cpoGeneratedId;

    @SerializedName("hubject_error_code")
    @NotNull
    private String hubjectErrorCode;

    @SerializedName("hubject_error_description")
    @NotNull
    private String hubjectErrorDescription;

    public final String getHubjectErrorCode() {
        return this.hubjectErrorCode;
    }

    public final String getHubjectErrorDescription() {
        return this.hubjectErrorDescription;
    }

    public final boolean getResult() {
        return this.result;
    }
}
