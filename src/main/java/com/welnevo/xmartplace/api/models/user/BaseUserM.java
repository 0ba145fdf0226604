/*
 * Abstract base for user data sent to and received from the backend. Gson maps each field to its
 * JSON key, plain getters and setters expose the fields, and a few helpers build display names and
 * check whether the session has expired. firstName and fullName build names from name and surname,
 * and sessionExpiry compares tsExpiry with the device clock. All state is mutable fields with no
 * synchronization.
 */
package com.welnevo.xmartplace.api.models.user;

import checksum.CoordinateFormatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class BaseUserM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("contact_id")
    private String contactId;

    @SerializedName("crm_id")
    private String crmId;

    @SerializedName("document_number")
    private String documentNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("email_otp_validated")
    private boolean emailOtpValidated;

    @SerializedName("evco_id")
    private String evcoID;

    @SerializedName("gow_id")
    private String gowId;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("password")
    private String password;

    @SerializedName("phone")
    private PhoneM phone;

    @SerializedName("recharge_type")
    private Integer rechargeType;

    /**
     * Sent as second_surname; neither fullName nor apellidosName uses it.
     */
    @SerializedName("second_surname")
    private String segundoApellido;

    @SerializedName("session_token")
    private String session_token;

    @SerializedName("status")
    private int status;

    /**
     * The JSON key first_surname fills surname, which fullName and apellidosName both read.
     */
    @SerializedName("first_surname")
    private String surname;

    @SerializedName("transaction_id")
    private String transactionID;

    /**
     * sessionExpiry multiplies it by 1000 before building a Date, so it is treated as seconds
     * since the epoch; a value of 0 counts as expired.
     */
    @SerializedName("ts_expiry")
    private long tsExpiry;

    /**
     * Defaults to 1 until a setter or the JSON sets it.
     */
    @SerializedName("document_type")
    private Integer documentType = 1;

    @SerializedName("uid")
    private String uid = "";

    @SerializedName("emsp_id")
    private String idEmsp = "";

    /**
     * Returns only the first surname, without the second surname.
     */
    public final String apellidosName() {
        return this.surname;
    }

    /**
     * Trims name, splits it on single spaces and returns the first piece; for "  Ana Maria " that
     * gives "Ana". It never returns null, because a null name returns an empty string.
     */
    @NotNull
    public final String firstName() {
        String str = this.name;
        if (str != null) {
            // Only the space character splits, so a tab inside the name stays in the first piece.
            // A double space such as "Ana  Maria" still gives "Ana", because the empty piece comes
            // second.
            List listL = StringsKt.split(StringsKt.trim(str).toString(), new String[]{" "}, false, 0);
            // Kotlin's split always returns at least one element, so a blank name yields a single
            // empty piece and the result is an empty string.
            if (!listL.isEmpty()) {
                return (String) listL.get(0);
            }
        }
        return "";
    }

    /**
     * Returns name alone, which may be null, when surname is null. Otherwise it passes name, a
     * single space and surname to CoordinateFormatter.concat, even when name is null.
     */
    public final String fullName() {
        String str = this.surname;
        return str == null ? this.name : CoordinateFormatter.concat(this.name, " ", str);
    }

    public final String getBirthdate() {
        return this.birthdate;
    }

    public final String getContactId() {
        return this.contactId;
    }

    public final String getCrmId() {
        return this.crmId;
    }

    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    public final Integer getDocumentType() {
        return this.documentType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getEmailOtpValidated() {
        return this.emailOtpValidated;
    }

    public final String getEvcoID() {
        return this.evcoID;
    }

    public final String getGowId() {
        return this.gowId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdEmsp() {
        return this.idEmsp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final PhoneM getPhone() {
        return this.phone;
    }

    public final Integer getRechargeType() {
        return this.rechargeType;
    }

    public final String getSegundoApellido() {
        return this.segundoApellido;
    }

    public final String getSession_token() {
        return this.session_token;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getTransactionID() {
        return this.transactionID;
    }

    public final long getTsExpiry() {
        return this.tsExpiry;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Returns true when the session counts as over. A tsExpiry of 0 always does; otherwise the
     * current device time is compared with tsExpiry converted from seconds to milliseconds. For
     * tsExpiry 100 the limit is 100000 ms after the epoch, so the result is true; a value later
     * than the current time in seconds gives false.
     */
    public final boolean sessionExpiry() {
        if (this.tsExpiry == 0) {
            return true;
        }
        // Date.after is strict, so at the exact expiry millisecond the session still counts as
        // valid.
        return new Date().after(new Date(this.tsExpiry * 1000));
    }

    public final void setBirthdate(String str) {
        this.birthdate = str;
    }

    public final void setContactId(String str) {
        this.contactId = str;
    }

    public final void setCrmId(String str) {
        this.crmId = str;
    }

    public final void setDocumentNumber(String str) {
        this.documentNumber = str;
    }

    /**
     * Accepts null, which replaces the default of 1.
     */
    public final void setDocumentType(Integer num) {
        this.documentType = num;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setEmailOtpValidated(boolean z) {
        this.emailOtpValidated = z;
    }

    public final void setEvcoID(String str) {
        this.evcoID = str;
    }

    public final void setGowId(String str) {
        this.gowId = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIdEmsp(String str) {
        this.idEmsp = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setPhone(PhoneM phoneM) {
        this.phone = phoneM;
    }

    public final void setRechargeType(Integer num) {
        this.rechargeType = num;
    }

    public final void setSegundoApellido(String str) {
        this.segundoApellido = str;
    }

    public final void setSession_token(String str) {
        this.session_token = str;
    }

    public final void setStatus(int i) {
        this.status = i;
    }

    public final void setSurname(String str) {
        this.surname = str;
    }

    public final void setTransactionID(String str) {
        this.transactionID = str;
    }

    /**
     * Expects seconds, matching the conversion in sessionExpiry; setting 0 makes sessionExpiry
     * return true.
     */
    public final void setTsExpiry(long j) {
        this.tsExpiry = j;
    }

    public final void setUid(String str) {
        this.uid = str;
    }
}
