/*
 * Wires PersonalDetailMainActivity's container, loading layout and save button to views, and
 * routes save clicks to onSaveChangesBtnClick. unbind reverses all of this, and a second unbind
 * throws IllegalStateException.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PersonalDetailMainActivity_ViewBinding implements Unbinder {
    private PersonalDetailMainActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View saveChangesBtnView;

    @UiThread
    public PersonalDetailMainActivity_ViewBinding(PersonalDetailMainActivity target) {
        // Uses the window's decor view as the root, so ids are found only once the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDetailMainActivity_ViewBinding(final PersonalDetailMainActivity target, View source) {
        this.target = target;

        View view;
        target.frameContainer = Utils.findOptionalViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
        // Required, unlike the other lookups: a missing save button throws IllegalStateException
        // instead of leaving null, because a listener must be attached to it.
        view = Utils.findRequiredView(source, R.id.save_changes_btn, "method 'onSaveChangesBtnClick'");
        target.saveChangesBtn = Utils.castView(view, R.id.save_changes_btn, "field 'saveChangesBtn'", ExtendedFloatingActionButton.class);
        saveChangesBtnView = view;
        // The debouncing listener ignores repeat taps that arrive before it re-enables, so a quick
        // burst of taps triggers one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveChangesBtnClick();
            }
        });
        target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonalDetailMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameContainer = null;
        target.saveChangesBtn = null;
        target.loadingLayout = null;

        saveChangesBtnView.setOnClickListener(null);
        saveChangesBtnView = null;
    }
}
