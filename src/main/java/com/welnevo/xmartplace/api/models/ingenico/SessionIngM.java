/*
 * Gson model for a payment session: assertion and client API URLs, customer and session ids,
 * tokens and meta information. All are public fields except metaInfo, which goes through its
 * getter and setter.
 */
package com.welnevo.xmartplace.api.models.ingenico;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SessionIngM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("assert_url")
    public String assertURL;

    @SerializedName("client_api_url")
    public String clientApiURL;

    @SerializedName("customer_id")
    public String customerID;

    @SerializedName("meta_info")
    private MetaInfoM metaInfo;

    @SerializedName("session_id")
    public String sessionID;

    /**
     * A public list of tokens that stays null when the JSON has no tokens key.
     */
    @SerializedName(value = "tokens")
    public ArrayList<String> tokens;

    public final MetaInfoM getMetaInfo() {
        return this.metaInfo;
    }

    public final void setMetaInfo(MetaInfoM metaInfo) {
        this.metaInfo = metaInfo;
    }
}
