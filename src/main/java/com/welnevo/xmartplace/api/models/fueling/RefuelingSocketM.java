/*
 * Gson model for a fueling status message. It carries the pump, a numeric status and error
 * details, and only the pump, status, error message and es_id are exposed through getters.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RefuelingSocketM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("pump")
    private PumpStartM pump;

    @SerializedName("error_message")
    private String errorMessage;

    /**
     * A plain int, so a message without a status key reads as 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("es_id")
    private String esID;

    /**
     * mspOperationCode and errorCode have no getters, so they are kept only inside this object.
     */
    @SerializedName("msp_operation_code")
    private String mspOperationCode;

    @SerializedName("error_code")
    private String errorCode;

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getEsID() {
        return this.esID;
    }

    public final PumpStartM getPump() {
        return this.pump;
    }

    public final int getStatus() {
        return this.status;
    }
}
