/*
 * Holds one quiz question: its images, button and slider choices, seek values, the indexes or
 * value of the right answer, hint, text and integer codes for connector, type and answer type. The
 * int constants are the codes these fields take. A new question is a TYPE_WORDS question with
 * ANSWER_TYPE_0, CONN_PLUS and difficulty 1. Adapter_Question reads the answer type, images, hint,
 * type, buttons and correct seek. Setters return this for chaining.
 */
package com.bridatia.common.objects;

import java.util.ArrayList;
import java.util.List;

public class Question {

    //region Constants
    public static final int CONN_PLUS = 3;
    public static final int CONN_NEXT = 4;

    /**
     * Type codes run 11 to 13 and answer type codes 20 to 23, so the two sets of codes don't
     * overlap.
     */
    public static final int TYPE_NUMBER = 11; //NUMBER
    public static final int TYPE_PROGRESS = 12;
    public static final int TYPE_WORDS = 13; // TEXT/WORDS/BUTTONS

    /**
     * Adapter_Question hides its type icon for ANSWER_TYPE_0 and shows a calendar or a location
     * icon for YEARS or LOCATIONS.
     */
    public static final int ANSWER_TYPE_0 = 20; //NA
    public static final int ANSWER_TYPE_YEARS = 21; //YEARS
    public static final int ANSWER_TYPE_LOCATIONS = 22; //LOCATIONS
    public static final int ANSWER_TYPE_CHARS = 23; //CHARS
    //endregion Constants

    //DEFAULTS
    private List<String> images = new ArrayList<String>();
    private List<String> answerImages = new ArrayList<String>();
    private List<String> imageIds = new ArrayList<String>();
    private List<String> buttons = new ArrayList<String>();
    private List<String> slider = new ArrayList<String>();
    private List<Integer> seek = new ArrayList<Integer>();
    /**
     * Both start at -1, which is not a valid index into any list, until a setter gives a real
     * position.
     */
    private int correctButton = -1;
    private int correctSlider = -1;
    /**
     * Adapter_Question shows this value as the answer for TYPE_NUMBER questions.
     */
    private int correctSeek = 0;
    private String ID = "";
    private String hint = "";
    private String question = "";
    private int connector = CONN_PLUS;
    private int type = TYPE_WORDS;
    private int answerType = ANSWER_TYPE_0;
    private int difficulty = 1;

    public Question() {
    }

    //region getters&setters
    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show up here; the same
     * holds for every list setter.
     */
    public Question setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public List<String> getAnswerImages() {
        return answerImages;
    }

    public Question setAnswerImages(List<String> answerImages) {
        this.answerImages = answerImages;
        return this;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public Question setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
        return this;
    }

    public List<String> getButtons() {
        return buttons;
    }

    public Question setButtons(List<String> buttons) {
        this.buttons = buttons;
        return this;
    }

    public int getCorrectButton() {
        return correctButton;
    }

    public Question setCorrectButton(int correctButton) {
        this.correctButton = correctButton;
        return this;
    }

    public String getID() {
        return ID;
    }

    public Question setID(String ID) {
        this.ID = ID;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public Question setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public Question setQuestion(String question) {
        this.question = question;
        return this;
    }

    public int getConnector() {
        return connector;
    }

    public Question setConnector(int connector) {
        this.connector = connector;
        return this;
    }

    public int getType() {
        return type;
    }

    public Question setType(int type) {
        this.type = type;
        return this;
    }

    public int getAnswerType() {
        return answerType;
    }

    public Question setAnswerType(int answerType) {
        this.answerType = answerType;
        return this;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public Question setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public List<String> getSlider() {
        return slider;
    }

    public Question setSlider(List<String> slider) {
        this.slider = slider;
        return this;
    }

    public int getCorrectSlider() {
        return correctSlider;
    }

    public Question setCorrectSlider(int correctSlider) {
        this.correctSlider = correctSlider;
        return this;
    }

    public List<Integer> getSeek() {
        return seek;
    }

    public Question setSeek(List<Integer> seek) {
        this.seek = seek;
        return this;
    }

    public int getCorrectSeek() {
        return correctSeek;
    }

    public Question setCorrectSeek(int correctSeek) {
        this.correctSeek = correctSeek;
        return this;
    }
    //endregion
}
