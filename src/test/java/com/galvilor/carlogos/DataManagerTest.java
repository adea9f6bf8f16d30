/*
 * Checks the app's DataManager in two ways. First, the rows of DATA become Items with their image
 * name, clean-logo flag, year and name difficulty. Second, REMOVED_PIC_TO_NAME games build their
 * questions only from brands that can be asked. The item helper finds a brand by its exact name,
 * including any trailing space, and fails the test with that name when it is absent.
 */
package com.galvilor.carlogos;

import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private static Item item(String name) {
        for (Item item : DataManager.LIST) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void tableRowsBecomeItemsWithImageNamesFlagsAndDifficulties() {
        // One line of DATA yields no item, so the item count is the line count minus one.
        assertEquals(DataManager.DATA.split("\n").length - 1, DataManager.LIST.size());
        // The trailing space is part of the stored name.
        Item abarth = item("Abarth ");
        assertEquals("img_abarth.jpg", abarth.getImage());
        assertTrue(abarth.isHaveClean());
        assertEquals(1949, abarth.getYear());
        // The image name is derived from the brand name: here "&" becomes "n" and each space
        // becomes an underscore, all lowercase.
        assertEquals("img_lynk_n_co.jpg", item("Lynk & Co").getImage());
        Item abt = item("ABT");
        assertFalse(abt.isCanAskName());
        assertEquals(1, abt.getNameDiff());
        // Index 1 of ABT's name answers is "Audi ".
        assertEquals("Audi ", abt.getNameAnswers().get(1));
    }

    @Test
    public void removedPicToNameQuestionsUseTheNameRemovedLogoAndKeepTheRightAnswer() {
        // Diffs of 5, 4, 3 and 3 ask for fifteen questions in total.
        Game game = new Game().setGameMode(Game.GAME_MODE.LIST).setGameDiffs(new int[]{5, 4, 3, 3})
                .setInternalType(Constants.INTERNAL_TYPE.REMOVED_PIC_TO_NAME);
        ArrayList<Question> questions = new DataManager().generateQuestions(RuntimeEnvironment.getApplication(), game, new HashMap<>());

        assertEquals(15, questions.size());
        for (Question q : questions) {
            Item item = null;
            for (Item candidate : DataManager.LIST) {
                // Finds the brand whose name matches the text on the right button.
                if (candidate.getName().equals(q.getButtons().get(q.getCorrectButton()))) {
                    item = candidate;
                }
            }
            assertTrue(item.isCanAskName());
            // Brands with a clean logo are shown with the name-removed image; all others use the
            // regular image.
            assertEquals((item.isHaveClean() ? "logos/name_removed/" : "logos/regular/") + item.getImage(), q.getImages().get(0));
            assertEquals(4, new HashSet<>(q.getButtons()).size());
        }
    }
}
