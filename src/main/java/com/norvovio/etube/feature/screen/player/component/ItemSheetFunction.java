/*
 * Packages the arguments of three UI functions so each can be invoked again later with a Composer
 * and an integer through the TwoArgFunction interface. Each constructor fixes kind: 0 for the
 * add-playlist bottom sheet, 1 for the artist item and 2 for the search bar. It stores its values
 * in shared untyped slots. invoke casts the slots back in the same order that kind's constructor
 * filled them.
 */
package com.norvovio.etube.feature.screen.player.component;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel;
import com.norvovio.etube.feature.screen.search.component.SearchBarSearchKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;
import com.norvovio.etube.feature.utils.component.ItemArtitsKt;

import functions.ClickCallback;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import runtime.Composer;

import ui.Modifier;

public final class ItemSheetFunction implements TwoArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * primary, secondary, tertiary and subject hold different types for each kind. Reading them
     * under the wrong kind throws ClassCastException in invoke.
     */
    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final Object subject;

    /**
     * Passed through unchanged, as the fifth argument for kinds 0 and 1 and the third argument for
     * kind 2.
     */
    public final int number;

    /**
     * Always passed as the argument just before the Composer, in all three branches.
     */
    public final int changed;

    public ItemSheetFunction(ClickCallback clickCallback, AddPlaylistViewModel addPlaylistViewModel, SharedViewModel sharedViewModel, PlaylistModel playlistModel, int number, int changed) {
        this.kind = 0;
        this.primary = clickCallback;
        this.secondary = addPlaylistViewModel;
        this.tertiary = sharedViewModel;
        this.subject = playlistModel;
        this.number = number;
        this.changed = changed;
    }

    /**
     * The slot mapping differs from the first constructor: the playlist goes into subject and the
     * modifier into tertiary. This matches the order the kind 1 branch reads them back in.
     */
    public ItemSheetFunction(PlaylistModel playlistModel, ClickCallback clickCallback, ClickCallback otherCallback, Modifier modifier, int number, int changed) {
        this.kind = 1;
        this.subject = playlistModel;
        this.primary = clickCallback;
        this.secondary = otherCallback;
        this.tertiary = modifier;
        this.number = number;
        this.changed = changed;
    }

    /**
     * Here subject holds a TwoArgFunction rather than a model, and tertiary holds a second
     * OneArgFunction.
     */
    public ItemSheetFunction(SearchViewModel searchViewModel, OneArgFunction function, int number, OneArgFunction otherFunction, TwoArgFunction content, int changed) {
        this.kind = 2;
        this.primary = searchViewModel;
        this.secondary = function;
        this.number = number;
        this.tertiary = otherFunction;
        this.subject = content;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a boxed Integer. A null value throws NullPointerException when intValue is
        // called.
        switch (kind) {
            case 0:
                return ModalBottomSheetAddPlaylistKt.recomposeModalBottomSheetAddPlaylist((ClickCallback) primary, (AddPlaylistViewModel) secondary, (SharedViewModel) tertiary, (PlaylistModel) subject, number, changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ItemArtitsKt.recomposeItemArtits((PlaylistModel) subject, (ClickCallback) primary, (ClickCallback) secondary, (Modifier) tertiary, number, changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchBarSearchKt.recomposeSearchBarSearch((SearchViewModel) primary, (OneArgFunction) secondary, number, (OneArgFunction) tertiary, (TwoArgFunction) subject, changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
