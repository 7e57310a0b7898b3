/*
 * Looks up the banner container in the inflated view and stores it on the activity after the base
 * binding has run. unbind clears that field once, throws if called a second time, and then hands
 * over to the base unbind.
 */
package com.pelberel.btssings.ui.page.storage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACStorage_ViewBinding extends ACBase_ViewBinding {

    private ACStorage target;

    
    public ACStorage_ViewBinding(ACStorage target, View source) {

        super(target, source);

        this.target = target;

        target.layer_banner_ad =
                Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
    }

    @Override
    public void unbind() {

        ACStorage target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before anything else makes a repeated unbind hit the check above.
        this.target = null;

        target.layer_banner_ad = null;

        super.unbind();
    }
}
