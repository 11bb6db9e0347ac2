/*
 * Binds the four views of a post-select row into a PostSelectAdapter.ViewHolder and clears them
 * again. The constructor looks each view up once by ID. unbind nulls both the fields and its own
 * target reference, so it must follow construction and may run only once.
 */
package com.lorsavex.connect.app.v2.features.feature_news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public class PostSelectAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private PostSelectAdapter.ViewHolder target;

	@UiThread
	public PostSelectAdapter$ViewHolder_ViewBinding(PostSelectAdapter.ViewHolder target, View source)
	{
		this.target = target;

		// Each lookup throws if source has no view with that ID or the view is not of the given
		// class. The quoted string names the field in that error.
		target.name        = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
		target.selected    = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", MaterialCheckBox.class);
		target.avatar      = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ShapeableImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		PostSelectAdapter.ViewHolder target = this.target;
		// A second unbind lands here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name        = null;
		target.description = null;
		target.selected    = null;
		target.avatar      = null;
	}
}
