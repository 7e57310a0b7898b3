/*
 * Hooks called by BaseFragment: onReady after view binding, onCleanup after onDestroy.
 */
package com.pelberel.btssings.app.base;

public interface BaseScreen {

    void onReady();

    void onCleanup();
}
