/*
 * Captures the arguments of either the lyrics player or a song item so the call can be repeated
 * with a Composer and an integer through TwoArgFunction. The constructor used decides kind: the
 * lyrics constructor sets 0 and the song-item constructor sets 1. invoke treats any non-zero kind
 * as a song item. Shared slots such as primary and extra change type with kind, so invoke casts
 * them back in the order that constructor stored them.
 */
package com.norvovio.etube.feature.screen.player.component;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.screen.explore.view.ViewType;
import com.norvovio.etube.feature.screen.player.viewmodels.LyricsViewModel;
import com.norvovio.etube.feature.utils.component.ItemSongKt;

import functions.ClickCallback;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.Composer;

import ui.Modifier;

public final class LyricsOrSongItemFunction implements TwoArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final OneArgFunction function;

    /**
     * Used as the first argument for the lyrics player and the fifth argument for the song item.
     */
    public final boolean flag;

    public final Object extra;

    public final int changed;

    /**
     * changed and defaults are passed through as the two ints ahead of the Composer in both
     * branches.
     */
    public final int defaults;

    public LyricsOrSongItemFunction(ViewType viewType, VideoModel videoModel, ClickCallback clickCallback, OneArgFunction function, boolean flag, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.primary = viewType;
        this.secondary = videoModel;
        this.tertiary = clickCallback;
        this.function = function;
        this.flag = flag;
        this.extra = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Declared second but sets kind 0. The three strings occupy primary, secondary and tertiary,
     * in that order.
     */
    public LyricsOrSongItemFunction(boolean flag, String text, OneArgFunction function, String secondText, String thirdText, LyricsViewModel lyricsViewModel, int changed, int defaults) {
        this.kind = 0;
        this.flag = flag;
        this.primary = text;
        this.function = function;
        this.secondary = secondText;
        this.tertiary = thirdText;
        this.extra = lyricsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return LyricsPlayerKt.recomposeLyricsPlayer(flag, (String) primary, function, (String) secondary, (String) tertiary, (LyricsViewModel) extra, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ItemSongKt.recomposeItemSong((ViewType) primary, (VideoModel) secondary, (ClickCallback) tertiary, function, flag, (Modifier) extra, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
