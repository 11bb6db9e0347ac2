/*
 * Click listener that stores a QuestionLayouts instance, a progress bar, a container, a text value
 * and two image views, and on each click passes all of them, plus the clicked view, to the static
 * QuestionLayouts.handleAttachmentRemove.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class BubbleClickListener implements View.OnClickListener {
    public final QuestionLayouts questionLayouts;
    public final ProgressBar progressBar;
    public final RelativeLayout container;
    public final String text;
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * All six references are stored as given with no null checks, so every click reuses the same
     * view objects.
     */
    public BubbleClickListener(QuestionLayouts questionLayouts, ProgressBar progressBar, RelativeLayout container, String text, ImageView firstImage, ImageView secondImage) {
        this.questionLayouts = questionLayouts;
        this.progressBar = progressBar;
        this.container = container;
        this.text = text;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final void onClick(View view) {
        // The static method receives the stored instance explicitly as its first argument; the
        // clicked view is passed last.
        QuestionLayouts.handleAttachmentRemove(this.questionLayouts, this.progressBar, this.container, this.text, this.firstImage, this.secondImage, view);
    }
}
