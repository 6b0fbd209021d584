/*
 * Maps codes 0 to 18 to back, pop and navigate helpers that each take the captured
 * RouteController. The codes are grouped by helper class: 0–1 go to $12, 2–3 to $13, 4–9 to $14,
 * 10–11 to $15, 12–13 to $18$2 and 14–17 to $22. Code 18 and every unlisted code go to $23.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import routing.RouteController;

/** Runs one of the navigation controller callbacks, chosen by {@code input}. */
public final class NavControllerAction implements ClickCallback {
    public NavControllerAction(RouteController controller, int in) {
        input = in;
        navController = controller;
    }

    @Override
    public final Object invoke() {
        // Only the value of the code matters, not the order of the cases. Six debounce calls
        // (codes 1, 2, 4, 5, 6, 11) each pair with a plain call in the same helper. For example, 6
        // is debounceBack and 7 is navigateBack, both in $14, so swapping codes changes which of
        // the two runs.
        switch (input) {
            case 16: return ETubeAppKt$ETubeNavHost$2$1$3$1$22.onBack(navController);
            case 15: return ETubeAppKt$ETubeNavHost$2$1$3$1$22.onClick(navController);
            case 9: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.navigateToChangePassword(navController);
            case 6: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.debounceBack(navController);
            case 10: return ETubeAppKt$ETubeNavHost$2$1$3$1$15.navigateBack(navController);
            case 7: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.navigateBack(navController);
            case 3: return ETubeAppKt$ETubeNavHost$2$1$3$1$13.navigateBack(navController);
            case 8: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.navigateToEditProfile(navController);
            case 5: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.debounceEditProfile(navController);
            case 1: return ETubeAppKt$ETubeNavHost$2$1$3$1$12.debounceBack(navController);
            case 18: return ETubeAppKt$ETubeNavHost$2$1$3$1$23.onBack(navController);
            case 13: return ETubeAppKt$ETubeNavHost$2$1$3$1$18$2.onBack(navController);
            case 2: return ETubeAppKt$ETubeNavHost$2$1$3$1$13.debounceBack(navController);
            // Code 19 and any other out-of-range value, including negatives, land here and call
            // popBackStack on the $23 helper.
            default: return ETubeAppKt$ETubeNavHost$2$1$3$1$23.popBackStack(navController);
            case 17: return ETubeAppKt$ETubeNavHost$2$1$3$1$22.cancelMembership(navController);
            case 14: return ETubeAppKt$ETubeNavHost$2$1$3$1$22.popBackStack(navController);
            case 4: return ETubeAppKt$ETubeNavHost$2$1$3$1$14.debounceChangePassword(navController);
            case 11: return ETubeAppKt$ETubeNavHost$2$1$3$1$15.debounceBack(navController);
            case 12: return ETubeAppKt$ETubeNavHost$2$1$3$1$18$2.popBackStack(navController);
            case 0: return ETubeAppKt$ETubeNavHost$2$1$3$1$12.navigateBack(navController);
        }
    }

    public final int input;
    public final RouteController navController;
}
