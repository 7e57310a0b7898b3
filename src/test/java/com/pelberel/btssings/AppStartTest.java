/*
 * Checks under Robolectric that the activity AppHost launches is ACSplash and that its toolbar
 * title shows the app name.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelberel.btssings.ui.page.splash.ACSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIsSplashWithItsLayoutBound() {
        // No API server is started here, because only the first screen's bound layout is read.
        Activity splash = new AppHost().launch();

        assertTrue(splash instanceof ACSplash);
        // The toolbar title is written through the ButterKnife-bound field, so it shows only when the layout is bound.
        assertEquals(splash.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.tv_tool_title)).getText().toString());
    }
}
