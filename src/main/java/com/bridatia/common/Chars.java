/*
 * Packs a phrase into a fixed grid of 2 rows of 8 cells, wrapping whole words to the next row and
 * filling gaps with '+'.
 */
package com.bridatia.common;

import java.util.ArrayList;
import java.util.Locale;

public class Chars {
    public final static int CHARS_ROWS = 2;
    public final static int CHARS_SZ = 8;

    //it receives a string and returns an array of chars (max 16) or null when error
    public static char[] buildWordArray(String originalInput) {
        // Hyphens and underscores become '+', the same character used for padding, so they show as
        // blank cells.
        originalInput = originalInput.trim().toUpperCase(Locale.US)
                .replaceAll("-", "+").replaceAll("_", "+");
        // Splitting on single spaces means repeated spaces yield empty words, and each empty word
        // adds an extra '+' gap mid-row.
        String[] words = originalInput.split(" ");

        for (String word : words) {
            if (word.length() > CHARS_SZ)
                return null;
        }

        ArrayList<Character> list = new ArrayList<>();
        for (String word : words) {
            int iRemain = list.size() % CHARS_SZ;
            // A word that would overflow the current row starts a new row, e.g. for "HELLO WORLD"
            // the list holds "HELLO+" (6), WORLD would need 11, so two '+' pad the row to 8 first.
            if (iRemain + word.length() > CHARS_SZ) {
                while (list.size() % CHARS_SZ != 0) {
                    list.add('+');
                }
            }
            char[] chars = word.toCharArray();
            for (char c : chars) {
                list.add(c);
            }
            // A separator is added only mid-row, so a word ending exactly at a row boundary leaves
            // no leading '+' on the next row.
            if (list.size() % CHARS_SZ != 0)
                list.add('+');
        }

        while (list.size() < CHARS_SZ*CHARS_ROWS) {
            list.add('+');
        }

        // More than two rows of content cannot fit the grid, so the phrase is rejected.
        if (list.size() > CHARS_SZ*CHARS_ROWS)
            return null;
        char[] arr = new char[CHARS_SZ*CHARS_ROWS];
        for (int ix = 0; ix < list.size(); ix++) {
            arr[ix] = list.get(ix);
        }
        return arr;
    }
}
