/*
 * Looks up ACNews's banner container in the inflated view after the base binding runs, and on
 * unbind clears it before handing off to the base unbind.
 */
package com.pelberel.btssings.ui.page.news;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACNews_ViewBinding extends ACBase_ViewBinding {

        private ACNews target;

        public ACNews_ViewBinding(ACNews target, View source) {
                super(target, source);

                this.target = target;

                target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
                ACNews target = this.target;
                // A second unbind() throws here because target was nulled by the first; the field
                // is cleared before super.unbind() releases the base bindings.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.layer_banner_ad = null;

                super.unbind();
        }

}
