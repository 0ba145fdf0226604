/*
 * Maps one user comment from JSON: its date, rating, commentary text and author name. It has no
 * accessors, so the fields are reached only through serialization.
 */
package com.welnevo.xmartplace.api.models.comment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class CommentM implements Serializable {
    @SerializedName("date")
    @NotNull
    private String date;

    /**
     * This is a primitive int, so a missing user_rating key leaves 0.
     */
    @SerializedName("user_rating")
    private int userRating;

    @SerializedName("commentary")
    private String comment;

    @SerializedName("name")
    private String name;
}
