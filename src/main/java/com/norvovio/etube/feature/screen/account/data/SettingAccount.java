/*
 * Lists account settings as enum constants, each carrying a drawable ID, a string title ID, a
 * default label text and an integer type; both constants use type 2. getEntries returns an
 * EnumEntries list built once from values(), so it follows declaration order.
 */
package com.norvovio.etube.feature.screen.account.data;

import com.norvovio.etube.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingAccount {
    LANGUAGE(R.drawable.ic_account_language, R.string.LANGUAGE, "English (US)", 2),
    SPEED_TIME(R.drawable.ic_account_speed_time, R.string.SPEED_TIME, "10s", 2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final String label;
    private final int title;
    private final int type;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Takes title before label, unlike the field order, so each constant's arguments read icon,
     * title, label, type.
     */
    SettingAccount(int icon, int title, String label, int type) {
        this.icon = icon;
        this.title = title;
        this.label = label;
        this.type = type;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }
}
