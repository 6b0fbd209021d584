/*
 * Bundles a flag and an int so that a two-argument call with a Composer and an Integer can be
 * routed, by selector, to one of three composable functions.
 */
package com.norvovio.etube.core.internet;

import runtime.Composer;

import function.TwoArgFunction;

import com.norvovio.etube.ads.BannerAdViewKt;

public final class ContentLambda implements TwoArgFunction {
  public final int selector;

  public final boolean flag;

  public final int value;

  /**
   * The parameter order here is value, selector, flag, unlike the field order, so callers must
   * pass the int value first.
   */
  public ContentLambda(int value, int selector, boolean flag) {
    this.selector = selector;
    this.flag = flag;
    this.value = value;
  }

  // Dispatches to one of the composable bodies chosen by the selector.
  @Override
  public final Object invoke(Object obj, Object obj2) {
    int selector = this.selector;
    Composer composer = (Composer) obj;
    int intValue = (Integer) obj2;
    switch (selector) {
      case 0:
        return ConnectivityStatusViewKt.ConnectivityStatusUpdate(flag, value, composer, intValue);
      case 1:
        return ConnectivityStatusViewKt.ConnectivityStatusBoxUpdate(flag, value, composer, intValue);
      // Any selector other than 0 or 1, such as 2 or -1, falls through to the banner ad content.
      default:
        return BannerAdViewKt.bannerAdsViewContent(flag, value, composer, intValue);
    }
  }
}
