/*
 * Admin screen that loads the current user and the generated question set and offers maintenance
 * actions through buttons. These actions are bulk image pre-download, question statistics,
 * question validation, opening the question list, and adding coins or score. onCreate binds the
 * views first and then wires the listeners, because initViews uses the fields that findViews
 * fills. Each question action regenerates the list through App_Parent.dataManagerParent. The image
 * download shares three counter fields between the method that starts the requests and the
 * UI-thread callback that reports each result.
 */
package com.bridatia.common.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.DataManagerParent;
import com.bridatia.common.R;
import com.bridatia.common.objects.Question;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.MySpanText;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

public class Activity_Manager extends AppCompatActivity {

    private MaterialButton manager_BTN_downloadAllImages;
    private MaterialTextView manager_LBL_images;
    private LinearProgressIndicator manager_PRG_images;
    private MaterialButton manager_BTN_clearImagesCache;
    private MaterialButton manager_BTN_validateQuestions;
    private MaterialTextView manager_LBL_validateQuestions;
    private MaterialButton manager_BTN_questionsData;
    private MaterialTextView manager_LBL_displayQuestions;
    private MaterialButton manager_BTN_questionsList;
    private MaterialButton manager_BTN_addPoints;
    private MaterialButton manager_BTN_addCoins;
    private MaterialTextView manager_LBL_userData;

