/*
 * Binds the edit_text_with_mentions layout: a RelativeLayout root holding a MaterialButton, a
 * Material TextInputLayout and a TextInputEditText. The inflate overloads build the view tree and
 * hand it to bind. bind resolves the three children by id under the root, throwing on the first
 * one missing, and reuses the root itself as a fourth public field.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding class for the 'edit_text_with_mentions.xml' layout file.
 */
public final class EditTextWithMentionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton addMentionButton;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Always the same object as rootView, set in bind from the root rather than by an id lookup,
     * but public where rootView is private.
     */
    @NonNull
    public final RelativeLayout viewkk1;

    @NonNull
    public static EditTextWithMentionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextWithMentionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes parent only for layout params; attaching happens explicitly below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.edit_text_with_mentions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private EditTextWithMentionsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addMentionButton, @NonNull TextInputEditText editText, @NonNull TextInputLayout textInputLayout, @NonNull RelativeLayout viewkk1) {
        this.rootView = rootView;
        this.addMentionButton = addMentionButton;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.viewkk1 = viewkk1;
    }

    @NonNull
    public static EditTextWithMentionsBinding bind(@NonNull View root) {
        // Lookups run button, edit text, then input layout; the first null stops binding with an
        // exception carrying that id's full resource name.
        MaterialButton addMentionButton = ViewBindings.findChildViewById(root, R.id.add_mention_button);
        if (addMentionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.add_mention_button));
        }
        TextInputEditText editText = ViewBindings.findChildViewById(root, R.id.edit_text);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.edit_text));
        }
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(root, R.id.text_input_layout);
        if (textInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.text_input_layout));
        }
        // No lookup or null check is needed: the root is the view itself, and casting it again
        // yields the same reference stored as rootView, so both fields share one RelativeLayout.
        RelativeLayout viewkk1 = (RelativeLayout) root;
        return new EditTextWithMentionsBinding((RelativeLayout) root, addMentionButton, editText, textInputLayout, viewkk1);
    }
}
