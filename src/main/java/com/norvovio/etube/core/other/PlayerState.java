package com.norvovio.etube.core.other;

import entries.EnumEntryList;

import enumsupport.EnumEntriesSupport;

/**
 * Reordering constants changes their ordinals and the order of getEntries().
 */
public enum PlayerState {
  LOADING,
  UPDATE,
  PLAYING,
  PAUSED,
  STOPPED;

  /**
   * Built once from values(), so it follows declaration order.
   */
  private static final EnumEntryList<PlayerState> $ENTRIES = EnumEntriesSupport.entriesOf(values());

  public static EnumEntryList<PlayerState> getEntries() {
    return $ENTRIES;
  }
}
