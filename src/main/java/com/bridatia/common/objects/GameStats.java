/*
 * Tracks answers, stars and aid use across one game, sized from its Game at construction. Each
 * per-level array has one slot per entry of the game's difficulty array, and its add methods take
 * a 1-based level. Counters for hints, halves and chars are plain totals shared by all levels.
 */
package com.bridatia.common.objects;

public class GameStats {
    private int totalQuestionsInGame = 0;
    private int totalAnsweredQuestions = 0;
    /**
     * Stays 0 unless setTotalLivesInGame is called; nothing here copies it from the Game.
     */
    private int totalLivesInGame = 0;
    private int[] correctAnswers = new int[1];
    private int[] wrongAnswers = new int[1];
    /**
     * One row per level with six columns, one per star count from 0 to 5.
     */
    private int[][] starsCollected = new int[1][6];
    private int hintsUsed = 0;
    private int halfUsed = 0;
    private int charUsed = 0;

    private Game game;

    /**
     * The game and its diffs array must not be null. Diffs of {5, 5, 10} give 20 total questions,
     * answer arrays of length 3 and a 3 by 6 star table, replacing the one-level defaults.
     */
    public GameStats(Game game) {
        this.game = game;

        for (int diff : this.game.getGameDiffs())
            totalQuestionsInGame += diff;

        this.correctAnswers = new int[this.game.getGameDiffs().length];
        this.wrongAnswers = new int[this.game.getGameDiffs().length];
        this.starsCollected = new int[this.game.getGameDiffs().length][6];
    }

    //region getters&setters
    public Game getGame() {
        return game;
    }

    /**
     * Replaces only the reference; the total and the array sizes set up from the first game stay
     * as they are.
     */
    public void setGame(Game game) {
        this.game = game;
    }

    public void addTotalAnsweredQuestions() {
        this.totalAnsweredQuestions++;
    }

    public int getTotalAnsweredQuestions() {
        return totalAnsweredQuestions;
    }

    public void setTotalAnsweredQuestions(int totalAnsweredQuestions) {
        this.totalAnsweredQuestions = totalAnsweredQuestions;
    }

    public int getTotalQuestionsInGame() {
        return totalQuestionsInGame;
    }

    public GameStats setTotalQuestionsInGame(int totalQuestionsInGame) {
        this.totalQuestionsInGame = totalQuestionsInGame;
        return this;
    }

    public int getTotalLivesInGame() {
        return totalLivesInGame;
    }

    public GameStats setTotalLivesInGame(int totalLivesInGame) {
        this.totalLivesInGame = totalLivesInGame;
        return this;
    }

    public int[] getCorrectAnswers() {
        return correctAnswers;
    }

    /**
     * Levels are 1-based: level 1 updates index 0, and level 0 or a level above the number of
     * diffs throws ArrayIndexOutOfBoundsException.
     */
    public void addCorrectAnswers(int level) {
        this.correctAnswers[level - 1]++;
    }

    public GameStats setCorrectAnswers(int[] correctAnswers) {
        this.correctAnswers = correctAnswers;
        return this;
    }

    public int[][] getStarsCollected() {
        return starsCollected;
    }

    /**
     * stars picks the column directly, so it must be 0 to 5; e.g. level 2 with 3 stars increments
     * starsCollected[1][3].
     */
    public void addStarsCollected(int level, int stars) {
        this.starsCollected[level - 1][stars]++;
    }

    public void setStarsCollected(int[][] starsCollected) {
        this.starsCollected = starsCollected;
    }

    public int[] getWrongAnswers() {
        return wrongAnswers;
    }

    public void addWrongAnswers(int level) {
        this.wrongAnswers[level - 1]++;
    }

    public GameStats setWrongAnswers(int[] wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
        return this;
    }

    public int getCharUsed() {
        return charUsed;
    }

    public void addCharUsed() {
        this.charUsed++;
    }

    public GameStats setCharUsed(int charUsed) {
        this.charUsed = charUsed;
        return this;
    }

    public int getHalfUsed() {
        return halfUsed;
    }

    public void addHalfUsed() {
        this.halfUsed++;
    }

    public GameStats setHalfUsed(int halfUsed) {
        this.halfUsed = halfUsed;
        return this;
    }

    public int getHintsUsed() {
        return hintsUsed;
    }

    public void addHintsUsed() {
        this.hintsUsed++;
    }

    public GameStats setHintsUsed(int hintsUsed) {
        this.hintsUsed = hintsUsed;
        return this;
    }
    //endregion
}
