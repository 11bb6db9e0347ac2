/*
 * An empty final class with no members, fields or methods.
 */
package com.lorsavex.connect.app.v2.features.feature_news.adapter;

public final class NewsAdapterPlaceholder
{
}
