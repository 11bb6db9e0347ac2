/*
 * Binds the views of the DynamicFormsActivity layout to the activity's fields and wires three
 * click handlers, so that next, previous and exit call nextSection, prevSection and closeForms.
 * Binding happens entirely in the constructor, and unbind reverses it by nulling each field and
 * detaching each listener. The three clicked views are kept in fields so that unbind can still
 * reach them after the target reference is cleared.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public class DynamicFormsActivity_ViewBinding implements Unbinder {
  private DynamicFormsActivity target;

  private View nextView;

  private View prevView;

  private View exitFormsView;

  @UiThread
  public DynamicFormsActivity_ViewBinding(DynamicFormsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole view hierarchy of the
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicFormsActivity_ViewBinding(final DynamicFormsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these ids.
    target.titleFragmentContent = Utils.findRequiredViewAsType(source, R.id.titlefragmentcontent, "field 'titleFragmentContent'", FrameLayout.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.dynScroll = Utils.findRequiredViewAsType(source, R.id.dynform_scroll, "field 'dynScroll'", ScrollView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollcontent, "field 'scrollContent'", LinearLayout.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", MaterialTextView.class);
    target.sectionDescription = Utils.findRequiredViewAsType(source, R.id.section_description, "field 'sectionDescription'", MaterialTextView.class);
    // Found as a plain View first because the same view is both cast into the next field and given
    // the click listener; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.dyn_next, "field 'next' and method 'nextSection'");
    target.next = Utils.castView(view, R.id.dyn_next, "field 'next'", FloatingActionButton.class);
    nextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // nextSection twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.dyn_prev, "field 'prev' and method 'prevSection'");
    target.prev = Utils.castView(view, R.id.dyn_prev, "field 'prev'", FloatingActionButton.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prevSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitforms, "field 'exitForms' and method 'closeForms'");
    target.exitForms = Utils.castView(view, R.id.exitforms, "field 'exitForms'", TextView.class);
    exitFormsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeForms();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iconContent = Utils.findRequiredViewAsType(source, R.id.icon_content, "field 'iconContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFormsActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released; the local copy is then used for the
    // nulling below.
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.titleFragmentContent = null;
    target.loadingSpinner = null;
    target.dynScroll = null;
    target.scrollContent = null;
    target.sectionTitle = null;
    target.sectionDescription = null;
    target.next = null;
    target.prev = null;
    target.exitForms = null;
    target.progressBar = null;
    target.iconContent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the target activity.
    nextView.setOnClickListener(null);
    nextView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    exitFormsView.setOnClickListener(null);
    exitFormsView = null;
  }
}
