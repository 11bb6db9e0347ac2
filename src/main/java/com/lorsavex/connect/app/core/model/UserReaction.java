/*
 * Wraps one UserReactionType stored under the JSON key "reaction"; it can be built with a value or
 * left empty for Gson or the setter to fill.
 */
package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.graphql.type.UserReactionType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReaction implements Serializable {

    @SerializedName("reaction")
    private UserReactionType reaction;

    public UserReaction(UserReactionType reaction) {
        this.reaction = reaction;
    }

    /**
     * Leaves reaction null until setReaction is called or Gson fills it.
     */
    public UserReaction() {

    }

    public UserReactionType getReaction() {
        return reaction;
    }

    public void setReaction(UserReactionType reaction) {
        this.reaction = reaction;
    }
}
