/*
 * Small stand-in for Apollo Android 2's apollo-normalized-cache-sqlite (only other major versions
 * are served): a NormalizedCacheFactory, from the served apollo-normalized-cache-api, whose cache
 * keeps the records in an SQLite database of the given name through the platform's
 * SQLiteOpenHelper. Only what the app calls: the (Context, String) constructor.
 */
package com.apollographql.apollo.cache.normalized.sql;

import android.content.Context;

import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter;

public final class SqlNormalizedCacheFactory extends NormalizedCacheFactory<SqlNormalizedCache> {

    private final Context context;
    private final String name;

    public SqlNormalizedCacheFactory(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    @Override
    public SqlNormalizedCache create(RecordFieldJsonAdapter recordFieldAdapter) {
        return new SqlNormalizedCache(new SqlNormalizedCache.Helper(context, name), recordFieldAdapter);
    }
}
