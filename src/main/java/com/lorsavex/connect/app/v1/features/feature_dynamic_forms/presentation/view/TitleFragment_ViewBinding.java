/*
 * Binds TitleFragment's formtitle, formdescription and sectionsavailable text views and sends
 * clicks on the startsection view to its next method. unbind may run only once: it clears the
 * target, nulls the three fields and detaches the listener.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public class TitleFragment_ViewBinding implements Unbinder {
  private TitleFragment target;

  private View startSectionView;

  @UiThread
  public TitleFragment_ViewBinding(final TitleFragment target, View source) {
    this.target = target;

    View view;
    target.formtitle = Utils.findRequiredViewAsType(source, R.id.formtitle, "field 'formtitle'", TextView.class);
    target.formdescription = Utils.findRequiredViewAsType(source, R.id.formdescription, "field 'formdescription'", TextView.class);
    target.sectionsavailable = Utils.findRequiredViewAsType(source, R.id.sectionsavailable, "field 'sectionsavailable'", TextView.class);
    // startsection is bound only for its click, and debouncing stops a quick double tap from
    // calling next twice.
    view = Utils.findRequiredView(source, R.id.startsection, "method 'next'");
    startSectionView = view;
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
    TitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is null after the first.
    this.target = null;

    target.formtitle = null;
    target.formdescription = null;
    target.sectionsavailable = null;

    startSectionView.setOnClickListener(null);
    startSectionView = null;
  }
}
