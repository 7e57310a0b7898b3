// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, before 20.0), which no
// Maven registry serves here. The native ad's media slot: an empty FrameLayout usable in layouts.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
