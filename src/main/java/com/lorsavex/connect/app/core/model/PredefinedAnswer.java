package com.lorsavex.connect.app.core.model;

/** One choice of a dynamic-form question; lists and spinners show its text. */
public class PredefinedAnswer {

    private final String id;
    private final String text;

    public PredefinedAnswer(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
