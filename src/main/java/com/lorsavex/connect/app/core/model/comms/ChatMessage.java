/*
 * Holds one chat message as a GraphQL connection edge: a paging cursor, the message node and the
 * GraphQL type name, each filled by Gson from the JSON key in its annotation. Reaction data is
 * kept beside the node and is set through its own setter.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessage
{
    @SerializedName("cursor")
    private String              cursor;
    @SerializedName("node")
    private ChatMessageNode     node;
    @SerializedName("__typename")
    private String              __typename;

    /**
     * Held next to the node rather than inside it, and the copy constructor does not carry it
     * over, so a copied edge starts with null reaction data.
     */
    private List<ReactionData> reactionData;

    @SuppressWarnings("unused")
    public ChatMessage()
    {
    }

    /**
     * A shallow copy: the new edge shares the same node object, so changes made through either
     * edge's node show in both.
     */
    public ChatMessage(ChatMessage chatMessage) {
        this.__typename = chatMessage.__typename;
        this.cursor = chatMessage.cursor;
        this.node = chatMessage.node;
    }

    /**
     * Wraps a node built locally, leaving cursor and type name null.
     */
    public ChatMessage(ChatMessageNode node) {
        this.node = node;
    }

    public String getCursor()
    {
        return cursor;
    }

    public ChatMessageNode getNode()
    {
        return node;
    }

    public List<ReactionData> getReactionData(){
        return reactionData;
    }

    public String get__typename()
    {
        return __typename;
    }

    public void setCursor(String cursor)
    {
        this.cursor = cursor;
    }

    public void setNode(ChatMessageNode node)
    {
        this.node = node;
    }

    public void setReactionData(List<ReactionData> reactionData) {
        this.reactionData = reactionData;
    }

    public void set__typename(String __typename)
    {
        this.__typename = __typename;
    }

    @Override
    public String toString()
    {
        return "ChatMessage{node=" + node + "}";
    }
}
