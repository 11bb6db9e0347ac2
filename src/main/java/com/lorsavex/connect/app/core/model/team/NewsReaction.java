/*
 * Gson-mapped record of one reaction: its id, the reaction kind as a UserReactionType enum, and
 * the reacting User. Gson or the setters fill the fields with no checks, so any of them may be
 * null.
 */
package com.lorsavex.connect.app.core.model.team;

import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.graphql.type.UserReactionType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsReaction implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * Gson maps the JSON value onto an enum constant, and a value matching no constant
     * deserializes to null.
     */
    @SerializedName("reaction")
    private UserReactionType reaction;

    @SerializedName("user")
    private User user;

    public String getId() {
        return id;
    }

    public UserReactionType getReaction() {
        return reaction;
    }

    public User getUser() {
        return user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReaction(UserReactionType reaction) {
        this.reaction = reaction;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
