/*
 * Holds a player's money, coins, total score and image index, and maps the total score to a rank
 * using the thresholds in CommonConstants.SCORE_RANKS. getRank starts at the last threshold and
 * moves down while the score is still at or below it. getRange, getInRankPoints and getRankPercent
 * build on that rank to place the score inside its band, and getRankProgress turns the result into
 * a clamped percentage.
 */
package com.bridatia.common.objects;

import android.util.Log;

import com.bridatia.common.CommonConstants;

public class User {

	// theme related
	public static String[][] THEMES = new String[0][];
	public static int THEME_BACK = 1;
	public static int THEME_FOOTER = 2;
	public static int THEME_TEXT_COLOR = 3;
	public static int THEME_LEVEL = 0;

//User Variables
	private long money = 500;
	private long coins = 20;
	private long totalScore;
	private int imagesIndex = 0;

	public int getImagesIndex() {
		return imagesIndex;
	}

	/**
	 * Returns this so that calls can be chained.
	 */
	public User setImagesIndex(int imagesIndex) {
		this.imagesIndex = imagesIndex;
		return this;
	}

	public long getMoney() {
		return this.money;
	}

	public void addMoney(long money) {
		// Logs the amount together with the balance before and after, then applies it.
		Log.d("pttt" + "Money", "addMoney: " + money + "    ( " + this.money + " -> " + (this.money + money) + " )");
		this.money += money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	/**
	 * Works the same way as getRank, but for any score. With thresholds {100, 300, 600} and a
	 * score of 250: 250 <= 600 gives rank 2, 250 <= 300 gives rank 1, then 250 > 100 stops the
	 * loop, so the rank is 1. A score above the last threshold keeps the starting rank, which is
	 * the last index.
	 */
	public int checkRank(int score) {
		int rank = CommonConstants.SCORE_RANKS.length - 1;

		for (int i = CommonConstants.SCORE_RANKS.length - 1; i >= 0; i--) {
			if (score <= CommonConstants.SCORE_RANKS[i]) {
				rank = i;
			} else {
				break;
			}
		}

		return rank;
	}

	/**
	 * True once the total score passes the last threshold; getRank still reports the last index in
	 * that case.
	 */
	public boolean isOverFlow() {
		return totalScore > CommonConstants.SCORE_RANKS[CommonConstants.SCORE_RANKS.length - 1];
	}

	public int getRank() {
		int rank = CommonConstants.SCORE_RANKS.length - 1;

		for (int i = CommonConstants.SCORE_RANKS.length - 1; i >= 0; i--) {
			if (totalScore <= CommonConstants.SCORE_RANKS[i]) {
				rank = i;
			} else {
				break;
			}
		}

		return rank;
	}

	/**
	 * Gives the width of a rank's band. With {100, 300, 600}, rank 1 gives 300 - 100 = 200, and
	 * rank 0 gives its threshold, 100.
	 */
	public int getRangeByRank(int rank) {
		int max = CommonConstants.SCORE_RANKS[rank];

		if (rank > 0)
			max -= CommonConstants.SCORE_RANKS[rank - 1];

		return max;
	}

	public int getRange() {
		int max = CommonConstants.SCORE_RANKS[getRank()];

		if (getRank() > 0)
			max -= CommonConstants.SCORE_RANKS[getRank() - 1];

		return max;
	}

	/**
	 * Clamped to 0..100, so an overflowing score shows 100.
	 */
	public int getRankProgress() {
		double progress = this.getRankPercent() * 100;

		progress = Math.min(100, progress);
		progress = Math.max(0, progress);

		return (int) progress;
	}

	/**
	 * A score of 250 with {100, 300, 600} gives 250 - 100 = 150.
	 */
	public int getInRankPoints() {
		int result = (int) (this.getRank() == 0 ? this.totalScore : totalScore
				- CommonConstants.SCORE_RANKS[getRank() - 1]);

		return result;
	}

	/**
	 * getRank never exceeds the last index, so the ratio is always computed; in the example above
	 * it is 150 / 200 = 0.75.
	 */
	public double getRankPercent() {
		double result = 1;

		if (this.getRank() < CommonConstants.SCORE_RANKS.length) {
			result = (1.0 * this.getInRankPoints()) / (1.0 * this.getRange());
		}

		return result;
	}

	public long getTotalScore() {
		return totalScore;
	}

	public void addTotalScore(long score) {
		this.totalScore += score;
	}

	public void setTotalScore(long totalScore) {
		this.totalScore = totalScore;
	}

	public long getCoins() {
		return coins;
	}

	public void setCoins(long coins) {
		this.coins = coins;
	}

	public void addCoins(long coins) {
		this.coins += coins;
	}

	/**
	 * Computes the logarithm through natural logs, and the int cast drops the fractional part.
	 */
	static int log(int x, int base) {
		return (int) (Math.log(x) / Math.log(base));
	}

	static int log(int x, double base) {
		return (int) (Math.log(x) / Math.log(base));
	}

}
