/*
 * A Scroller that ignores the duration its caller asks for and always scrolls for 3000 ms times
 * durationFactor, which can be changed between scrolls.
 */
package com.pelberel.btssings.ui.view.custom.looping_viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double durationFactor = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationFactor(double durationFactor) {
        this.durationFactor = durationFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a factor of 0.5 gives (int) 1500.0 = 1500 ms, and the cast drops any
        // fraction.
        super.startScroll(startX, startY, dx, dy, (int) (3000 * durationFactor));
    }
}
