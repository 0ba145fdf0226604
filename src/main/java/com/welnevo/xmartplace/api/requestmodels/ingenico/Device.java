/*
 * Device description with four string fields and a nested BrowserData; the constructor starts
 * every string as empty and creates the BrowserData, so none of them is null, and each appears in
 * the JSON, unless a setter later passes null.
 */
package com.welnevo.xmartplace.api.requestmodels.ingenico;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class Device implements Serializable {

    @SerializedName("user_agent")
    private String user_agent;

    @SerializedName("accept_header")
    private String accept_header;

    @SerializedName("locale")
    private String locale;

    /**
     * The offset in minutes is held as a string, so callers must convert the number before calling
     * the setter.
     */
    @SerializedName("timezone_offset_utc_minutes")
    private String timezone_offset_utc_minutes;

    @NotNull
    @SerializedName("browser_data")
    private BrowserData browser_data;

    /**
     * Returns the nested object itself, so calling its setters changes this device's browser data
     * in place.
     */
    @NotNull
    public final BrowserData getBrowserData() {
        return this.browser_data;
    }

    public final void setUserAgent(String str) {
        this.user_agent = str;
    }

    public final void setAcceptHeader(String str) {
        this.accept_header = str;
    }

    public final void setLocale(String str) {
        this.locale = str;
    }

    public final void setTimezoneOffsetUtcMinutes(String str) {
        this.timezone_offset_utc_minutes = str;
    }

    public Device() {
        this.user_agent = "";
        this.accept_header = "";
        this.locale = "";
        this.timezone_offset_utc_minutes = "";
        this.browser_data = new BrowserData();
    }
}
