/*
 * Butter Knife binding for the main page: the constructor assigns the banner container and drawer
 * from required views, and unbind clears them. unbind works once; a second call throws because the
 * target is already null.
 */
package com.pelberel.btssings.ui.page.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACMain_ViewBinding extends ACBase_ViewBinding {
    private ACMain target;

    public ACMain_ViewBinding(final ACMain target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the layout lacks the id or the view has another type.
        target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ACMain target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any repeat call hits the guard.
        this.target = null;

        target.layer_banner_ad = null;
        target.drawer = null;

        super.unbind();
    }
}
