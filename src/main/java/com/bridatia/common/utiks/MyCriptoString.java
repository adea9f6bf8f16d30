package com.bridatia.common.utiks;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Storage encoding of saved lines (Base64 of the UTF-8 bytes), not a protection. A missing (null)
 * line decodes to null.
 */
public class MyCriptoString {

    public static String encLine(String line) {
        return Base64.encodeToString(line.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decLine(String line) {
        if (line == null) {
            return null;
        }
        return new String(Base64.decode(line, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
