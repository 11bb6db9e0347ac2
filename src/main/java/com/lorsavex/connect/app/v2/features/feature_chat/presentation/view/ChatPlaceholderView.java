/*
 * An empty final class with no fields or methods of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view;

public final class ChatPlaceholderView {
}
