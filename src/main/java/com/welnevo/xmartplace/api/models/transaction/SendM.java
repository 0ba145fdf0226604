/*
 * Names and phone numbers of a receiver and a sender, with the sender's name under the key
 * sent_name. It has no accessors, so its values are read and written only through serialization.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.welnevo.xmartplace.api.models.user.PhoneM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SendM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("receiver_name")
    private String receiverName;

    @SerializedName("receiver_phone")
    private PhoneM receiverPhone;

    @SerializedName("sent_name")
    private String sendName;

    @SerializedName("sent_phone")
    private PhoneM sendPhone;
}
