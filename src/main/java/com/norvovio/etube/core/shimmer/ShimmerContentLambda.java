/*
 * Routes a Composer and an Integer, together with two stored ints, to either the shimmer popular
 * composable or the circle indicator composable, depending on selector.
 */
package com.norvovio.etube.core.shimmer;

import runtime.Composer;

import function.TwoArgFunction;

import com.norvovio.etube.feature.screen.splash.component.CircleIndicatorKt;

public final class ShimmerContentLambda implements TwoArgFunction {
  public final int selector;

  public final int first;

  public final int second;

  public ShimmerContentLambda(int first, int second, int selector) {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  // Dispatches to one of the composable bodies chosen by the selector.
  @Override
  public final Object invoke(Object obj, Object obj2) {
    int selector = this.selector;
    Composer composer = (Composer) obj;
    int intValue = (Integer) obj2;
    switch (selector) {
      case 0:
        return ShimmerPopularKt.recomposeShimmerPopular(first, second, composer, intValue);
      // Every selector except 0 lands here, so only 0 reaches the shimmer body.
      default:
        return CircleIndicatorKt.circleIndicatorContent(first, second, composer, intValue);
    }
  }
}
