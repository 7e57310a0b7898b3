/*
 * Keeps one process-wide ContextWrapper around this app's own package context, created with
 * CONTEXT_INCLUDE_CODE. init builds it only on the first call, getInstance returns null before
 * that, and a missing package is rethrown unchecked.
 */
package com.pelberel.btssings;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class AppContext extends ContextWrapper {
    private static AppContext instance;

    private AppContext(Context base) {
        super(base);
    }

    public static void init(Context base) {
        if (instance==null) {
            try {
                instance = new AppContext(base.createPackageContext(base.getPackageName(), Context.CONTEXT_INCLUDE_CODE));
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static AppContext getInstance() {
        return instance;
    }
}
