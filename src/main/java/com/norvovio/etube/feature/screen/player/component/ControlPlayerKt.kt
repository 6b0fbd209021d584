package com.norvovio.etube.feature.screen.player.component

import C.U_2
import C.u_2
import S.V_2
import S.e0_2
import V.d_2
import androidx.compose.foundation.layout.c_2
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.primary500
import h0.n_2
import x6.u0_2

@Suppress("UNCHECKED_CAST")
fun ControlPlayer(
    playPauseIcon: Int, isPreviousSong: Boolean, isNextSong: Boolean, isShuffleSong: Boolean, isRepeatSong: Int,
    isTimerActive: Boolean, isTimerPending: Boolean, playOrToggleSong: () -> Unit, playShuffleSong: () -> Unit,
    playNextSong: () -> Unit, playPreviousSong: () -> Unit, playRepeatSong: () -> Unit, onTimer: () -> Unit,
    onAddPlaylist: () -> Unit, composer: V.m_2?, changed: Int, changed1: Int
) {
    val composerImpl = composer as V.q_2
    composerImpl.W(-102161555)
    // Each argument gets a bit group telling whether it changed since the last composition
    var dirty = changed
    // Argument i owns bits 3i+1 to 3i+3: 2<<3i means unchanged and 4<<3i means changed. A group is
    // worked out only when the caller left it zero. For example, isRepeatSong is argument 4, so it
    // gets 8192 or 16384.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composerImpl.e(playPauseIcon)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(isPreviousSong)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(isNextSong)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(isShuffleSong)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.e(isRepeatSong)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(isTimerActive)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(isTimerPending)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.i(playOrToggleSong)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.i(playShuffleSong)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.i(playNextSong)) 536870912 else 268435456)
    }
    // changed1 covers the four callbacks after the tenth argument, counted from zero again.
    // onAddPlaylist is argument 3 here, so it gets 1024 or 2048.
    var dirty1 = changed1
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.i(playPreviousSong)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(playRepeatSong)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onTimer)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onAddPlaylist)) 2048 else 1024)
    }
    // Nothing changed and the composer allows skipping
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.P()
    } else {
        val horizontalPadding = 20f
        val modifier = n_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 0.0f, 2)
        val columnPolicy = u_2.a(C.j_2.c, h0.b_2.m, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnMaterialized = h0.a_2.c(composerImpl, columnModifier)
        val nodeConstructor = G0.i_2.b
        // Y comes first. When O is set, m gets the node constructor; otherwise h0 is called. The
        // setters below run either way.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = G0.i_2.e
        d_2.U(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = G0.i_2.d
        d_2.U(composerImpl, setLocals, columnLocals)
        val setCompositeHash = G0.i_2.f
        // The composite hash is written only when O is set or the value from L() differs from P
        // read above.
        if (composerImpl.O || composerImpl.L() != columnHash) {
            m1.b_2.u(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier = G0.i_2.c
        d_2.U(composerImpl, setModifier, columnMaterialized)

        // Row of playback buttons
        val rowModifier = c_2.d(modifier, 1.0f)
        val rowArrangement = C.j_2.f
        val rowAlignment = h0.b_2.k
        val rowPolicy = U_2.a(rowArrangement, rowAlignment, composerImpl, 54)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val rowMaterialized = h0.a_2.c(composerImpl, rowModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        d_2.U(composerImpl, setMeasurePolicy, rowPolicy)
        d_2.U(composerImpl, setLocals, rowLocals)
        if (composerImpl.O || composerImpl.L() != rowHash) {
            m1.b_2.u(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        d_2.U(composerImpl, setModifier, rowMaterialized)

        // L() gives the stored value, or V.l.a when nothing is stored yet. A new lambda is stored
        // with e0 only in that case or when its argument group reports changed.
        composerImpl.U(1898873880)
        // playShuffleSong is argument 8, so its changed value is 4<<24 = 67108864.
        val shuffleChanged = (dirty and 0xe000000) == 67108864
        var rememberedShuffle = composerImpl.L()
        val empty = V.l.a
        if (shuffleChanged || rememberedShuffle === empty) {
            rememberedShuffle = { playShuffleSong() }
            composerImpl.e0(rememberedShuffle)
        }
        val onShuffleClick = rememberedShuffle as () -> Unit
        composerImpl.q(false)
        e0_2.e(onShuffleClick, null, false, null, d0.f_2.b(-765757660, shuffleIcon@{ iconComposer: V.m_2?, iconChanged: Int ->
            if ((iconChanged and 3) == 2) {
                val iconComposerImpl = iconComposer as V.q_2
                if (iconComposerImpl.C()) {
                    iconComposerImpl.P()
                    return@shuffleIcon
                }
            }
            val painter = u0_2.D(R.drawable.ic_shuffle_player, iconComposer, 0)
            // isShuffleSong is read only by this icon lambda. The remembered click lambda does not
            // depend on it.
            val tint = if (isShuffleSong) primary500 else o0.u_2.f
            V_2.a(painter, "", c_2.j(n_2.a, 32f), tint, iconComposer, 432)
        }, composerImpl), composerImpl, 196608, 30)

        composerImpl.U(1898885581)
        // The click lambda also captures isPreviousSong. It is rebuilt when that flag (argument 1,
        // 32) or playPreviousSong (changed1 argument 0, 4) changes, so an old flag never gates the
        // click.
        val previousChanged = (dirty and 0x70) == 32 || (dirty1 and 0xe) == 4
        var rememberedPrevious = composerImpl.L()
        if (previousChanged || rememberedPrevious === empty) {
            // A click while isPreviousSong is false is ignored.
            rememberedPrevious = {
                if (isPreviousSong) {
                    playPreviousSong()
                }
            }
            composerImpl.e0(rememberedPrevious)
        }
        val onPreviousClick = rememberedPrevious as () -> Unit
        composerImpl.q(false)
        e0_2.e(onPreviousClick, null, false, null, d0.f_2.b(-309206885, previousIcon@{ iconComposer: V.m_2?, iconChanged: Int ->
            if ((iconChanged and 3) == 2) {
                val iconComposerImpl = iconComposer as V.q_2
                if (iconComposerImpl.C()) {
                    iconComposerImpl.P()
                    return@previousIcon
                }
            }
            val painter = u0_2.D(R.drawable.ic_skip_previous_player, iconComposer, 0)
            val baseColor = o0.u_2.f
            // Dimmed when there is no previous song
            val tint = o0.u_2.b(if (isPreviousSong) 1.0f else 0.4f, baseColor)
            V_2.a(painter, "", c_2.j(n_2.a, 28f), tint, iconComposer, 432)
        }, composerImpl), composerImpl, 196608, 30)

        composerImpl.U(1898898809)
        // playOrToggleSong is argument 7: 4<<21 = 8388608.
        val playChanged = (dirty and 0x1c00000) == 8388608
        var rememberedPlay = composerImpl.L()
        if (playChanged || rememberedPlay === empty) {
            rememberedPlay = { playOrToggleSong() }
            composerImpl.e0(rememberedPlay)
        }
        val onPlayClick = rememberedPlay as () -> Unit
        composerImpl.q(false)
        // Only the play button is given a modifier, size 80. Its icon comes from the resource id
        // the caller passes.
        e0_2.e(onPlayClick, c_2.j(modifier, 80f), false, null, d0.f_2.b(-206729892, playIcon@{ iconComposer: V.m_2?, iconChanged: Int ->
            if ((iconChanged and 3) == 2) {
                val iconComposerImpl = iconComposer as V.q_2
                if (iconComposerImpl.C()) {
                    iconComposerImpl.P()
                    return@playIcon
                }
            }
            android.support.v4.media.session.b_2.b(
                u0_2.D(playPauseIcon, iconComposer, 0), "", null, null, null, 0.0f,
                iconComposer, 48, 124
            )
        }, composerImpl), composerImpl, 196656, 28)

        composerImpl.U(1898908037)
        // Both isNextSong (argument 2, 256) and playNextSong (argument 9, 4<<27 = 536870912) are
        // captured, so a change to either rebuilds the lambda.
        val nextChanged = (dirty and 0x380) == 256 || (dirty and 0x70000000) == 536870912
        var rememberedNext = composerImpl.L()
        if (nextChanged || rememberedNext === empty) {
            rememberedNext = {
                if (isNextSong) {
                    playNextSong()
                }
            }
            composerImpl.e0(rememberedNext)
        }
        val onNextClick = rememberedNext as () -> Unit
        composerImpl.q(false)
        e0_2.e(onNextClick, null, false, null, d0.f_2.b(-104252899, nextIcon@{ iconComposer: V.m_2?, iconChanged: Int ->
            if ((iconChanged and 3) == 2) {
                val iconComposerImpl = iconComposer as V.q_2
                if (iconComposerImpl.C()) {
                    iconComposerImpl.P()
                    return@nextIcon
                }
            }
            val painter = u0_2.D(R.drawable.ic_skip_next_player, iconComposer, 0)
            val baseColor = o0.u_2.f
            // Dimmed when there is no next song
            val tint = o0.u_2.b(if (isNextSong) 1.0f else 0.4f, baseColor)
            V_2.a(painter, "", c_2.j(n_2.a, 28f), tint, iconComposer, 432)
        }, composerImpl), composerImpl, 196608, 30)

        composerImpl.U(1898920243)
        // playRepeatSong is changed1 argument 1, so its changed value is 32.
        val repeatChanged = (dirty1 and 0x70) == 32
        var rememberedRepeat = composerImpl.L()
        if (repeatChanged || rememberedRepeat === empty) {
            rememberedRepeat = { playRepeatSong() }
            composerImpl.e0(rememberedRepeat)
        }
        val onRepeatClick = rememberedRepeat as () -> Unit
        composerImpl.q(false)
        e0_2.e(onRepeatClick, null, false, null, d0.f_2.b(-1775906, repeatIcon@{ iconComposer: V.m_2?, iconChanged: Int ->
            if ((iconChanged and 3) == 2) {
                val iconComposerImpl = iconComposer as V.q_2
                if (iconComposerImpl.C()) {
                    iconComposerImpl.P()
                    return@repeatIcon
                }
            }
            // Mode 2 repeats one song, 0 means repeat is off
            val painter = u0_2.D(
                if (isRepeatSong == 2) R.drawable.ic_one_repeat else R.drawable.ic_repeat_player,
                iconComposer, 0
            )
            // Any mode other than 0 gets primary500. Only mode 2 swaps the icon, so other non-zero
            // values show the plain repeat icon highlighted.
            val tint = if (isRepeatSong == 0) o0.u_2.f else primary500
            V_2.a(painter, "", c_2.j(n_2.a, 32f), tint, iconComposer, 432)
        }, composerImpl), composerImpl, 196608, 30)
        // This closes the playback row. The extras row and the column close at the end, in reverse
        // order of opening.
        composerImpl.q(true)

        // Row with the timer and add-to-playlist icons
        val extrasModifier = androidx.compose.foundation.layout.a_2.k(c_2.d(modifier, 1.0f), 0.0f, 10f, 1)
        val extrasPolicy = U_2.a(rowArrangement, rowAlignment, composerImpl, 54)
        val extrasHash = composerImpl.P
        val extrasLocals = composerImpl.n()
        val extrasMaterialized = h0.a_2.c(composerImpl, extrasModifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        d_2.U(composerImpl, setMeasurePolicy, extrasPolicy)
        d_2.U(composerImpl, setLocals, extrasLocals)
        if (composerImpl.O || composerImpl.L() != extrasHash) {
            m1.b_2.u(extrasHash, composerImpl, extrasHash, setCompositeHash)
        }
        d_2.U(composerImpl, setModifier, extrasMaterialized)
        val timerPainter = u0_2.D(R.drawable.ic_timer_player, composerImpl, 0)
        // The timer icon is highlighted while the timer is active or pending.
        val timerTint = if (!isTimerActive && !isTimerPending) o0.u_2.f else primary500
        val iconSize = 28f
        val timerModifier = c_2.j(modifier, iconSize)
        composerImpl.U(1898952016)
        // onTimer is changed1 argument 2: 256.
        val timerChanged = (dirty1 and 0x380) == 256
        var rememberedTimer = composerImpl.L()
        if (timerChanged || rememberedTimer === empty) {
            rememberedTimer = { onTimer() }
            composerImpl.e0(rememberedTimer)
        }
        val onTimerClick = rememberedTimer as () -> Unit
        composerImpl.q(false)
        // The timer and add icons take their click through the modifier, not through e0_2.e like
        // the playback buttons.
        V_2.a(
            timerPainter, "", androidx.compose.foundation.a_2.f(timerModifier, false, null, onTimerClick, 7),
            timerTint, composerImpl, 48
        )
        val addPainter = u0_2.D(R.drawable.ic_add_list_player, composerImpl, 0)
        val addTint = o0.u_2.f
        val addModifier = c_2.j(modifier, iconSize)
        composerImpl.U(1898961686)
        // onAddPlaylist is changed1 argument 3: 2048.
        val addChanged = (dirty1 and 0x1c00) == 2048
        var rememberedAdd = composerImpl.L()
        if (addChanged || rememberedAdd === empty) {
            rememberedAdd = { onAddPlaylist() }
            composerImpl.e0(rememberedAdd)
        }
        val onAddClick = rememberedAdd as () -> Unit
        composerImpl.q(false)
        V_2.a(
            addPainter, "", androidx.compose.foundation.a_2.f(addModifier, false, null, onAddClick, 7),
            addTint, composerImpl, 3120
        )
        composerImpl.q(true)
        composerImpl.q(true)
    }
    // This runs on both branches, so the restart lambda is set even when the body was skipped, as
    // long as u() returns a scope.
    val scope = composerImpl.u()
    if (scope != null) {
        // The rerun ORs bit 0 into changed before d_2.Y. With bit 0 set in dirty, the skip test
        // above cannot pass.
        scope.d = { restartComposer: V.m_2?, _: Int ->
            ControlPlayer(
                playPauseIcon, isPreviousSong, isNextSong, isShuffleSong, isRepeatSong, isTimerActive,
                isTimerPending, playOrToggleSong, playShuffleSong, playNextSong, playPreviousSong, playRepeatSong,
                onTimer, onAddPlaylist, restartComposer, d_2.Y(changed or 1), d_2.Y(changed1)
            )
        }
    }
}
