/*
 * Binds PackFragment's description text and its anonymity text and image to their fields, and
 * routes clicks on the next_screen view to next(). unbind clears target first, so a second call
 * throws, then nulls the three fields and detaches the listener.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textview.MaterialTextView;

public class PackFragment_ViewBinding implements Unbinder {
  private PackFragment target;

  private View nextScreenView;

  @UiThread
  public PackFragment_ViewBinding(final PackFragment target, View source) {
    this.target = target;

    View view;
    target.packDescription = Utils.findRequiredViewAsType(source, R.id.pack_description, "field 'packDescription'", TextView.class);
    target.textAnonymous = Utils.findRequiredViewAsType(source, R.id.text_anonymous, "field 'textAnonymous'", MaterialTextView.class);
    target.imageAnonymous = Utils.findRequiredViewAsType(source, R.id.image_anonymous, "field 'imageAnonymous'", ImageView.class);
    // next_screen is bound only as a click source, with no field, so its view reference is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.next_screen, "method 'next'");
    nextScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packDescription = null;
    target.textAnonymous = null;
    target.imageAnonymous = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    nextScreenView.setOnClickListener(null);
    nextScreenView = null;
  }
}
