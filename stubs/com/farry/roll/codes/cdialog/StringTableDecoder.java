package com.farry.roll.codes.cdialog;

/**
 * Stand-in for a string-protection runtime, which can't be had here: decodes nothing, returns "".
 */
public final class StringTableDecoder {
    private StringTableDecoder() {}

    public static String decode(short[] table, int start, int length, int key) {
        return "";
    }
}
