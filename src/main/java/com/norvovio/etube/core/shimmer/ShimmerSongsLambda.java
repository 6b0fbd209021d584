/*
 * Captures a count, a flag, a width and a height, so that a later call with a Composer and an
 * Integer renders the shimmer songs content with them.
 */
package com.norvovio.etube.core.shimmer;

import runtime.Composer;

import function.TwoArgFunction;

public final class ShimmerSongsLambda implements TwoArgFunction {
  public final int count;

  public final boolean enabled;

  public final int width;

  public final int height;

  /**
   * The boolean is the last constructor parameter but is passed second to shimmerSongsContent.
   */
  public ShimmerSongsLambda(int count, int width, int height, boolean enabled) {
    this.count = count;
    this.enabled = enabled;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int intValue = (Integer) obj2;
    return ShimmerSongsKt.shimmerSongsContent(count, enabled, width, height, composer, intValue);
  }
}
