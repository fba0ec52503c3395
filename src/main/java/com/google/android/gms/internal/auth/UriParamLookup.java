/*
 * Looks up a string stored for a URI and a key in a two-level map: the URI's string form selects
 * an inner map, and the key then indexes that map.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import javax.annotation.Nullable;

import collection.KeyedMap;

public final class UriParamLookup {
    private final KeyedMap cache;

    public UriParamLookup(KeyedMap cache) {
        this.cache = cache;
    }

    @Nullable
    public final String lookup(@Nullable Uri uri, @Nullable String unusedName, @Nullable String unusedValue, String key) {
        if (uri != null) {
            KeyedMap entries = (KeyedMap) this.cache.get(uri.toString());
            if (entries == null) {
                return null;
            }
            // String.valueOf turns a null key into "null".
            return (String) entries.get(String.valueOf(key));
        }
        return null;
    }
}
