/*
 * Pairs a QR id with an optional operation type. The boxed Integer may be null, and @NotNull on
 * the id is not checked at runtime.
 */
package com.welnevo.xmartplace.api.models.qr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class QrIDM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("id")
    @NotNull
    private String id;

    @SerializedName("operation_type")
    private Integer operationType;
}
