/*
 * Offers the same kinds of static helpers: decodeString turns hex-character pairs into bytes and
 * XORs them with a key that has random digits, fromShorts XORs a slice of a short array with one
 * int, and keySeed and hashOf return derived ints.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import com.norvovio.etube.StringDecoder;

import java.io.ByteArrayOutputStream;

public class StringCodec {
    public static int seed = 273;

    /**
     * The result is StringDecoder.key XORed with -628, read at call time.
     */
    public static int keySeed() {
        return StringDecoder.key ^ (-628);
    }

    /**
     * Delegates to hashCode, so a null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    // Parses hex text into bytes and XORs them with a randomly built key
    public static String decodeString(String encoded) {
        int position = 0;
        String hexDigits = "";
        String randomKey = "";
        // After fifteen passes, hexDigits holds the hex forms of 0 to 14. Each randomKey piece is
        // a random digit from 0 to 9 XORed with its index, taking two characters when the XOR is
        // 10 or more, so the key is 15 to 30 characters long and differs between calls.
        for (int index = 0; index < 15; index++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(index)).toString();
            randomKey = new StringBuffer().append(randomKey).append((int) (Math.random() * 10) ^ index).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        // The first character's digit index fills the high four bits and the second's the low
        // four, e.g. "2b" gives 2 << 4 | 11 = 43. An odd-length input throws
        // StringIndexOutOfBoundsException.
        for (int index = 0; index < encoded.length(); index += 2) {
            stream.write(hexDigits.indexOf(encoded.charAt(index)) << 4 | hexDigits.indexOf(encoded.charAt(index + 1)));
        }
        byte[] bytes = stream.toByteArray();
        // The marker is always refilled, so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = randomKey.length();
        for (int index = 0; index < length; index++) {
            bytes[index] ^= randomKey.charAt(index % keyLength);
        }
        // Spins forever once there is more than one byte
        for (; position < bytes.length; position = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * Builds i2 chars from sArr[i] to sArr[i + i2 - 1], each XORed with i3, e.g. 66 ^ 3 = 65. A
     * range past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String fromShorts(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int index = 0; index < i2; index++) {
            cArr[index] = (char) (sArr[i + index] ^ i3);
        }
        return new String(cArr);
    }
}
