package com.pelberel.btssings.ui.view.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l;
import com.bumptech.glide.p.h_2;
import com.bumptech.glide.p.m;
import com.bumptech.glide.s.f_2;

/**
 * Hands out GlideRequestBuilder instances so callers get the typed chaining methods.
 */
public class GlideRequestManager extends l {
    public GlideRequestManager(e_2 glide, h_2 lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> b() {
        // The cast assumes super.b() returns a GlideRequestBuilder.
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every typed builder request comes here, with this manager as its owner.
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    protected void a(f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        }
        else {
            super.a(new GlideRequestOptions().a(options));
        }
    }
}
