/*
 * Small stand-in for Apollo Android 2's apollo-normalized-cache-sqlite (only other major versions
 * are served): the cache that SqlNormalizedCacheFactory makes. Each record is one row, its key
 * and its fields as JSON (written and read by Apollo's RecordFieldJsonAdapter).
 */
package com.apollographql.apollo.cache.normalized.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.apollographql.apollo.cache.ApolloCacheHeaders;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.CacheKey;
import com.apollographql.apollo.cache.normalized.CacheReference;
import com.apollographql.apollo.cache.normalized.NormalizedCache;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter;

import java.io.IOException;
import java.util.Set;

public final class SqlNormalizedCache extends NormalizedCache {

    private static final String TABLE = "records";
    private static final String KEY = "key";
    private static final String RECORD = "record";

    /** Opens the database and makes its one table. */
    static final class Helper extends SQLiteOpenHelper {
        Helper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY NOT NULL, "
                    + RECORD + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    private final SQLiteOpenHelper helper;
    private final RecordFieldJsonAdapter adapter;

    SqlNormalizedCache(SQLiteOpenHelper helper, RecordFieldJsonAdapter adapter) {
        this.helper = helper;
        this.adapter = adapter;
    }

    @Override
    public Record loadRecord(String key, CacheHeaders cacheHeaders) {
        Record record = select(key);
        if (record != null && cacheHeaders.hasHeader(ApolloCacheHeaders.EVICT_AFTER_READ)) {
            delete(key);
        }
        return record;
    }

    @Override
    protected Set<String> performMerge(Record apolloRecord, Record oldRecord, CacheHeaders cacheHeaders) {
        if (oldRecord == null) {
            write(apolloRecord);
            return apolloRecord.keys();
        }
        Set<String> changed = oldRecord.mergeWith(apolloRecord);
        if (!changed.isEmpty()) {
            write(oldRecord);
        }
        return changed;
    }

    @Override
    public void clearAll() {
        NormalizedCache next = getNextCache();
        if (next != null) {
            next.clearAll();
        }
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    @Override
    public boolean remove(CacheKey cacheKey, boolean cascade) {
        NormalizedCache next = getNextCache();
        boolean removed = next != null && next.remove(cacheKey, cascade);
        Record record = select(cacheKey.getKey());
        if (record == null) {
            return removed;
        }
        delete(cacheKey.getKey());
        if (cascade) {
            for (CacheReference reference : record.referencedFields()) {
                remove(new CacheKey(reference.getKey()), true);
            }
        }
        return true;
    }

    private Record select(String key) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{RECORD},
                KEY + " = ?", new String[]{key}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return Record.builder(key).addFields(adapter.from(cursor.getString(0))).build();
        } catch (IOException e) {
            // A row that no longer reads as JSON is dropped, as if it had never been stored.
            delete(key);
            return null;
        }
    }

    private void write(Record record) {
        ContentValues values = new ContentValues();
        values.put(KEY, record.getKey());
        values.put(RECORD, adapter.toJson(record.getFields()));
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void delete(String key) {
        helper.getWritableDatabase().delete(TABLE, KEY + " = ?", new String[]{key});
    }
}
