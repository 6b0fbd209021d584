/*
 * Adapts six fixed Compose callbacks to Function2. Each instance stores a flags value and a case
 * number, and invoke passes the flags and its two arguments to the callback that the number
 * selects.
 */
package com.norvovio.etube;

import androidx.compose.runtime.Composer;

import com.norvovio.etube.core.shimmer.ShimmerArtistsKt;
import com.norvovio.etube.feature.screen.splash.component.LoadingRotatingKt;
import com.norvovio.etube.feature.screen.splash.view.SplashViewKt;

import kotlin.jvm.functions.Function2;

/**
 * Adapter exposing Compose lambdas as {@link Function2}; {@code caseIndex} selects the lambda body.
 */
public final class ComposeLambdaAdapter implements Function2 {
    public final int caseIndex;
    public final int flags;

    public ComposeLambdaAdapter(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return switch (caseIndex) {
            // p1 must be a Composer and p2 an Integer; a non-null value of another type throws
            // ClassCastException before any callback runs.
            case 0 -> NotificationPermissionKt.RequestNotificationPermission$lambda$1(flags, (Composer) p1, (Integer)p2);
            case 1 -> ShimmerArtistsKt.ShimmerArtistHome$lambda$2(flags, (Composer) p1, (Integer)p2);
            case 2 -> LoadingRotatingKt.restartLoadingRotating(flags, (Composer) p1, (Integer)p2);
            case 3 -> SplashViewKt.restartSplashView(flags, (Composer) p1, (Integer)p2);
            case 4 -> SplashViewKt.restartSplashPage(flags, (Composer) p1, (Integer)p2);
            // Any caseIndex other than 0 through 4, including negatives, reaches this branch.
            default -> SplashViewKt.restartSplashIndicator(flags, (Composer) p1, (Integer)p2);
        };
    }
}
