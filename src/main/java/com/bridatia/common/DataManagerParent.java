/*
 * Loads tab-separated asset tables into maps and turns a subclass's raw questions into a playable
 * set for one game. getImages and getLicenseMap both read through getLinesFromAssets, take the
 * first row as column headers and read later rows by header name. rebuildTheQuestions first fills
 * answer choices for each question, using generateYears, getRandomPivot and getSecurityRange for
 * number questions. It then shuffles the choices unless the game is a dev game, keeps the
 * questions the game mode can show and, when the game gives per-difficulty counts, trims them with
 * filterByDiff. Subclasses supply the constants, the powers and the question generation through
 * the abstract methods.
 */
package com.bridatia.common;

import android.content.Context;
import android.os.Build;

import com.bridatia.common.objects.Game;
import com.bridatia.common.objects.Image;
import com.bridatia.common.objects.Power;
import com.bridatia.common.objects.Question;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

public abstract class DataManagerParent {

    /**
     * Returns image records keyed by name from images.txt, whose first row names the columns. The
     * columns name, credit, credit_link, license and image_link must all be present, or the header
     * lookup yields null and unboxing it throws. An empty file throws at aLines[0], and a later
     * row with the same name replaces an earlier one.
     */
    public static  HashMap<String, Image> getImages(Context context)
    {
        HashMap<String, Image> data = new HashMap<>();
        ArrayList<String> lines = getLinesFromAssets(context,"images.txt");
        String[] aLines = lines.toArray(new String[lines.size()]);

        // Decoding runs on every line, the header row included, before anything is split.
        if (CommonConstants.ENCRYPTED_IMAGES_FILE)
            for (int i = 0; i < aLines.length; i++)
            {
                aLines[i] = decLine(aLines[i]);
            }

        // Maps each header text to its column index, so rows are read by column name rather than
        // by position.
        String[] headers = aLines[0].split("	");
        HashMap<String, Integer> headers_map = new HashMap<>();
        for (int i = 0; i < headers.length;i++)
        {
            headers_map.put(headers[i], i);
        }
        boolean first = true;
        for (String one_line: aLines)
        {
            if (first) {
                first = false;
                continue;
            }
            // The appended tab and dot keep trailing empty columns: String.split drops trailing
            // empty strings, so a row ending in an empty field would otherwise give a shorter
            // array and an index error.
            String[] values = (one_line.replace("\u00a0", "").replace("\u00a0", " ") + "	.").split("	");

            String name = values[headers_map.get("name")];
            String credit = values[headers_map.get("credit")];
            String credit_link = values[headers_map.get("credit_link")];
            String license = values[headers_map.get("license")];
            String image_link = values[headers_map.get("image_link")];

            // Rows without a name or an image link are skipped; the other columns may be empty.
            if (name != null && !name.equals("") && image_link!= null && !image_link.equals("")) {
                data.put(name, new Image()
                        .setName(name)
                        .setCredit(credit)
                        .setCredit_link(credit_link)
                        .setLicense(license)
                        .setImage_link(image_link));
            }
        }
        return data;
    }

    /**
     * Shifts each char down by 50 at even indexes and by 51 at odd indexes; for example a char
     * with code 100 at index 0 becomes code 50.
     */
    protected static String decLine(String line) {
        char[] my_char_array = line.toCharArray();
        for (int i = 0; i < my_char_array.length; i++)
        {
            my_char_array[i] = (char) (my_char_array[i] - (i % 2  + 50));
        }
        line = String.valueOf(my_char_array);
        return line;
    }


    /**
     * Uses the same header-driven parsing as getImages but without decoding, mapping the name
     * column to the address column; rows missing either value are skipped.
     */
    public static  HashMap<String, String> getLicenseMap(Context context)
    {
        HashMap<String, String> data = new HashMap<>();
        ArrayList<String> lines = getLinesFromAssets(context,"licenses.txt");
        String[] aLines = lines.toArray(new String[lines.size()]);

        String[] headers = aLines[0].split("	");
        HashMap<String, Integer> headers_map = new HashMap<>();
        for (int i = 0; i < headers.length;i++)
        {
            headers_map.put(headers[i], i);
        }
        boolean first = true;
        for (String one_line: aLines)
        {
            if (first) {
                first = false;
                continue;
            }
            String[] values = (one_line.replace("\u00a0", "").replace("\u00a0", " ") + "	.").split("	");

            String name = values[headers_map.get("name")];
            String address = values[headers_map.get("address")];


            if (name != null && !name.equals("") && address!= null && !address.equals("")) {
                data.put(name, address);
            }
        }
        return data;
    }

