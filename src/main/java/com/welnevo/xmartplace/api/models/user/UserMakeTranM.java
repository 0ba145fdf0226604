/*
 * Serializable model that Gson maps to and from JSON for a transaction payload, carrying id,
 * evco_id, id_cpo, session_id, id_emsp, uid and ip strings plus a card token.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * UserMakeTran Model
 */
final public class UserMakeTranM  implements Serializable {
    //region PRIVATE FIELDS

    @SerializedName("id")
    private String id;
    /**
     * The CardTokenM is written as its own nested JSON object under bank_card.
     */
    @SerializedName("bank_card")
    private CardTokenM bankCard;
    @SerializedName("evco_id")
    private String evcoID;
    @SerializedName("id_cpo")
    private String idCpo;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("id_emsp")
    private String idEmsp;
    @SerializedName("uid")
    private String uid;
    @SerializedName("ip")
    private String ip;

    //endregion
}
