package com.pelberel.btssings.ui.view.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.n.j;

/**
 * Overrides each chained request call so that the GlideRequestBuilder type survives chaining.
 * Every cast depends on the parent call returning this builder or another GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    /**
     * Package-private; GlideRequestManager.a(Class) creates instances with itself as the request
     * manager.
     */
    GlideRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> J() {
        return (GlideRequestBuilder<TranscodeType>) super.J();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> K() {
        return (GlideRequestBuilder<TranscodeType>) super.K();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> L() {
        return (GlideRequestBuilder<TranscodeType>) super.L();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.b(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float f) {
        return (GlideRequestBuilder<TranscodeType>) super.a(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(j j) {
        return (GlideRequestBuilder<TranscodeType>) super.a(j);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(i_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.a(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int i, int i1) {
        return (GlideRequestBuilder<TranscodeType>) super.a(i, i1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(g_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(h_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.b_2 format) {
        return (GlideRequestBuilder<TranscodeType>) super.a(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l<Bitmap> t) {
        return (GlideRequestBuilder<TranscodeType>) super.a(t);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.s.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.s.e_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }
}