    /**
     * Returns the asset names directly under path, an empty list when there are none, or null when
     * listing throws IOException.
     */
    protected ArrayList<String> listAssetFiles(Context appContext,String path) {

        ArrayList<String> names = new ArrayList<>();
        try {
            String[] list = appContext.getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    names.add(file);
                }
            }
        } catch (IOException e) {
            return null;
        }

        return names;
    }


    /**
     * Reads the whole asset as UTF-8 and joins its lines with no separator, so line breaks are
     * lost; a read failure yields whatever was read before it, possibly an empty string.
     */
    protected static String getFromAssets(Context appContext,String name) {
        BufferedReader reader = null;
        StringBuffer str_buff = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(appContext.getAssets().open(name), "UTF-8"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                str_buff.append(mLine);
            }
        } catch (IOException e) {
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return str_buff.toString();
    }


    /**
     * Returns the asset's lines in order as UTF-8 text; a failure while opening or reading is
     * swallowed and the lines read so far are returned, so a missing asset gives an empty list.
     */
    public static  ArrayList<String> getLinesFromAssets(Context context,String name)
    {
        ArrayList<String> lines = new ArrayList<>();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                lines.add(mLine);
            }
        } catch (IOException e) {
        } finally {
            // Closing in finally releases the asset stream after both success and failure.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return lines;
    }



    // question type 11: year (number) question, type 12: slider question
    protected static ArrayList<Question> rebuildTheQuestions(Game game, ArrayList<Question> questions)
    {
        // Each question is changed in place, and a new list is returned, so the caller's list
        // still holds every question even when some are not selected.
        for (Question question : questions) {
            // generateYears overwrites the seek range with one built around the correct year, and
            // the button and slider draws below use that range.
            if (question.getType() == Question.TYPE_NUMBER)
                generateYears(question);

            if (question.getType() == Question.TYPE_NUMBER) {
                List<String> buttons = new ArrayList<>();
                question.setButtons(new ArrayList<String>());
                question.setSlider(new ArrayList<String>());
                // Four distinct values from the inclusive range [min, max] with the correct one
                // first; the shuffle moves it to a random index, which is then looked up and
                // stored as the correct button.
                ArrayList<Integer> nums = new ArrayList<>();
                nums.add(question.getCorrectSeek());

                int min = question.getSeek().get(0);
                int max = question.getSeek().get(1);

                // Each retry loop ends only when [min, max] holds enough distinct values: four
                // here and eight for the slider.
                while (nums.size() < 4)
                {
                    int num = ThreadLocalRandom.current().nextInt(min, max + 1);
                    while (nums.contains(num))
                        num = ThreadLocalRandom.current().nextInt(min, max + 1);

                    nums.add(num);
                }
                Collections.shuffle(nums);

                int correct = 0;
                for (int i = 0; i < nums.size(); i++)
                    if (nums.get(i) == question.getCorrectSeek())
                    {
                        correct = i; break;
                    }

                question.setCorrectButton(correct);

                // Both branches produce the same strings; the stream form needs API level 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    buttons = nums.stream().map(o -> o.toString()).collect(Collectors.toList());
                }
                else
                {
                    for (int s: nums)
                    {
                        buttons.add(s + "");
                    }
                }
                question.setButtons(buttons);




                // The slider uses eight distinct values including the correct one, sorted
                // ascending, so the correct slider index is the answer's rank; for example an
                // answer that is third smallest gives 2.
                List<String> slider = new ArrayList<>();
                nums = new ArrayList<>();
                nums.add(question.getCorrectSeek());

                min = question.getSeek().get(0);
                max = question.getSeek().get(1);

                while (nums.size() < 8)
                {
                    int num = ThreadLocalRandom.current().nextInt(min, max + 1);
                    while (nums.contains(num))
                        num = ThreadLocalRandom.current().nextInt(min, max + 1);

                    nums.add(num);
                }
                Collections.sort(nums);
                correct = 0;
                for (int i = 0; i < nums.size(); i++)
                    if (nums.get(i) == question.getCorrectSeek())
                    {
                        correct = i; break;
                    }

                question.setCorrectSlider(correct);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    slider = nums.stream().map(o -> o.toString()).collect(Collectors.toList());
                }
                else
                {
                     for (int s: nums)
                     {
                         slider.add(s + "");
                     }
                }
                question.setSlider(slider);


            }
            else if (question.getType() == Question.TYPE_PROGRESS) {

                // Progress questions build four buttons from slider entries: index 0 holds the
                // correct slider entry and three more distinct random indexes follow. The slider
                // must have at least four entries, or the retry loop never ends.
                question.setButtons(new ArrayList<String>());

                // Slots start at -1, which no slider index equals, so the contains check only sees
                // indexes already chosen.
                ArrayList<Integer> nums = new ArrayList<>(Arrays.asList(new Integer[4]));

                for (int i = 0; i < 4; i++)
                {
                    nums.set(i,-1);
                }
                nums.set(0, question.getCorrectSlider());

                for (int i = 1; i < 4; i++)
                {
                    int num = ThreadLocalRandom.current().nextInt(question.getSlider().size());
                    while (nums.contains(num))
                        num = ThreadLocalRandom.current().nextInt(question.getSlider().size());

                    nums.set(i, num);
                }
                for (int i=0;i<4;i++)
                {
                    question.getButtons().add(question.getSlider().get(nums.get(i)));
                }

            }
            // Dev games keep the generated order and skip the swaps below, but still go through
            // mode selection.
            if (game != null)
                if (game.isDEV_GAME()) {
                    continue;
                }

            if (game != null)
                if (game.getGameMode() == Game.GAME_MODE.BUTTONS
                        || game.getGameMode() == Game.GAME_MODE.LIST
                        || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS
                        || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS
                        || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST)
                {
                    // A correct button of -1 is treated as button 0 before the swaps track it.
                    if (question.getCorrectButton() == -1)
                        question.setCorrectButton(0);
                    // меняем кнопки местами, что бы случайно не оказаться число 1
                    for (int i = 0 ; i < 4 ; i++)
                    {
                        // Four random swaps of position i with b, which needs at least four
                        // buttons. The correct index follows its entry: correct 0 with i 0 and b 2
                        // becomes 2, and it stays put when i equals b.
                        int b = ThreadLocalRandom.current().nextInt(4);

                        if (question.getCorrectButton() == i)
                            question.setCorrectButton(b);
                        else if (question.getCorrectButton() == b)
                            question.setCorrectButton(i);

                        String tmp = question.getButtons().get(i);
                        question.getButtons().set(i, question.getButtons().get(b));
                        question.getButtons().set(b, tmp);
                    }
                }
                else if (game.getGameMode() == Game.GAME_MODE.PICS || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS)
                {
                    if (question.getCorrectButton() == -1)
                        question.setCorrectButton(0);
                    // меняем кнопки местами, что бы случайно не оказаться число 1
                    for (int i = 0 ; i < 4 ; i++)
                    {
                        // Same swaps as above, applied to the answer images instead of the button
                        // texts, so this mode needs at least four answer images.
                        int b = ThreadLocalRandom.current().nextInt(4);

                        if (question.getCorrectButton() == i)
                            question.setCorrectButton(b);
                        else if (question.getCorrectButton() == b)
                            question.setCorrectButton(i);

                        String tmp = question.getAnswerImages().get(i);
                        question.getAnswerImages().set(i, question.getAnswerImages().get(b));
                        question.getAnswerImages().set(b, tmp);
                    }
                }
        }


        // Without a game every question is kept; a mode not listed below leaves the selection
        // empty.
        ArrayList<Question> questions_selected = new ArrayList<>();
        if (game != null) {
            if (game.getGameMode() == Game.GAME_MODE.BUTTONS
                    || game.getGameMode() == Game.GAME_MODE.LIST
                    || game.getGameMode() == Game.GAME_MODE.BUTTONS_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.LIST_BLOCKS
                    || game.getGameMode() == Game.GAME_MODE.PICS
                    || game.getGameMode() == Game.GAME_MODE.LABEL_N_PICS
                    || game.getGameMode() == Game.GAME_MODE.LABEL_N_LIST) {
                questions_selected = new ArrayList<>(questions);

            }
            else if (game.getGameMode() == Game.GAME_MODE.SLIDER)
            {
                // Slider mode keeps number and progress questions, while number-slider mode keeps
                // only number questions.
                for (Question question: questions)
                {
                    if (question.getType() == Question.TYPE_NUMBER ||
                            question.getType() == Question.TYPE_PROGRESS)
                        questions_selected.add(question);
                }
            }
            else if (game.getGameMode() == Game.GAME_MODE.NUMBER_SLIDER) {
                for (Question question: questions)
                {
                    if (question.getType() == Question.TYPE_NUMBER)
                        questions_selected.add(question);
                }
            }
            else if (game.getGameMode() == Game.GAME_MODE.CHARS) {

                for (Question question: questions)
                {
                    // Character mode excludes number and progress questions, turns the correct
                    // button's text into the question text and keeps the question only when
                    // Chars.buildWordArray returns non-null for it.
                    if (question.getType() != Question.TYPE_NUMBER &&
                            question.getType() != Question.TYPE_PROGRESS)
                    {
                        if (question.getButtons() != null && question.getButtons().size() >= 1) {
                            int correct_button = question.getCorrectButton();
                            if (correct_button == -1)
                                correct_button = 0;

                            question.setQuestion(question.getButtons().get(correct_button));

                            if (Chars.buildWordArray(question.getQuestion()) != null)
                                questions_selected.add(question);
                        }
                    }
                }
            }
        }
        else {
            questions_selected = new ArrayList<>(questions);
        }


        // Shuffling before filterByDiff makes the pick within each difficulty random; the final
        // sort orders the result by difficulty, highest first.
        if (game != null) {
            if (game.getGameDiffs().length > 0) {
                Collections.shuffle(questions_selected);
                questions_selected = filterByDiff(game.getGameDiffs(), questions_selected);
                Collections.sort(questions_selected, new Comparator<Question>() {
                    public int compare(Question r1, Question r2) {
                        return r2.getDifficulty() - r1.getDifficulty();
                    }
                });

            }
        }

        return questions_selected;
    }

    /**
     * quests_num[i] is how many questions of difficulty i+1 to take, and the copy is decremented
     * so the game's array stays unchanged. For {2, 1} it takes the first two difficulty-1
     * questions and the first difficulty-2 question in list order, then stops at three.
     * Difficulties outside 1..length are never taken, and a short supply returns fewer.
     */
    private static ArrayList<Question> filterByDiff(int[] quests_num, ArrayList<Question> questions) {

        int[] clone = Arrays.copyOf(quests_num, quests_num.length);

        int questions_total_requested = 0;
        for (int val: clone) {
            questions_total_requested += val;
        }

        ArrayList<Question> questions_selected = new ArrayList<>();

        for (Question one_question : questions) {

            if (questions_selected.size() == questions_total_requested) {
                break;
            }

            for (int i = 0; i < clone.length; i++)
            {
                if (clone[i] > 0 && one_question.getDifficulty() == (i+1))
                {
                    questions_selected.add(one_question);
                    clone[i]--;
                    break;
                }
            }
        }

        return questions_selected;
    }


    /**
     * Range width is 10 security ranges around a pivot that lies within 4 of them from the year,
     * so the year stays inside the range. For example, year 1995 with SR 6 and pivot 1990 gives
     * 1960..2020. The upper bound is capped at 2022, or at the year when it is later.
     */
    private static void generateYears(Question question)
    {
        int year = question.getCorrectSeek();
        int securityR = getSecurityRange(year);
        int pivot = getRandomPivot(year,securityR);
        int min = pivot - 5 * securityR;
        int max = pivot + 5 * securityR;
        if (max > 2022) max = Math.max(2022, year);
        // Stored as [min, max]; rebuildTheQuestions reads them back as seek entries 0 and 1.
        question.setSeek(Arrays.asList(min,max));
        ArrayList<Integer> nums = new ArrayList<>();
        nums.add(question.getCorrectSeek());

        while (nums.size() < 4)
        {
            int num = ThreadLocalRandom.current().nextInt(min, max + 1);
            while (nums.contains(num))
                num = ThreadLocalRandom.current().nextInt(min, max + 1);

            nums.add(num);
        }
        String line = ".\n" + question.getImages().get(0) + " ( Y=" + year + " SR=" + securityR + " P=" + pivot + " min=" + min + " max="+ max + " ) " +((year - (min * 1.0))/(max - (min * 1.0)));
        line += "\n     [ ";
        for (int num: nums) {
            line += num + " ";
        }

    }
    /**
     * Draws a pivot in [year - 4 SR, year + 4 SR], with the top capped as in generateYears. A
     * standard normal value g maps to min + g * width, truncated, and is redrawn until it lands
     * inside, so only g in about [0, 1) is kept and pivots near min come up more often than pivots
     * near max. For example year 2000 with SR 6 gives 1976..2022, width 47, and g 0.5 gives 1999.
     */
    private static int getRandomPivot(int year, int securityR) {

        int min = year - 4 * securityR;
        int max = year + 4 * securityR;
        if (max > 2022) max = Math.max(2022, year);

        double  gaussian = ThreadLocalRandom.current().nextGaussian() * -1;

        int pivot = (int)((gaussian) *(max - min + 1) + min);
        while (pivot < min || pivot > max ) {
            gaussian = ThreadLocalRandom.current().nextGaussian() * -1;
            pivot = (int)((gaussian) *(max - min + 1) + min);
        }

        return pivot;
    }

    /**
     * The thresholds are strict: 2000 gives 6, 2001 gives 5, and anything at or below 1200 gives
     * 200.
     */
    private static int getSecurityRange(int year) {
        if (year > 2010) return 4; else
        if (year > 2000) return 5; else
        if (year > 1974) return 6; else
        if (year > 1950) return 8; else
        if (year > 1900) return 10; else
        if (year > 1800) return 30; else
        if (year > 1600) return 80; else
        if (year > 1400) return 100; else
        if (year > 1200) return 120; else
            return 200;
    }


    abstract public void InitCommonConstants();

    abstract public ArrayList<Power>  buildPowers();

    abstract public ArrayList<Question> generateQuestions(Context context, Game game, Map<String, Image> images);
}
