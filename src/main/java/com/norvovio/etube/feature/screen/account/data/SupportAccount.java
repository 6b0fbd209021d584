/*
 * Enumerates support entries, each pairing a drawable ID with a string title ID. getEntries
 * exposes them through an EnumEntries list built once from values(), in declaration order.
 */
package com.norvovio.etube.feature.screen.account.data;

import com.norvovio.etube.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SupportAccount {
    SUPPORT(R.drawable.ic_account_support, R.string.SUPPORT),
    FAQ(R.drawable.ic_account_faq, R.string.FAQ),
    /**
     * This entry takes R.drawable.ic_queue, while the other five use ic_account_ drawables.
     */
    TERMS(R.drawable.ic_queue, R.string.TERMS),
    PRIVACY_POLICY(R.drawable.ic_account_privacy_policy, R.string.PRIVACY_POLICY),
    RATE_US(R.drawable.ic_account_rate_us, R.string.RATE_US),
    ABOUT_ETUBE(R.drawable.ic_account_about_etube, R.string.ABOUT_ETUBE);

    /**
     * The declaration order above sets the order getEntries yields.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final int title;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    SupportAccount(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
