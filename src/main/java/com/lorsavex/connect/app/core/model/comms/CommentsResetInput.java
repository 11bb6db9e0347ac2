/*
 * Holds comment text together with its file attachments.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.lorsavex.connect.app.core.model.File;

import java.util.Collections;
import java.util.List;

public class CommentsResetInput {
    String text;
    List<File> attachments;

    public CommentsResetInput(String text) {
        this.text = text;
        // Collections.emptyList() is immutable, so adding to the list returned by getAttachments
        // throws UnsupportedOperationException. Replace the list through setAttachments instead.
        this.attachments = Collections.emptyList();
    }

    public CommentsResetInput(String text, List<File> longAttachments) {
        this.text = text;
        // Stores the caller's list itself, not a copy, and accepts null.
        this.attachments = longAttachments;
    }

    public List<File> getAttachments() {
        return attachments;
    }

    public String getText() {
        return text;
    }

    public void setAttachments(List<File> attachments) {
        this.attachments = attachments;
    }

    public void setText(String text) {
        this.text = text;
    }
}
