/*
 * Glide app module that turns off manifest module parsing and gives every request a default of
 * ARGB_8888 decoding with hardware bitmaps disallowed.
 */
package com.pelberel.btssings.ui.view.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class GlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig();

        // Options set on a single request can still override these defaults.
        builder.setDefaultRequestOptions(options);
    }
}
