package com.norvovio.etube.feature.screen.premium.data

import com.norvovio.etube.R

// Benefit rows of the free-member screen: icon and text, in this order.
val DataPremium: List<Pair<Int, Int>> = listOf(
    Pair(R.drawable.ic_free_member_experience, R.string.ENJOY_AD_FREE_EXPERIENCE),
    Pair(R.drawable.ic_free_member_quality, R.string.CUSTOMIZE_AUDIO_QUALITY),
    Pair(R.drawable.ic_free_member_lyrics, R.string.ACCESS_ADDITIONAL_LYRICS),
    Pair(R.drawable.ic_free_member_floating_mode, R.string.FLOATING_MODE)
)

// What a member loses on cancelling; the first two reuse premium icons with other strings.
val DataCancelMembership: List<Pair<Int, Int>> = listOf(
    Pair(R.drawable.ic_free_member_experience, R.string.AD_FREE_EXPERIENCE),
    Pair(R.drawable.ic_free_member_quality, R.string.NEW_LEVEL_MUSIC),
    Pair(R.drawable.ic_free_member_album, R.string.IMPORT_PRIVATE_ALBUM)
)
