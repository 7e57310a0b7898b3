package com.pelberel.btssings.ui.view.glide;

import android.content.Context;

import com.bumptech.glide.f_2;

public class GlideModule extends com.bumptech.glide.q.a_2 {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(Context context, f_2 builder) {
        com.bumptech.glide.s.f_2 options = new com.bumptech.glide.s.f_2()
                .a(com.bumptech.glide.load.b_2.PREFER_ARGB_8888)
                .c();

        builder.a(options);
    }
}
