package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.graphql.type.InputNumberExpiry;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** A document with a number and an expiry date ("yyyy-MM-dd"): passport, driving licence, visa. */
public class Card implements Serializable {

    private String number;
    private String expiry;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /** The card as the profile change request sends it; an unreadable expiry is left out. */
    public InputNumberExpiry createCardBuilder() {
        InputNumberExpiry.Builder builder = InputNumberExpiry.builder();
        if (number != null) {
            builder.number(number);
        }
        if (expiry != null) {
            try {
                builder.expiry(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expiry));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
}
