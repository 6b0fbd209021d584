/*
 * Lists five playback phases, and getEntries returns an EnumEntries list built once from values()
 * at class load and shared by every caller.
 */
package com.norvovio.etube.core.other;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PlayerState {
  LOADING,
  UPDATE,
  PLAYING,
  PAUSED,
  STOPPED;

  private static final EnumEntries<PlayerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<PlayerState> getEntries() {
    return $ENTRIES;
  }
}
