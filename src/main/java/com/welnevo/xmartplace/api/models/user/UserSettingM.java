/*
 * Serializable model that Gson maps to and from JSON, holding one user setting, the face_id_on
 * flag.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserSetting's properties.
 */
final public class UserSettingM implements Serializable{

    //region PRIVATE FIELDS

    @SerializedName("face_id_on")
    private boolean face_id_on;

    //endregion
    public void enableFaceIdOn(){
        // The flag starts false, and no method turns it off again.
        this.face_id_on = true;
    }
}
