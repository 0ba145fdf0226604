/*
 * Gson-mapped notification payload in which each field takes the JSON key named in its
 * SerializedName annotation. Getters expose the parsed values, and a few setters let message,
 * title, subtitle and the _od value be changed after parsing. Being Serializable, the whole object
 * can be handed to any API that accepts Serializable values. Fields declared below the accessors
 * are mapped in the same way as those above them.
 */
package com.welnevo.xmartplace.api.models.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NotificationData implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("alert")
    private String alert;

    @SerializedName("body")
    private String body;

    @SerializedName("message")
    private String message;

    @SerializedName("object_ref")
    private String object_ref;                          //Object from which the notification was generated

    @SerializedName("type")
    private int type;                                   //Notification Type.

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("title")
    private String title;


    /*
    Get and set
     */

    public String getAlert() {
        return alert;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public String getObjectRef() {
        return object_ref;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These fields sit after the accessors, but Gson finds fields by reflection, so their position
     * in the class does not change how they are serialized.
     */
    @SerializedName("operator_id")
    private String operatorId;

    @SerializedName("rfid_uid")
    private String rfidUid;

    @SerializedName("status")
    private String status;

    @SerializedName("id")
    private String id;

    @SerializedName("_od")
    private String _od;

    @SerializedName("_mediaUrl")
    private String _mediaUrl;

    public String getOperatorId() {
        return operatorId;
    }

    public String getRfidUid() {
        return rfidUid;
    }

    public String getStatus() {
        return status;
    }

    public String getOd() {
        return _od;
    }

    public void setOd(String _od) {
        this._od = _od;
    }
}
