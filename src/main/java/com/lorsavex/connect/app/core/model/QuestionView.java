/*
 * Pairs one or two Android views from a form with a question's id, a type string and a required
 * flag, so code holding these can later find each question's input views. The second view is set
 * only through the five-argument constructor and stays null otherwise.
 */
package com.lorsavex.connect.app.core.model;

import android.view.View;

public class QuestionView {
    private boolean required;
    private View view;
    private View view2;
    /**
     * Final and without a setter, unlike id, required and view, which can be changed after
     * construction.
     */
    private final String type;
    private String id;

    public QuestionView(boolean required, String id, String type, View view) {
        this.required = required;
        this.id = id;
        this.type = type;
        this.view = view;
    }

    public QuestionView(boolean required, String id, String type, View view, View view2) {
        this.required = required;
        this.id = id;
        this.type = type;
        this.view = view;
        this.view2= view2;
    }

    public String getId () {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public View getView() {
        return this.view;
    }

    public View getView2() {
        return this.view2;
    }

    public boolean isRequired() {
        return this.required;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setRequired (boolean required) {
        this.required = required;
    }

    public void setView (View view) {
        this.view = view;
    }

}
