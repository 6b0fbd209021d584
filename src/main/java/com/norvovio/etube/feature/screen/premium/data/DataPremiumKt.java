/*
 * Holds two fixed lists of icon and text resource pairs for the premium screens: four entries for
 * the premium benefits and three for cancelling a membership. Both lists are built once, when the
 * class loads, and the getters return those same list instances on every call.
 */
package com.norvovio.etube.feature.screen.premium.data;

import J7.k_2;

import K7.o_2;

import com.norvovio.etube.R;

import java.util.List;

public final class DataPremiumKt {

    /**
     * Each k_2 is built from a drawable id followed by a string id. The two lists share their
     * first two icons but pair them with different text.
     */
    private static final List<k_2> DataPremium = o_2.R(new k_2[]{new k_2(R.drawable.ic_free_member_experience, R.string.ENJOY_AD_FREE_EXPERIENCE), new k_2(R.drawable.ic_free_member_quality, R.string.CUSTOMIZE_AUDIO_QUALITY), new k_2(R.drawable.ic_free_member_lyrics, R.string.ACCESS_ADDITIONAL_LYRICS), new k_2(R.drawable.ic_free_member_floating_mode, R.string.FLOATING_MODE)});

    private static final List<k_2> DataCancelMembership = o_2.R(new k_2[]{new k_2(R.drawable.ic_free_member_experience, R.string.AD_FREE_EXPERIENCE), new k_2(R.drawable.ic_free_member_quality, R.string.NEW_LEVEL_MUSIC), new k_2(R.drawable.ic_free_member_album, R.string.IMPORT_PRIVATE_ALBUM)});

    public static final List<k_2> getDataCancelMembership() {
        return DataCancelMembership;
    }

    public static final List<k_2> getDataPremium() {
        return DataPremium;
    }
}
