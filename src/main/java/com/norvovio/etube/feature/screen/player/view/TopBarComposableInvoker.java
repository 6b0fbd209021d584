/*
 * Stateless one-argument function that casts its argument to LayerScope and passes it to
 * rotateGraphicsLayer, returning that call's result.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.OneArgFunction;

import graphics.LayerScope;

public final class TopBarComposableInvoker implements OneArgFunction {

    @Override
    // functions.OneArgFunction
    public final Object invoke(Object obj) {
        return ComposableSingletons$TopBarPlayerKt$1.rotateGraphicsLayer((LayerScope) obj);
    }
}
