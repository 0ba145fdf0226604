/*
 * Browser details for a payment device description, filled through setters; each key is given in
 * snake_case by SerializedName.
 */
package com.welnevo.xmartplace.api.requestmodels.ingenico;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BrowserData implements Serializable {

    /**
     * Screen size and colour depth are primitives, so unset values serialize as 0 rather than
     * being omitted.
     */
    @SerializedName("screen_height")
    private int screen_height;

    @SerializedName("screen_width")
    private int screen_width;

    /**
     * Boxed, so it could be null and omitted, but the constructor sets it to true.
     */
    @SerializedName("java_enabled")
    private Boolean java_enabled;

    @SerializedName("color_depth")
    private int color_depth;


    public final void setColorDepth(int i) {
        this.color_depth = i;
    }

    public final void setJavaEnabled(Boolean bool) {
        this.java_enabled = bool;
    }

    public final void setScreenWidth(int i) {
        this.screen_width = i;
    }

    public final void setScreenHeight(int i) {
        this.screen_height = i;
    }

    public BrowserData() {
        this.java_enabled = true;
    }
}
