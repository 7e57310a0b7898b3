/*
 * Plugs into Glide's RequestManagerRetriever, so every request manager it builds is a
 * GlideRequestManager and not the plain base class.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.pelberel.btssings.ui.view.glide.GlideRequestManager;

// What Glide's annotation processor would generate: Glide.with(..) hands out GlideRequestManager.
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // All four arguments pass through unchanged; the lifecycle ties the manager's requests to
        // the owning screen.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
