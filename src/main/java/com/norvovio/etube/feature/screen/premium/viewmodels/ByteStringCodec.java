/*
 * Provides static helpers that turn encoded input into strings by XOR. decodeString reads pairs of
 * hex characters into bytes and XORs them with a key built from Math.random, and decodeChars XORs
 * a slice of a short array with one int. keyMask and hashOf return derived ints.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels;

import com.farry.roll.codes.cdialog.KeyHolder;

import java.io.ByteArrayOutputStream;

public class ByteStringCodec {
    public static int offset = 30;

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
        // The loop runs fifteen times. hexDigits becomes the hex forms of 0 to 14, one character
        // each. randomKey gets fifteen pieces, each a random digit from 0 to 9 XORed with the
        // index, so a piece is two characters once the XOR reaches 10, e.g. 9 ^ 3 = 10.
        for (int index = 0; index < 15; index++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(index)).toString();
            randomKey = new StringBuffer().append(randomKey).append((int) (Math.random() * 10) ^ index).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        // Each byte comes from two characters: the first one's index, shifted left four bits, ORed
        // with the second one's, e.g. "1a" gives 1 << 4 | 10 = 26. Input of odd length throws
        // StringIndexOutOfBoundsException at charAt(index + 1).
        for (int index = 0; index < encoded.length(); index += 2) {
            stream.write(hexDigits.indexOf(encoded.charAt(index)) << 4 | hexDigits.indexOf(encoded.charAt(index + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = randomKey.length();
        // Byte i is XORed with the char code at key position i mod the key length, so the key
        // repeats over longer input.
        for (int index = 0; index < length; index++) {
            bytes[index] ^= randomKey.charAt(index % keyLength);
        }
        // Spins forever once there is more than one byte
        for (; position < bytes.length; position = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] sArr, int i, int i2, int i3) {
        // Copies i2 shorts starting at index i, each XORed with i3. For example {73, 72} with i =
        // 0, i2 = 2 and i3 = 1 gives 72 and 73, which is "HI". A range past the array end throws
        // ArrayIndexOutOfBoundsException, and a negative i2 throws NegativeArraySizeException.
        char[] cArr = new char[i2];
        for (int index = 0; index < i2; index++) {
            cArr[index] = (char) (sArr[i + index] ^ i3);
        }
        return new String(cArr);
    }

    /**
     * XORs 723 with KeyHolder.seed, so the result changes whenever that field does.
     */
    public static int keyMask() {
        return 723 ^ KeyHolder.seed;
    }
}
