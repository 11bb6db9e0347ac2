/*
 * Pairs a News item with the kind of change it went through (create, update, delete or unknown) in
 * a plain mutable holder whose fields stay null until set.
 */
package com.lorsavex.connect.app.core.model.team;

public class NewsEvent {
    private News news;
    private NewsEventTypes type;

    public News getNews() {
        return news;
    }

    public NewsEventTypes getType() {
        return type;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public void setType(NewsEventTypes type) {
        this.type = type;
    }

    public enum NewsEventTypes {
        CREATE, UPDATE, DELETE, UNKNOWN
    }
}
