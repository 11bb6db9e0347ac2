/*
 * Wraps one user search result as a GraphQL connection edge: a cursor for paging, the matched user
 * as the node, and the GraphQL type name, each filled by Gson.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.google.gson.annotations.SerializedName;

public class UserSearch
{
    @SerializedName("cursor")
    private String              cursor;
    @SerializedName("node")
    private UserSearchNode      node;
    @SerializedName("__typename")
    private String              __typename;

    public String getCursor()
    {
        return cursor;
    }

    public UserSearchNode getNode()
    {
        return node;
    }

    public String get__typename()
    {
        return __typename;
    }

    public void setCursor(String cursor)
    {
        this.cursor = cursor;
    }

    public void setNode(UserSearchNode node)
    {
        this.node = node;
    }

    public void set__typename(String __typename)
    {
        this.__typename = __typename;
    }
}