    /**
     * Number of distinct image links in the current download run; the progress bar maximum and the
     * status label use it.
     */
    private int downloadImagesSize = 0;
    /**
     * Success and failure tallies for the current run, reset by downloadAllImages and only changed
     * inside imageDownloaded on the UI thread.
     */
    private int downloadImagesCounter = 0;
    private int downloadImagesFailCounter = 0;
    /**
     * Taken from App_Parent in initViews; the coin, score and label methods assume it is non-null
     * by then.
     */
    private User user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        // The views must be bound before initViews attaches listeners and writes the user label,
        // or those calls would hit null fields.
        findViews();
        initViews();
    }

    //---------------------------------- Functions ----------------------------------------------

    private void initViews() {
        manager_BTN_downloadAllImages.setOnClickListener(view -> downloadAllImages());
        manager_BTN_clearImagesCache.setOnClickListener(view -> clearImagesCache());
        manager_BTN_validateQuestions.setOnClickListener(view -> validateQuestions());
        manager_BTN_questionsData.setOnClickListener(view -> displayQuestions());
        manager_BTN_questionsList.setOnClickListener(view -> displayQuestionsList());
        manager_BTN_addPoints.setOnClickListener(view -> addPoints());
        manager_BTN_addCoins.setOnClickListener(view -> addCoins());
        user = App_Parent.getCurrentUser();
        updateUserData();
    }

    private void updateUserData() {
        // Rank is shown one-based but indexes LEVEL_TITLES zero-based, so a rank outside that
        // array throws here. The percent is scaled by 100 and formatted with up to two decimals,
        // dropping trailing zeros: a rank percent of 0.5 shows as "50%".
        manager_LBL_userData.setText("Rank: " + (user.getRank() + 1) + "\n"
                + CommonConstants.LEVEL_TITLES[user.getRank()] + "\n"
                + "Coins: " + user.getCoins() + "\n"
                + "Money: " + user.getMoney() + "\n"
                + "Score: " + user.getTotalScore() + "\n"
                + "Rank Progress: " + user.getRankProgress() + "\n"
                + "Rank Percent: " + new DecimalFormat("##.##").format((user.getRankPercent() * 100)) + "%");
    }

    private void findViews() {
        manager_BTN_downloadAllImages = findViewById(R.id.manager_BTN_downloadAllImages);
        manager_LBL_images = findViewById(R.id.manager_LBL_images);
        manager_PRG_images = findViewById(R.id.manager_PRG_images);
        manager_BTN_clearImagesCache = findViewById(R.id.manager_BTN_clearImagesCache);
        manager_BTN_validateQuestions = findViewById(R.id.manager_BTN_validateQuestions);
        manager_LBL_validateQuestions = findViewById(R.id.manager_LBL_validateQuestions);
        manager_BTN_questionsData = findViewById(R.id.manager_BTN_questionsData);
        manager_LBL_displayQuestions = findViewById(R.id.manager_LBL_displayQuestions);
        manager_BTN_questionsList = findViewById(R.id.manager_BTN_questionsList);
        manager_BTN_addPoints = findViewById(R.id.manager_BTN_addPoints);
        manager_BTN_addCoins = findViewById(R.id.manager_BTN_addCoins);
        manager_LBL_userData = findViewById(R.id.manager_LBL_userData);
    }

    private void addCoins() {
        // Each press persists the user through App_Parent.saveUser before refreshing the label, so
        // the change survives leaving this screen.
        user.addCoins(10);
        App_Parent.saveUser();
        updateUserData();
    }

    private void addPoints() {
        // Adds a fixed 280 to the total score per press.
        user.addTotalScore(28 * 10);
        App_Parent.saveUser();
        updateUserData();
    }

    private void displayQuestionsList() {
        startActivity(new Intent(this, Activity_QuestionsList.class));
    }

    private void displayQuestions() {
        // Regenerates the full question set on each press rather than caching it, so the counts
        // reflect the current data.
        ArrayList<Question> questions = App_Parent.dataManagerParent.generateQuestions(Activity_Manager.this, null, DataManagerParent.getImages(Activity_Manager.this));
        MySpanText spanText = new MySpanText();
        String text = "Total Size: " + questions.size();

        // --- Types ---
        int typeNumbers = 0;
        for (Question q : questions) {
            // Each type and answer-type count is a separate pass. A question whose type matches
            // none of the three constants adds to no type line, so the type lines need not sum to
            // Total Size.
            typeNumbers += q.getType() == Question.TYPE_NUMBER ? 1 : 0;
        }
        text += "\nTYPE_NUMBER: " + typeNumbers;

        int typeProgress = 0;
        for (Question q : questions) {
            typeProgress += q.getType() == Question.TYPE_PROGRESS ? 1 : 0;
        }
        text += "\nTYPE_PROGRESS: " + typeProgress;

        int typeWords = 0;
        for (Question q : questions) {
            typeWords += q.getType() == Question.TYPE_WORDS ? 1 : 0;
        }
        text += "\nTYPE_WORDS: " + typeWords;

        // --- Answer Types ---
        int answerType0 = 0;
        for (Question q : questions) {
            answerType0 += q.getAnswerType() == Question.ANSWER_TYPE_0 ? 1 : 0;
        }
        text += "\nANSWER_TYPE_0: " + answerType0;

        int answerTypeYears = 0;
        for (Question q : questions) {
            answerTypeYears += q.getAnswerType() == Question.ANSWER_TYPE_YEARS ? 1 : 0;
        }
        text += "\nANSWER_TYPE_YEARS: " + answerTypeYears;

        // --- Difficulties ---
        int[] difficulties = new int[] {0, 0, 0, 0};
        for (Question q : questions) {
            // Difficulty must be 1 to 4, as DIFF_NAMES has four. Any other value, including -1,
            // throws ArrayIndexOutOfBoundsException and aborts the whole report.
            difficulties[q.getDifficulty()-1] += 1;
        }
        text += "\nDiff 1: " + difficulties[0];
        text += "\nDiff 2: " + difficulties[1];
        text += "\nDiff 3: " + difficulties[2];
        text += "\nDiff 4: " + difficulties[3];

        // The summary block goes first, then one entry per question. Each entry has the hint in
        // bold, then either the numeric correct answer for TYPE_NUMBER or each button label in
        // italics, and a blank separator line.
        spanText.add("\n" + text + "\n\n");
        for (Question q : questions) {
            spanText.add(q.getHint() + "\n", MySpanText.BOLD);
            if (q.getType() == Question.TYPE_NUMBER) {
                spanText.add(q.getCorrectSeek() + "\n", MySpanText.ITALIC);
            } else {
                for (String s : q.getButtons()) {
                    spanText.add(s + "\n", MySpanText.ITALIC);
                }
            }
            spanText.add("\n", MySpanText.ITALIC, MySpanText.BOLD);
        }
        manager_LBL_displayQuestions.setText(spanText.getSpannableText());
    }

    private void validateQuestions() {
        // Each failing check adds one line tagged with a letter, the question ID and the hint, and
        // increments fails. One question can therefore add several lines and several fails.
        ArrayList<Question> questions = App_Parent.dataManagerParent.generateQuestions(Activity_Manager.this, null, DataManagerParent.getImages(Activity_Manager.this));
        int fails = 0;
        String failsDetails = "";
        for (Question q : questions) {
            if (q.getButtons().size() > 0) {
                // Check A: a question that has buttons must have exactly four. On failure,
                // continue skips every later check for that question, so a question with one to
                // three buttons never reaches D to G.
                if (q.getButtons().size() != 4) {
                    fails++;
                    failsDetails += "\nA. " + q.getID() + " - " + q.getHint();
                    continue;
                } else {
                    for (String s : q.getButtons()) {
                        // Check B adds one fail for each null or empty label.
                        if (s == null || s.equals("")) {
                            fails++;
                            failsDetails += "\nB. " + q.getID() + " - " + q.getHint();
                        }
                    }
                    // Check C compares every label against all four, itself included, so a count
                    // above one means a duplicate. A label repeated twice adds two fails, one per
                    // occurrence. Null labels are skipped here because B already counted them.
                    for (String s : q.getButtons()) {
                        int equals = 0;
                        for (String ss : q.getButtons()) {
                            if (s != null && s.equals(ss))
                                equals++;
                        }
                        if (equals > 1) {
                            fails++;
                            failsDetails += "\nC. " + q.getID() + " - " + q.getHint();
                        }
                    }
                }
            }
            // Check D: with no buttons, the question needs a correct numeric answer; -1 stands for
            // none. Checks E, F and G form an else chain, so at most one of them is reported per
            // question.
            if (q.getCorrectSeek() == -1 && q.getButtons().size() == 0) {
                fails++;
                failsDetails += "\nD. " + q.getID() + " - " + q.getHint();
            } else {
                if (q.getDifficulty() == -1) {
                    fails++;
                    failsDetails += "\nE. " + q.getID() + " - " + q.getHint();
                } else {
                    // Because check A already removed questions with one to three buttons, check F
                    // can only fire for TYPE_WORDS with zero buttons.
                    if (q.getType() == Question.TYPE_WORDS && q.getButtons().size() < 4) {
                        fails++;
                        failsDetails += "\nF. " + q.getID() + " - " + q.getHint();
                    } else {
                        // Check G flags a question with no images.
                        if (q.getImages().size() == 0) {
                            fails++;
                            failsDetails += "\nG. " + q.getID() + " - " + q.getHint();
                        }
                    }
                }
            }
        }
        manager_LBL_validateQuestions.setText(fails + " fails from " + questions.size() + " questions." + failsDetails);
    }

    private void downloadAllImages() {
        ArrayList<Question> list = App_Parent.dataManagerParent.generateQuestions(Activity_Manager.this, null, DataManagerParent.getImages(Activity_Manager.this));
        // Links are de-duplicated, so an image shared by several questions is requested once. With
        // no links, the label reads "Downloading 0 Images" and no requests are made.
        ArrayList<String> imagesLinks = getImageLinks(list);
        downloadImagesSize = imagesLinks.size();
        downloadImagesCounter = 0;
        downloadImagesFailCounter = 0;
        manager_LBL_images.setText("Downloading " + downloadImagesSize + " Images");
        // The maximum is the number of distinct links. The bar moves only with successful
        // downloads, so failures leave it short of full.
        manager_PRG_images.setMax(downloadImagesSize);
        for (String s : imagesLinks) {
            // downloadOnly fetches each file into Glide's cache without showing it. submit returns
            // immediately, so all requests are queued together and their results arrive later
            // through the listener.
            Glide.with(this)
                    .downloadOnly()
                    .priority(Priority.NORMAL)
                    .load(s)
                    .centerCrop()
                    .addListener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            imageDownloaded(false);
                            // Returning false in both callbacks leaves Glide's normal handling of
                            // the request in place. The listener only reports the outcome.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            imageDownloaded(true);
                            return false;
                        }
                    })
                    .submit();
        }
    }

    private void clearImagesCache() {
        Glide.tearDown();
    }

    private void imageDownloaded(boolean success) {
        // The listener callbacks can arrive on other threads, so the counters and views are
        // updated only inside this UI-thread runnable. This keeps the increments ordered and the
        // view access on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success)
                    downloadImagesCounter++;
                else
                    downloadImagesFailCounter++;
                manager_LBL_images.setText("Downloading " + downloadImagesSize + " Images (" + downloadImagesCounter + " S, " + downloadImagesFailCounter + " F)");
                manager_PRG_images.setProgress(downloadImagesCounter);
            }
        });
    }

    private ArrayList<String> getImageLinks(ArrayList<Question> questions) {
        // A HashSet removes duplicate links across questions but does not keep their order, so the
        // download order is arbitrary.
        HashSet<String> imageLinks = new HashSet<>();
        for (Question q : questions) {
            for (String image : q.getImages()) {
                imageLinks.add(image);
            }
        }
        return new ArrayList<>(imageLinks);
    }

}
