package com.norvovio.etube.feature.utils.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norvovio.etube.R

/**
 * Entries of the "more" sheet (ModalBottomSheetMore). The index is what the sheet passes back to
 * its caller (MainView: 0 edit playlist, 2 delete playlist, 3 add to queue, 7 like, 8 add to
 * playlist, 11 sleep timer, 12 remove from playlist).
 */
enum class BottomSheetMoreEnum(val index: Int, @DrawableRes val icon: Int, @StringRes val title: Int) {
    EDIT_PLAYLIST(0, R.drawable.ic_edit, R.string.EDIT_PLAYLIST),
    UNFOLLOW(1, R.drawable.ic_delete, R.string.UNFOLLOW),
    DELETE_PLAYLIST(2, R.drawable.ic_delete_playlist, R.string.DELETE_PLAYLIST),
    ADD_TO_PLAYING_QUEUE(3, R.drawable.ic_queue, R.string.ADD_TO_PLAYING_QUEUE),
    ABOUT_THIS_ARTIST(4, R.drawable.ic_about, R.string.ABOUT_THIS_ARTIST),
    SHARE(5, R.drawable.ic_share, R.string.SHARE),
    FOLLOW(6, R.drawable.ic_check_artist, R.string.FOLLOW),
    LIKE(7, R.drawable.ic_my_library, R.string.LIKE),
    ADD_TO_PLAYLIST(8, R.drawable.ic_add, R.string.ADD_TO_PLAYLIST),
    GO_TO_ALBUM(9, R.drawable.ic_go_to_album, R.string.GO_TO_ALBUM),
    GO_TO_ARTIST(10, R.drawable.ic_account, R.string.GO_TO_ARTIST),
    TIMER(11, R.drawable.ic_timer_player, R.string.TIMER),
    REMOVE_FROM_PLAYLIST(12, R.drawable.ic_delete, R.string.REMOVE_FROM_PLAYLIST),
}
