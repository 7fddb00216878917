/*
 * An empty AppGlideModule subclass: it changes no Glide options or components.
 */
package com.live.random.videocall;

import com.bumptech.glide.module.AppGlideModule;

public class GlideModule extends AppGlideModule {
}
