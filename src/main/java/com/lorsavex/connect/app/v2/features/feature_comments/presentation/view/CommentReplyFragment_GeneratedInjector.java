/*
 * Hilt entry point, installed in the fragment component, through which that component injects
 * dependencies into a CommentReplyFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentReplyFragment.class
)
public interface CommentReplyFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, setting the passed fragment's injected members
   * from its own bindings.
   */
  void injectCommentReplyFragment(CommentReplyFragment commentReplyFragment);
}
