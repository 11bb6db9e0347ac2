/*
 * Wraps a single NewsReaction for a JSON object whose only mapped key is node.
 */
package com.lorsavex.connect.app.core.model.team;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsReactionNode implements Serializable {
    @SerializedName("node")
    private NewsReaction node;

    public NewsReaction getNode() {
        return node;
    }

    public void setNode(NewsReaction node) {
        this.node = node;
    }
}
