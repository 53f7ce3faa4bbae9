/*
 * Offers static access to stored preferences for credits, winnings, bet, high score, the max flag,
 * launch count, player name and id. Every accessor goes through the Utils set by init, so init
 * must run before any of them. Each getter supplies the default used when nothing is stored.
 */
package com.torvolin.house.studio.golden.fish.slots777.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {

	private static Utils mUtils;

	public static void init(Activity activity) {
		mUtils = new Utils(activity);
	}

	public static void setCredits(int credits) {
		mUtils.setPreference(Constants.CREDITS, credits);
	}

	public static int getCredits() {
		return mUtils.getPreference(Constants.CREDITS, 0);
	}
	
	public static void setWinnings(int winnings) {
		mUtils.setPreference(Constants.WINNINGS, winnings);
	}

	public static int getWinnings() {
		return mUtils.getPreference(Constants.WINNINGS, 0);
	}

	public static void setBet(int bet) {
		mUtils.setPreference(Constants.BET, bet);
	}

	public static int getBet() {
		int bet = mUtils.getPreference(Constants.BET, 0);

		// A stored or default 0 is read as the minimum bet of 1.
		if (bet == 0)
			bet = 1;

		return bet;
	}

	public static void setHighScore(int score) {
		mUtils.setPreference(Constants.HIGHSCORE, score);
	}

	public static int getHighScore() {
		return mUtils.getPreference(Constants.HIGHSCORE, 0);
	}
	
	public static void setMax(boolean max) {
		mUtils.setPreference(Constants.MAX, max);
	}
	
	public static boolean isMax() {
		return mUtils.getPreference(Constants.MAX, false);
	}
	
	/**
	 * Defaults to 1, not 0, when nothing has been stored.
	 */
	public static int getAppCount(){
		return mUtils.getPreference(Constants.APP_COUNT, 1);
	}
	
	public static void setAppCount(int count){
		mUtils.setPreference(Constants.APP_COUNT, count);
	}

	public static String getName() {
		return mUtils.getPreference(Constants.NAME, "");
	}

	public static void setName(String name) {
		mUtils.setPreference(Constants.NAME, name);
	}
	
	public static String getId() {
		return mUtils.getPreference(Constants.ID, "");
	}

	public static void setId(String id) {
		mUtils.setPreference(Constants.ID, id);
	}

	/**
	 * Cycles the bet through 1, 2, 3 and back to 1, then shows it. A stored 3 becomes 1, and a
	 * stored 0 reads as 1 and becomes 2.
	 */
	public static void setBet(TextView txtBet) {
		int newBet = getBet();
		
		if(newBet >= 3)
			setBet(1);
		else
			setBet(++newBet);
		
		txtBet.setText("" + getBet());
	}
}
