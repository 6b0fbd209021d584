/*
 * ClickCallback holding one source callback and a kind code. On invoke it hands source to one of
 * eleven static targets chosen by kind and returns that target's result.
 */
package com.norvovio.etube.feature.utils.component;

import functions.ClickCallback;

public final class ComponentDispatchFunction0 implements ClickCallback {
    /**
     * Values 0 to 9 select a listed case, and every other value reaches
     * SignInAsGuessKt.signInAsGuessClick.
     */
    public final int kind;
    public final
    ClickCallback source;

    public ComponentDispatchFunction0(
            ClickCallback source,
            int kind) {
        this.kind = kind;
        // source is passed as is to every target, with no null check here, so what a null source
        // does is decided by the target.
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AlertDialogCustomKt$AlertDialogCustom$2.runAction(source);
            case 1:
                return AlertDialogCustomKt$AlertDialogCustom$3.runAction(source);
            case 2:
                return CustomTextFieldKt$CustomTextField$1$5.runAction(source);
            case 3:
                return AlertDialogCustomKt.alertDialogAction(source);
            case 4:
                return ItemArtitsKt.artistClick(source);
            case 5:
                return ItemArtitsKt.artistSecondaryClick(source);
            case 6:
                return ItemPlaylistKt.playlistClick(source);
            case 7:
                return ItemSongKt.songClick(source);
            case 8:
                return ItemSongsLibraryKt.libraryItemClick(source);
            case 9:
                return ItemSongsLibraryKt.libraryItemSecondaryClick(source);
            default:
                return SignInAsGuessKt.signInAsGuessClick(source);
        }
    }
}
