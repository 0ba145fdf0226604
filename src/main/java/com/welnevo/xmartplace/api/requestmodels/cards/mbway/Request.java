/*
 * The phone number is set directly; the mandate flag stays null, which Gson omits by default,
 * until setIsMandate is called.
 */
package com.welnevo.xmartplace.api.requestmodels.cards.mbway;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Request implements Serializable {

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("is_mandate")
    private Boolean isMandate;


    public final void setIsMandate(Boolean bool) {
        this.isMandate = bool;
    }


}
