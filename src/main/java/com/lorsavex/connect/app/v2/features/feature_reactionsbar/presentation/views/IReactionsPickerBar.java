/*
 * Callback through which a reaction picker reports the chosen reaction name and its position.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views;

public interface IReactionsPickerBar {
    void onReactionSelected(String reaction, int position);
}
