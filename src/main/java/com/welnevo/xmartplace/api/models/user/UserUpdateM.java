/*
 * Serializable model that Gson maps to JSON as the payload for updating a user: id, settings,
 * phone, OTP, terms, a deletion message, and personal data such as name, surname, address,
 * document, birth date, email and pincode. Callers fill it through the setters, and only the name,
 * surname, birth date, document, email and phone can be read back. Settings, OTP, terms, address,
 * email and pincode have no setter, so only Gson reflection fills them. Under Gson's default null
 * handling, unset fields are left out, so a payload with only a few setters called sends only
 * those keys.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.otp.OtpUpdateM;
import com.welnevo.xmartplace.api.models.terms.TermM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * an User update's properties.
 */
final public class UserUpdateM implements Serializable {

    // region PRIVATE FIELDS
    @SerializedName("id")
    private String id;

    @SerializedName("settings")
    private UserSettingM settings;

    @SerializedName("phone")
    private PhoneM phone;

    @SerializedName("otp")
    private OtpUpdateM otp;

    @SerializedName("terms")
    private ArrayList<TermM> terms;

    /**
     * The JSON key is message, while the field and its setter call it motiveToDelete.
     */
    @SerializedName("message")
    private String motiveToDelete;



    @SerializedName("name")
    private String name;

    /**
     * The JSON key first_surname maps to a field whose getter and setter use the name lastname.
     */
    @SerializedName("first_surname")
    private String lastname;

    @SerializedName("address")
    private String address;

    @SerializedName("document_number")
    private String documentNumber;

   /**
    * The type is Integer, not int, so an unset value stays null and is left out instead of being
    * sent as 0.
    */
   @SerializedName("document_type")
    private Integer documentTipo;

   /**
    * The birth date travels as a plain string, and this class checks no format.
    */
   @SerializedName("birthdate")
   private String birthdate;

    @SerializedName("email")
    private String email;


    @SerializedName("pincode")
    private String pincode;


    public String getBirthdate() {
        return birthdate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Integer getDocumentTipo() {
        return documentTipo;
    }

    public String getEmail() {
        return email;
    }

    public String getLastname() {
        return lastname;
    }

    public String getName() {
        return name;
    }

    public PhoneM getPhone() {
        return phone;
    }


    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentTipo(Integer documentTipo) {
        this.documentTipo = documentTipo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMotiveToDelete(String motiveToDelete) {
        this.motiveToDelete = motiveToDelete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(PhoneM phone) {
        this.phone = phone;
    }

    //endregion
}
