package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.live.random.videocall.GlideModule;
import com.live.random.videocall.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's module as Glide's annotation processor would write it: Glide looks this class up by
 * name, takes its options from the app's GlideModule, and hands out GlideRequests as its request
 * managers, which is what GlideApp.with casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideModule appGlideModule;

  /**
   * The context is unused. Glide finds this class by name and builds it through a constructor that
   * takes a Context.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // The set is empty, so no library module is excluded.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference has to match the factory's parameters (glide, lifecycle, tree
    // node, context) in that order.
    return GlideRequests::new;
  }
}
