/*
 * Tests DataManagerParent.rebuildTheQuestions with a LIST game whose diffs array sets how many
 * questions of each difficulty to pick. The year test repeats fifty times because the answer years
 * are random, and it checks each built question's buttons and slider around its correct year. The
 * shuffle test checks that the right answer moves with its index and that the output runs from the
 * highest difficulty down.
 */
package com.bridatia.common;

import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rebuildTheQuestions: year answers, the answer shuffle and the count per difficulty. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerParentTest {

    /**
     * Index i of diffs is the count wanted for difficulty i + 1; the traces below follow from
     * this.
     */
    private static Game list(int... diffs) {
        return new Game().setGameMode(Game.GAME_MODE.LIST).setGameDiffs(diffs);
    }

    @Test
    public void yearQuestionsGetFourYearsAroundTheRightOneAtCorrectButton() {
        // Runs fifty rounds because the distractor years and their positions are drawn at random.
        for (int round = 0; round < 50; round++) {
            ArrayList<Question> questions = new ArrayList<>();
            for (int year : new int[]{1758, 1909, 2019, 2024}) {
                questions.add(new Question().setType(11).setDifficulty(4).setCorrectSeek(year).setImages(Arrays.asList("logo")));
            }
            // Asks for four difficulty-4 questions at index 3, so all four come back.
            ArrayList<Question> built = DataManagerParent.rebuildTheQuestions(list(0, 0, 0, 4), questions);
            assertEquals(4, built.size());
            for (Question q : built) {
                assertEquals(q.getCorrectSeek() + "", q.getButtons().get(q.getCorrectButton()));
                // Four distinct buttons means no distractor year is duplicated.
                assertEquals(4, new HashSet<>(q.getButtons()).size());
                for (String year : q.getButtons()) {
                    int y = Integer.parseInt(year);
                    // Every offered year must lie within the question's seek range and not above
                    // 2022 unless the right year is later; for 2024 the cap is 2024.
                    assertTrue(y >= q.getSeek().get(0) && y <= q.getSeek().get(1) && y <= Math.max(2022, q.getCorrectSeek()));
                }
                // The slider must also hold the right year at its correct index.
                assertEquals(q.getCorrectSeek() + "", q.getSlider().get(q.getCorrectSlider()));
            }
        }
    }

    @Test
    public void shuffledAnswersKeepTheRightOneAndEachDifficultyGivesItsCountHardestFirst() {
        ArrayList<Question> questions = new ArrayList<>();
        // i % 3 + 1 gives four questions each of difficulties 1, 2 and 3, and none of difficulty
        // 4.
        for (int i = 0; i < 12; i++) {
            questions.add(new Question().setType(13).setDifficulty(i % 3 + 1)
                    .setButtons(new ArrayList<>(Arrays.asList("right", "b", "c", "d"))));
        }
        // Asks for three of difficulty 1, one of difficulty 2, none of difficulty 3 and two of
        // difficulty 4. No difficulty-4 questions exist, so only four come back.
        ArrayList<Question> built = DataManagerParent.rebuildTheQuestions(list(3, 1, 0, 2), questions);

        assertEquals(4, built.size());
        int[] diffs = new int[4];
        for (int i = 0; i < built.size(); i++) {
            diffs[i] = built.get(i).getDifficulty();
            // Whatever position the shuffle chose, the correct index must point at "right".
            assertEquals("right", built.get(i).getButtons().get(built.get(i).getCorrectButton()));
        }
        // Hardest first: the single difficulty-2 question, then the three of difficulty 1.
        assertEquals(Arrays.toString(new int[]{2, 1, 1, 1}), Arrays.toString(diffs));
    }
}
