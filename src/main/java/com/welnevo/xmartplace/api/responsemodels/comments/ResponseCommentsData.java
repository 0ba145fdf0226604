/*
 * Body of a comment-list reply, with the JSON "comments" array read into CommentM items.
 */
package com.welnevo.xmartplace.api.responsemodels.comments;

import com.welnevo.xmartplace.api.models.comment.CommentM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseCommentsData implements Serializable
{
  public static final int $stable = 8;
  /**
   * Gson does not enforce NotNull, so a missing key leaves this null.
   */
  @SerializedName("comments")
  @NotNull
  private ArrayList<CommentM> comments;
}
