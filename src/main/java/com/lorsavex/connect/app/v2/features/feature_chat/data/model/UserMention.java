/*
 * Holds one user mention in a chat message as a plain data object: Gson fills the id and the
 * mentioned User from the JSON keys "id" and "targetedAt", and the getters and setters read and
 * replace those two fields.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.model;

import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.google.gson.annotations.SerializedName;

public class UserMention {

    @SerializedName("id")
    private String id;

    @SerializedName("targetedAt")
    private User targetedAt;

    public String getId() {
        return id;
    }

    public User getTargetedAt() {
        return targetedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetedAt(User targetedAt) {
        this.targetedAt = targetedAt;
    }
}
