/*
 * Groups one dynamic-form section's id, name and description with its question views and its
 * answers keyed by question id. Both collections are created once, final and returned live, so
 * callers change them through the returned list and map.
 */
package com.lorsavex.connect.app.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One section of a dynamic form: its question views on screen and the answers by question id. */
public class Section {

    private String id;
    private String name;
    private String description;
    private final List<QuestionView> formViewList = new ArrayList<>();
    private final Map<String, Answers> answerList = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<QuestionView> getFormViewList() {
        return formViewList;
    }

    /**
     * Appends, so views keep the order they were added in. Adding the same view twice lists it
     * twice.
     */
    public void addToList(QuestionView questionView) {
        formViewList.add(questionView);
    }

    /**
     * This is a HashMap, so putting an answer under an existing question id replaces the earlier
     * answer.
     */
    public Map<String, Answers> getAnswerList() {
        return answerList;
    }
}
