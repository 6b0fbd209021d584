package com.farry.roll.codes.cdialog;

/**
 * Stand-in for a string-protection runtime, which can't be had here: it holds the seed that
 * ByteStringCodec.keyMask reads, and decodes nothing.
 */
public final class KeyHolder {
    private KeyHolder() {}

    public static int seed;
}
