/*
 * Holds an employee's immigration registration and converts it into InputGnib for a profile
 * change. The card is nested through its own input builder, and the stamp type is sent by id only.
 */
package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.graphql.type.InputGnib;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The immigration registration (GNIB / visa): its card, issue date ("yyyy-MM-dd") and stamp type,
 * and whether the hotel's country requires it of this employee.
 */
public class Gnib implements Serializable {

    private Card gnib;
    private String issueDate;
    private CommonStructure stampType;
    /**
     * Starts false, but setRequired may store null; getRequired reads null as false.
     */
    private Boolean required = false;

    public Card getGnib() {
        return gnib;
    }

    public void setGnib(Card gnib) {
        this.gnib = gnib;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public CommonStructure getStampType() {
        return stampType;
    }

    public void setStampType(CommonStructure stampType) {
        this.stampType = stampType;
    }

    public Boolean getRequired() {
        return required != null && required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    /** The registration as the profile change request sends it. */
    public InputGnib createGnibBuilder() {
        InputGnib.Builder builder = InputGnib.builder();
        if (gnib != null) {
            // Card.createCardBuilder itself drops a card expiry it cannot parse.
            builder.gnib(gnib.createCardBuilder());
        }
        if (issueDate != null) {
            // The issue date is read as midnight in the device's time zone. A value such as
            // 12/03/2020 throws; its stack trace is printed and issueDate is left unset, while the
            // other fields still go out.
            try {
                builder.issueDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(issueDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (stampType != null) {
            // Only the stamp type's id is sent; its name and description are not.
            builder.stampType(stampType.getId());
        }
        return builder.build();
    }
}
