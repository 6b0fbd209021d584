/*
 * Binds a OneArgFunction and one value into a no-argument click action. Kind 0 casts the value to
 * Links and calls the dropdown menu's selectLinks. Any other kind casts it to LikeSongUiState and
 * calls TitlePlayerKt.toggleLike.
 */
package com.norvovio.etube.feature.screen.player.component;

import com.norvovio.etube.core.model.Links;
import com.norvovio.etube.feature.screen.player.state.LikeSongUiState;

import functions.ClickCallback;
import functions.OneArgFunction;

public final class PlayerActionSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final OneArgFunction function;

    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object argument;

    public PlayerActionSupplier(int kind, OneArgFunction function, Object argument) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DropdownMenuKt$DropdownMenu$1.selectLinks(function, (Links) argument);
            default:
                return TitlePlayerKt.toggleLike(function, (LikeSongUiState) argument);
        }
    }
}
