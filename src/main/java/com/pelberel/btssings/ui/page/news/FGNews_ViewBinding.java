/*
 * Looks up FGNews's list view in the inflated view when constructed and nulls that field again on
 * unbind.
 */
package com.pelberel.btssings.ui.page.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGNews_ViewBinding implements Unbinder {

        private FGNews target;

        public FGNews_ViewBinding(FGNews target, View source) {
                this.target = target;

                target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
        }

        @Override
        public void unbind() {
                FGNews target = this.target;
                // Calling unbind() twice throws, because target is nulled on the first call.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.list = null;
        }

}
