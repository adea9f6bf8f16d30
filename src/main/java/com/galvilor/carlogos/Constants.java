/*
 * Shared values: base bonus prices that Activity_Panel applies, and question-type strings that the
 * menu passes to startGame.
 */
package com.galvilor.carlogos;

public class Constants {

    /**
     * These are base costs; Activity_Panel sets the hint price to 0 when unlimited hints are
     * active.
     */
    public static final int HINT_PRICE = 1;
    public static final int HALF_PRICE = 3;
    public static final int CHAR_PRICE = 2;

    public interface INTERNAL_TYPE {
        String REMOVED_PIC_TO_NAME = "REMOVED_PIC_TO_NAME";
        String REGULAR_PIC_TO_NAME = "REGULAR_PIC_TO_NAME";
        String LABEL_TO_LOGO = "LABEL_TO_LOGO";
        String PIC_TO_COUNTRY = "PIC_TO_COUNTRY";
        String PIC_TO_COUNTRY_PIC = "PIC_TO_COUNTRY_PIC";
        String WORDS_AND_CHARS = "WORDS_AND_CHARS";
        String PIC_TO_YEAR = "PIC_TO_YEAR";
        String LABEL_TO_FLAG = "LABEL_TO_FLAG";
    }
}
