/*
 * An empty final class; it declares no fields, methods or constructors.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view;

public final class ChatEmptyView {
}
