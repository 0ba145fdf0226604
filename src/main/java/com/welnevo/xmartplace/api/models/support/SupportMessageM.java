/*
 * Carries the subject and content text of a support message, set through two setters and written
 * by Gson under the keys subject and content.
 */
package com.welnevo.xmartplace.api.models.support;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SupportMessageM implements Serializable {
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "subject")
    private String subject;

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setSubject(String str) {
        this.subject = str;
    }
}
