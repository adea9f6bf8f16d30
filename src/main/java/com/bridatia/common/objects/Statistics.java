/*
 * Accumulates a player's counters: total answered questions, correct and wrong answers per topic,
 * star tallies per topic, hint and half usage, and games played. The add methods increase values
 * in place, and the set methods replace a whole value or array. The getters hand back the arrays
 * themselves, so callers share this object's state. A topic id outside 1 to 10, or a star count
 * outside 0 to 5, throws ArrayIndexOutOfBoundsException.
 */
package com.bridatia.common.objects;

/**
 * Per-topic counters are indexed by topicId - 1, so topic ids run 1 to 10. Star counts are indexed by
 * the star count as given, from 0 to 5.
 */
public class Statistics {

	private int totalAnsweredQuestions = 0;
	private int[] correctAnswers = new int[10];
	private int[] wrongAnswers = new int[10];
	/**
	 * 10 topics by 6 star counts. The second index is the star count without any shift.
	 */
	private int[][] starsCollected = new int[10]
			[6];
	private int hintsUsed = 0;
	private int halfUsed = 0;
	private int totalGames = 0;

	public void addTotalAnsweredQuestions(int answeredQuestions) {
		this.totalAnsweredQuestions += answeredQuestions;
	}

	public int getTotalAnsweredQuestions() {
		return totalAnsweredQuestions;
	}

	public void setTotalAnsweredQuestions(int totalAnsweredQuestions) {
		this.totalAnsweredQuestions = totalAnsweredQuestions;
	}

	public void addCorrectAnswers(int topicId, int correctAnswers) {
		// For example, topicId 3 updates slot 2, while topicId 0 or 11 throws.
		this.correctAnswers[topicId - 1] += correctAnswers;
	}

	/**
	 * This is the live array, so writes by the caller change these counters.
	 */
	public int[] getCorrectAnswers() {
		return correctAnswers;
	}

	/**
	 * The add methods then index into the new array, so a shorter array narrows the range of valid
	 * topic ids.
	 */
	public void setCorrectAnswers(int[] correctAnswers) {
		this.correctAnswers = correctAnswers;
	}

	public void addWrongAnswers(int topicId, int wrongAnswers) {
		this.wrongAnswers[topicId - 1] += wrongAnswers;
	}

	public int[] getWrongAnswers() {
		return wrongAnswers;
	}

	public void setWrongAnswers(int[] wrongAnswers) {
		this.wrongAnswers = wrongAnswers;
	}

	public void addStarsCollected(int topicId, int stars, int starsCollected) {
		// For example, addStarsCollected(2, 3, 1) increments starsCollected[1][3].
		this.starsCollected[topicId - 1][stars] += starsCollected;
	}

	public int[][] getStarsCollected() {
		return starsCollected;
	}

	public void setStarsCollected(int[][] starsCollected) {
		this.starsCollected = starsCollected;
	}

	public void addHintsUsed(int hintsUsed) {
		this.hintsUsed += hintsUsed;
	}

	public int getHintsUsed() {
		return hintsUsed;
	}

	public void setHintsUsed(int hintsUsed) {
		this.hintsUsed = hintsUsed;
	}

	public void addHalfUsed(int halfUsed) {
		this.halfUsed += halfUsed;
	}

	public int getHalfUsed() {
		return halfUsed;
	}

	public void setHalfUsed(int halfUsed) {
		this.halfUsed = halfUsed;
	}

	/**
	 * Each call counts exactly one game, unlike the other add methods, which take an amount.
	 */
	public void addTotalGames() {
		this.totalGames += 1;
	}

	public int getTotalGames() {
		return totalGames;
	}

	public void setTotalGames(int totalGames) {
		this.totalGames = totalGames;
	}
	
	
}
