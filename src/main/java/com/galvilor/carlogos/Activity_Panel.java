/*
 * Customizes the shared game panel by overriding its setup hooks. Each hook reads the game's
 * active-powers map to set lives, bonus prices and free counts, or a score multiplier. The
 * remaining hooks set image aspect ratios and build questions from this app's images.
 */
package com.galvilor.carlogos;

import com.bridatia.common.App_Parent;
import com.bridatia.common.activities.Activity_PanelParent;
import com.bridatia.common.objects.Question;

import java.util.ArrayList;

public class Activity_Panel extends Activity_PanelParent {

    @Override
    protected void initLives() {
        // The null check is needed because get returns null for a power the user lacks. The stored
        // count is added as extra lives.
        if (game.getActivePowers().get("EXTRA_LIFE") != null) {
            game.addTotalLives(game.getActivePowers().get("EXTRA_LIFE"));
        }
    }

    @Override
    protected void initHint() {
        bonusManager.HintAvailable = true;
        bonusManager.HintPrice = Constants.HINT_PRICE;
        if (game.getActivePowers().get("UNLIMITED_HINT") != null && game.getActivePowers().get("UNLIMITED_HINT") > 0) {
            bonusManager.FreeHint = 999;
            bonusManager.HintPrice = 0;
        }
        // This is checked after UNLIMITED_HINT, so with both powers active FreeHint ends at 10
        // while HintPrice stays 0.
        if (game.getActivePowers().get("EXTRA_HINTS") != null && game.getActivePowers().get("EXTRA_HINTS") > 0) {
            bonusManager.FreeHint = 10;
        }
    }

    @Override
    protected void initHalf() {
        bonusManager.HalfAvailable = true;
        bonusManager.HalfPrice = Constants.HALF_PRICE;
        if (game.getActivePowers().get("EXTRA_HALFS") != null && game.getActivePowers().get("EXTRA_HALFS") > 0) {
            bonusManager.FreeHalf = 3;
        }
    }

    @Override
    protected void initChar() {
        bonusManager.CharAvailable = true;
        bonusManager.CharPrice = Constants.CHAR_PRICE;
        if (game.getActivePowers().get("EXTRA_CHARS") != null && game.getActivePowers().get("EXTRA_CHARS") > 0) {
            bonusManager.FreeChar = 10;
        }
    }

    @Override
    protected void initXP() {
        if (game.getActivePowers().get("XP_1_5") != null && game.getActivePowers().get("XP_1_5") > 0) {
            game.multScoreMultiplier(1.5);
        }
    }

    @Override
    protected void initRatios() {
        MAIN_IMAGES_RATIO = "1:1";
        // A null game falls to the else branch and gets 16:9 answer images; only LABEL_TO_LOGO
        // uses square answers.
        if (game != null && game.getInternalType().equals(Constants.INTERNAL_TYPE.LABEL_TO_LOGO)) {
            ANSWER_IMAGES_RATIO = "1:1";
        } else {
            ANSWER_IMAGES_RATIO = "16:9";
        }
    }

    @Override
    protected ArrayList<Question> buildQuestions() {
        return App_Parent.dataManagerParent.generateQuestions(this, game, DataManager.getImages(this));
    }
}
