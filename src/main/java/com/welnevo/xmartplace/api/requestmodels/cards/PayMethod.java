/*
 * Payment method data for a card request: the token, alias and favourite flag are set by callers,
 * while the redirect URL and HTML have getters but no setters in this class.
 */
package com.welnevo.xmartplace.api.requestmodels.cards;

import com.google.gson.annotations.SerializedName;

public final class PayMethod {

    /**
     * Has no SerializedName annotation, so Gson uses the field name "token" as the JSON key.
     */
    private String token;

    @SerializedName("redirect_url")
    private String redirect_url;
    @SerializedName("html")
    private String html;

    @SerializedName("alias")
    private String alias;
    @SerializedName("is_favorite")
    private Boolean isFavorite;



    public final void setIsFavorite(Boolean bool) {
        this.isFavorite = bool;
    }

    public final void setAlias(String str) {
        this.alias = str;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    public final String getHtml() {
        return this.html;
    }

    public final String getRedirectUrl() {
        return this.redirect_url;
    }
}
