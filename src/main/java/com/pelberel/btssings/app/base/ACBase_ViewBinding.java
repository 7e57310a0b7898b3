/*
 * ButterKnife binder for ACBase. The constructor looks up each annotated view in the source view
 * and assigns it to the matching ACBase field, and unbind sets every one of those fields back to
 * null. ACBase's setContentView obtains this binder through ButterKnife.bind, and ACBase.onDestroy
 * calls unbind.
 */
package com.pelberel.btssings.app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.pelberel.btssings.R;

public class ACBase_ViewBinding implements Unbinder {
    private ACBase target;

    public ACBase_ViewBinding(ACBase target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is missing and throws only when the view
        // has the wrong type, so every field may be null. The quoted field name appears in that
        // type-mismatch error.
        target.m_toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", ViewGroup.class);
        target.tool_start = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tool_start, "field 'tool_start'", ViewGroup.class);
        target.tool_menu = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tool_menu, "field 'tool_menu'", ViewGroup.class);
        target.iv_start_icon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.iv_start_icon, "field 'iv_start_icon'", ImageView.class);
        target.layer_title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.layer_title, "field 'layer_title'", ViewGroup.class);
        target.tv_tool_title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_tool_title, "field 'tv_tool_title'", TextView.class);
        target.btn_menu_1 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_1, "field 'btn_menu_1'", ViewGroup.class);
        target.btn_menu_2 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_2, "field 'btn_menu_2'", ViewGroup.class);
        target.btn_menu_3 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_3, "field 'btn_menu_3'", ViewGroup.class);
        target.btn_menu_4 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_4, "field 'btn_menu_4'", ViewGroup.class);
        target.ic_menu_1 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_1, "field 'ic_menu_1'", ImageView.class);
        target.ic_menu_2 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_2, "field 'ic_menu_2'", ImageView.class);
        target.tv_menu3 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_menu_3, "field 'tv_menu3'", TextView.class);
        target.ic_menu_4 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_4, "field 'ic_menu_4'", ImageView.class);
        target.drawerLayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // running twice.
        ACBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any later use of these fields in ACBase sees null.
        target.m_toolbar = null;
        target.tool_start = null;
        target.tool_menu = null;
        target.iv_start_icon = null;
        target.layer_title = null;
        target.tv_tool_title = null;
        target.btn_menu_1 = null;
        target.btn_menu_2 = null;
        target.btn_menu_3 = null;
        target.btn_menu_4 = null;
        target.ic_menu_1 = null;
        target.ic_menu_2 = null;
        target.tv_menu3 = null;
        target.ic_menu_4 = null;
        target.drawerLayout = null;
    }
}
