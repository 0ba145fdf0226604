/*
 * Serializable model that Gson maps to and from JSON, holding a user id and a nested PhoneM. The
 * id is a public field, while the phone is set only through setPhone.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserPhone's properties.
 */
final public class UserPhoneM  implements Serializable {
    //region PRIVATE FIELDS
    @SerializedName("id")
    public String id;

    @SerializedName("phone")
    private PhoneM phone;


    public void setPhone(PhoneM phone) {
        this.phone = phone;
    }

    //endregion
}
