package com.lorsavex.connect.app.core.model;

import java.util.ArrayList;
import java.util.List;

/** A dynamic form being filled: its id, name, number of sections and the sections visited. */
public class Form {

    private String id;
    private String name;
    private int sections;
    private final List<Section> sectionList = new ArrayList<>();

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

    public int getSections() {
        return sections;
    }

    public void setSections(int sections) {
        this.sections = sections;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }
}
