/*
 * Screen that hosts the event page: onCreate sets the activity layout, and initData places a new
 * FGEvent, built from the launching intent's extras, into a container view under FGEvent.TAG.
 */
package com.pelberel.btssings.ui.page.event_app;

import android.os.Bundle;

import com.pelberel.btssings.app.base.ACBase;

public class ACEvent extends ACBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427396);

    }

    @Override
    protected void cleanupViews() {

    }

    @Override
    protected void initData() {
        showFragment(2131230964, FGEvent.newInstance(getIntent().getExtras()),
                FGEvent.TAG, false, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
