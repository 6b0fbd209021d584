package com.norvovio.etube;

import com.norvovio.etube.feature.screen.premium.viewmodels.ByteStringCodec;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers.
 */
public class StringDecoder {
    public static int key = -346;

    /**
     * Reads codes[start] through codes[start + length - 1]. An index outside the array throws, and
     * a length of 0 returns an empty string.
     */
    public static String decodeChars(short[] codes, int start, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR happens on sign-extended ints and the char cast keeps the low 16 bits. For
            // example, 0x40 ^ 1 gives 0x41, which is 'A'.
            chars[i] = (char) (codes[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * Decodes a hex string (digits 0-e) and XORs it with a key drawn from {@link Math#random()} on every call.
     */
    public static String decodeString(String source) {
        int index = 0;
        StringBuffer hex = new StringBuffer();
        StringBuffer keyBytes = new StringBuffer();

        for (int i = 0; i < 0xF; i++) {
            hex.append(Integer.toHexString(i));
            keyBytes.append((int) (Math.random() * 10) ^ i);
        }

        ByteArrayOutputStream outStream = new ByteArrayOutputStream(source.length() / 2);
        for (int i = 0; i < source.length(); i += 2) {
            outStream.write(hex.indexOf(String.valueOf(source.charAt(i))) << 0x4 | hex.indexOf(String.valueOf(source.charAt(i + 1))));
        }

        byte[] data = outStream.toByteArray();
        int keyLength = keyBytes.length();
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes.charAt(i % keyLength));
        }

        // index is set back to 1 on every pass, so this never ends once more than one byte was decoded
        for (; index < data.length; index = "".length() + 1) {
        }

        return new String(data);
    }

    /**
     * The result changes whenever ByteStringCodec.offset changes, because it is computed on each
     * call.
     */
    public static int keyMask() {
        return 566 ^ ByteStringCodec.offset;
    }

    /**
     * A null object throws NullPointerException, because hashCode is invoked on it directly.
     */
    public static int hashOf(Object object) {
        return object.hashCode();
    }
}
