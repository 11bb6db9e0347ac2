/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation;

public final class NewsPlaceholderB {
}
