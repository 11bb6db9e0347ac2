/*
 * Enum of form kinds. Each constant carries a display string, which toString returns and getTypeOf
 * matches case-insensitively, with NONE as the fallback.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews;

import androidx.annotation.NonNull;

public enum FormTypes {
    INFO("info"),
    DATA("profile"),
    GENERAL("general"),
    DOCUMENT("request_signature"),
    UPLOAD("request_upload"),
    NONE("NONE");

    private final String name;

    FormTypes(String name) {
        this.name = name;
    }

    /**
     * Compares against toString values, so "PROFILE" gives DATA while "data" gives NONE. NONE's
     * own string is never tested and is reached only through the else branch. A null argument
     * throws at the first equalsIgnoreCase call.
     */
    public static FormTypes getTypeOf(String type) {
        if (type.equalsIgnoreCase(INFO.toString())) {
            return INFO;
        } else if (type.equalsIgnoreCase(DATA.toString())) {
            return DATA;
        } else if (type.equalsIgnoreCase(GENERAL.toString())) {
            return GENERAL;
        } else if (type.equalsIgnoreCase(DOCUMENT.toString())) {
            return DOCUMENT;
        } else if (type.equalsIgnoreCase(UPLOAD.toString())) {
            return UPLOAD;
        } else {
            return NONE;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return this.name;
    }
}
