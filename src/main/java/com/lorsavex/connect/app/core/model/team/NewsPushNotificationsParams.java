/*
 * Gson-mapped holder for three string ids under the JSON keys child_id, news_id and parent_id.
 * Each field stays null when its key is absent, and the Java names keep the underscores, so
 * accessors read getNews_id and so on.
 */
package com.lorsavex.connect.app.core.model.team;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsPushNotificationsParams implements Serializable {
    @SerializedName("child_id")
    private String child_id;

    @SerializedName("news_id")
    private String news_id;

    @SerializedName("parent_id")
    private String parent_id;

    public String getChild_id() {
        return child_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
