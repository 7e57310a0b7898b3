package com.pelberel.btssings.ui.view.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.l;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.s.f_2;

/**
 * Overrides each chained option call so that chaining keeps the GlideRequestOptions type. Each
 * cast holds only if the parent call returns this object or another GlideRequestOptions.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends f_2 implements Cloneable {
    @Override
    public GlideRequestOptions I() {
        super.I();
        return this;
    }

    @Override
    public GlideRequestOptions J() {
        return (GlideRequestOptions) super.J();
    }

    @Override
    public GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float f) {
        return (GlideRequestOptions) super.a(f);
    }

    @Override
    public GlideRequestOptions a(j j2) {
        return (GlideRequestOptions) super.a(j2);
    }

    @Override
    public GlideRequestOptions a(i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public <Y> GlideRequestOptions a(h_2<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> decodeClass) {
        return (GlideRequestOptions) super.a(decodeClass);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.b_2 decodeFormat) {
        return (GlideRequestOptions) super.a(decodeFormat);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions a(l<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.s.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
