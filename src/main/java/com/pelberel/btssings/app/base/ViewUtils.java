/*
 * Empties a view hierarchy from the bottom up: each nested ViewGroup loses its children before its
 * parent detaches it. A null input or a plain View does nothing, and any exception silently stops
 * the walk.
 */
package com.pelberel.btssings.app.base;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void clearViews(View view) {
        try {
            if (view != null && view instanceof ViewGroup) {
                ViewGroup topView = (ViewGroup) view;
                clearChildren(topView);
            }
        } catch (Exception ex) { }
    }

    private static void clearChildren(ViewGroup parent) {
        try {
            int childViewCount = parent.getChildCount();
            // The count is read once before the loop, which is sound because recursion empties
            // only the child groups and never removes children of this parent.
            for (int x = 0; x < childViewCount; x++) {
                View child = parent.getChildAt(x);
                if (child instanceof ViewGroup) {
                    clearChildren((ViewGroup) child);
                }
            }

            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }
        } catch (Exception ex) { }
    }
}
