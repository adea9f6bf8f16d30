/*
 * Holds one game session's settings and running tallies: mode, question counts per difficulty
 * level, active powers, correct and incorrect counts, lives and score multiplier. The setup
 * setters return this, so a game can be configured in one chain. The counter methods change values
 * in place and return void, so they don't chain. GameStats reads gameDiffs to size its per-level
 * arrays.
 */
package com.bridatia.common.objects;

import java.util.HashMap;

public class Game {

    //DEFAULTS
    private boolean DEV_GAME = false;
    private String internalType = "";
    private GAME_MODE gameMode = GAME_MODE.NA;
    /**
     * Each entry is one level's question count; GameStats adds them up and sizes its arrays by the
     * length, so the empty default gives zero questions and zero levels.
     */
    private int[] gameDiffs = new int[0];
    /**
     * The getter hands out this map itself, so callers that change it change the game's state.
     */
    private HashMap<String, Integer> activePowers = new HashMap<String, Integer>();
    private int correctCount = 0;
    private int incorrectCount = 0;
    /**
     * addTotalLives adds to this value, so a negative argument takes lives away.
     */
    private int totalLives = 1;
    private double scoreMultiplier = 1.0;

    public Game() {
    }

    //region getters&setters
    public String getInternalType() {
        return internalType;
    }

    public boolean isDEV_GAME() {
        return DEV_GAME;
    }

    public Game setDEV_GAME(boolean DEV_GAME) {
        this.DEV_GAME = DEV_GAME;
        return this;
    }

    public Game setInternalType(String internalType) {
        this.internalType = internalType;
        return this;
    }

    public GAME_MODE getGameMode() {
        return gameMode;
    }

    public Game setGameMode(GAME_MODE gameMode) {
        this.gameMode = gameMode;
        return this;
    }

    public int[] getGameDiffs() {
        return gameDiffs;
    }

    public Game setGameDiffs(int[] gameDiffs) {
        this.gameDiffs = gameDiffs;
        return this;
    }

    public void addToCorrectCount() {
        this.correctCount++;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void addToIncorrectCount() {
        this.incorrectCount++;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getTotalLives() {
        return totalLives;
    }

    public void addTotalLives(int add) {
        this.totalLives += add;
    }

    public Game setTotalLives(int totalLives) {
        this.totalLives = totalLives;
        return this;
    }

    public double getScoreMultiplier() {
        return scoreMultiplier;
    }

    /**
     * Multiplies are compounded, not replaced: from 1.0, multiplying by 1.5 and then by 2 gives
     * 3.0.
     */
    public void multScoreMultiplier(double mult) {
        this.scoreMultiplier *= mult;
    }

    public Game setScoreMultiplier(double scoreMultiplier) {
        this.scoreMultiplier = scoreMultiplier;
        return this;
    }

    public HashMap<String, Integer> getActivePowers() {
        return activePowers;
    }

    public Game setActivePowers(HashMap<String, Integer> activePowers) {
        this.activePowers = activePowers;
        return this;
    }
    //endregion

    public enum GAME_MODE {NA, BUTTONS, LIST, BUTTONS_BLOCKS, LIST_BLOCKS, PICS, LABEL_N_PICS, LABEL_N_LIST, SLIDER, NUMBER_SLIDER, CHARS}
}
