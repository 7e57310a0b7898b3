/*
 * Static helper that turns a null string into an empty one, as ApiManager does for the manifest
 * version name.
 */
package com.pelberel.btssings.util;

/**
 * String helpers for the data models.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null becomes ""; any other value is returned as is.
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
