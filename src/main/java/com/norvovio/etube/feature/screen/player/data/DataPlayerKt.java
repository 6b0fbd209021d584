/*
 * Holds three fixed lists that the player screen reads through static getters: two tab entries
 * pairing a label with an icon, the two up-next tab string ids, and six timer option string ids.
 */
package com.norvovio.etube.feature.screen.player.data;

import lang.MembershipItem;

import collections.ListUtils;

import com.norvovio.etube.AppResources;

import java.util.List;

public final class DataPlayerKt {
    private static final List<MembershipItem> tabTitles = ListUtils.listOf(new MembershipItem("Audio", AppResources.drawable.ic_audio_player), new MembershipItem("Video", AppResources.drawable.ic_video_player));
    private static final List<Integer> upNextData = ListUtils.listOf(Integer.valueOf(AppResources.string.UP_NEXT), Integer.valueOf(AppResources.string.LYRICS));
    /**
     * Six string ids in display order, from NEVER_END at index 0 to END_OF_TRACK at index 5.
     */
    private static final List<Integer> addTimer = ListUtils.listOf(Integer.valueOf(AppResources.string.NEVER_END), Integer.valueOf(AppResources.string.MINUTES_5), Integer.valueOf(AppResources.string.MINUTES_30), Integer.valueOf(AppResources.string.MINUTES_45), Integer.valueOf(AppResources.string.MINUTES_1H), Integer.valueOf(AppResources.string.END_OF_TRACK));

    /**
     * Each getter returns the same stored list instance on every call, not a new list.
     */
    public static final List<Integer> getAddTimer() {
        return addTimer;
    }

    public static final List<MembershipItem> getTabTitles() {
        return tabTitles;
    }

    public static final List<Integer> getUpNextData() {
        return upNextData;
    }
}
