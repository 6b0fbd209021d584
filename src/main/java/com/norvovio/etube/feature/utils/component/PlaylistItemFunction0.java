/*
 * ClickCallback pairing a OneArgFunction block with an Object item whose type depends on kind.
 * Kind 0 reads item as a ClickCallback for TextFieldSearchKt$TextFieldSearch$4$6.clearQuery. Any
 * other kind reads it as a PlaylistModel for ItemPlaylistKt.notifyPlaylist.
 */
package com.norvovio.etube.feature.utils.component;

import com.norvovio.etube.core.model.PlaylistModel;

import functions.ClickCallback;
import functions.OneArgFunction;

public final class PlaylistItemFunction0 implements ClickCallback {
    public final int kind;
    public final
    OneArgFunction block;
    /**
     * The type is not checked when stored. A type that does not match kind throws
     * ClassCastException only when invoke runs.
     */
    public final
    Object item;

    /**
     * Unlike the other kind-based classes here, kind is the first parameter.
     */
    public PlaylistItemFunction0(
            int kind,
            OneArgFunction block,
            Object item) {
        this.kind = kind;
        this.block = block;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ClickCallback onClear = (ClickCallback) item;
                    return TextFieldSearchKt$TextFieldSearch$4$6.clearQuery(
                            block,
                            onClear);
                }
            default:
                {
                    PlaylistModel playlist = (PlaylistModel) item;
                    return ItemPlaylistKt.notifyPlaylist(
                            block,
                            playlist);
                }
        }
    }
}
