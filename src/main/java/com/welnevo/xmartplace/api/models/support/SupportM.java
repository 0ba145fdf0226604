/*
 * Models a support request that Gson writes as JSON under the shown keys. Message and sender are
 * set through setters. Type and app_source start from their initializers, and app_source has no
 * setter.
 */
package com.welnevo.xmartplace.api.models.support;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SupportM implements Serializable {
    @SerializedName(value = "message")
    private SupportMessageM message;
    @SerializedName(value = "sender")
    private SupportSenderM sender;
    @SerializedName(value = "type")
    private int type = 3;
    @SerializedName(value = "app_source")
    @NotNull
    private String app_source = "App Android";

    public final SupportMessageM getMessage() {
        return this.message;
    }

    public final SupportSenderM getSender() {
        return this.sender;
    }

    public final void setMessage(SupportMessageM supportMessageM) {
        this.message = supportMessageM;
    }

    public final void setSender(SupportSenderM supportSenderM) {
        this.sender = supportSenderM;
    }

    /**
     * Restores type to 3, the same value its initializer gives, so this only has an effect after
     * deserialized JSON has changed it.
     */
    public final void resetType() {
        this.type = 3;
    }
}
