/*
 * Forwards Glide's setup calls to one GlideModule instance, made in the constructor, and adds what
 * the module itself does not give: an empty exclusion set and the factory that chooses the request
 * manager type.
 */
package com.bumptech.glide;

import android.content.Context;

import com.pelberel.btssings.ui.view.glide.GlideModule;

import java.util.Collections;
import java.util.Set;

// What Glide's annotation processor would generate for the app's GlideModule; Glide loads it by name.
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context argument is not used here; the module is built with no arguments.
        appGlideModule = new GlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so when manifest parsing is on, no manifest-declared module is left out.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it keeps no state, so the copies are interchangeable.
        return new GeneratedRequestManagerFactory();
    }
}
