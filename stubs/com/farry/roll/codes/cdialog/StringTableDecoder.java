package com.farry.roll.codes.cdialog;

/**
 * Stand-in for a string-protection runtime's table decoder, which can't be had here. The app reads
 * its hidden strings through decode(table, start, length, key); this stand-in decodes nothing and
 * gives back an empty string.
 */
public final class StringTableDecoder {
    private StringTableDecoder() {}

    public static String decode(short[] table, int start, int length, int key) {
        return "";
    }
}
