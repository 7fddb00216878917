package com.live.random.videocall;

import g2.a_2;

/**
 * This empty subclass has no overrides, so it simply takes the base module's default behavior.
 */
public class GlideModule extends a_2 {
}
