package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;
import com.lorsavex.connect.app.graphql.type.InputPreDefinedRankedAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer given to one dynamic-form question, in the form of its kind: text, a yes/no, one or
 * several predefined choices, ranked choices or a file; plus the question's validations. An answer
 * made with no value is empty.
 */
public class Answers {

    private String stringAnswer = "";
    private boolean boolValue;
    private String preDefinedAnswer;
    private List<String> preDefinedAnswerIds = new ArrayList<>();
    private List<InputPreDefinedRankedAnswer> rankedAnswers = new ArrayList<>();
    private File file;
    private boolean empty;
    private List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation> validations = new ArrayList<>();

    public Answers() {
        empty = true;
    }

    public Answers(String stringAnswer) {
        this.stringAnswer = stringAnswer != null ? stringAnswer : "";
    }

    /** A predefined choice by its id; the id is also the answer's text. */
    public Answers(String preDefinedAnswer, boolean isPreDefined) {
        this(preDefinedAnswer);
        if (isPreDefined) {
            this.preDefinedAnswer = preDefinedAnswer;
        }
    }

    public Answers(Boolean boolValue) {
        this.boolValue = boolValue != null && boolValue;
    }

    public Answers(List<String> preDefinedAnswerIds) {
        this.preDefinedAnswerIds = preDefinedAnswerIds != null ? preDefinedAnswerIds : new ArrayList<>();
    }

    public Answers(List<InputPreDefinedRankedAnswer> rankedAnswers, boolean ranked) {
        this.rankedAnswers = rankedAnswers != null ? rankedAnswers : new ArrayList<>();
    }

    public Answers(File file) {
        this.file = file;
    }

    public boolean isEmpty() {
        return empty;
    }

    public String getStringAnswer() {
        return stringAnswer;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    public String getPreDefinedAnswer() {
        return preDefinedAnswer;
    }

    public List<String> getPreDefinedAnswerIds() {
        return preDefinedAnswerIds;
    }

    public List<InputPreDefinedRankedAnswer> getRankedAnswers() {
        return rankedAnswers;
    }

    public File getFile() {
        return file;
    }

    public List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation> getValidations() {
        return validations;
    }

    public void setValidations(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation> validations) {
        this.validations = validations != null ? validations : new ArrayList<>();
    }
}
