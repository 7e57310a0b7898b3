package com.pelberel.btssings.callback;

/**
 * Called on the main thread when a delayed run started by AppUtils.runDelayed comes due.
 */
public interface CompleteHandler {
    void onComplete();
}
