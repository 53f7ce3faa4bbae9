/*
 * Holds shared keys for stored preferences and JSON, fixed UI messages, and the mutable array of
 * images that shuffelItems reorders in place.
 */
package com.torvolin.house.studio.golden.fish.slots777.utils;

import com.torvolin.house.studio.golden.fish.slots777.R;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constants {
	public static final String CREDITS = "credits";
	public static final String WINNINGS = "winnings";
	public static final String BET = "bet";
	public static final String HIGHSCORE = "highScore";
	public final static String NUMBER_FORMAT = "#,##,###";
	public static final String MAX = "max";
	public static final CharSequence PLEASE_WAIT = "Please Wait...";
	public static final String APP_COUNT = "count";

	/**
	 * Static and mutable, so every caller sees the order left by the last shuffelItems call.
	 */
	public static int[] items = { R.drawable.char_1, R.drawable.char_2,
			R.drawable.char_3, R.drawable.char_5, R.drawable.char_6,
			R.drawable.char_4 };
	
	public static final String RATE_APP = "Would you like to rate our app?";
	public static final String NAME = "name";
	public static final String INTERNET = "No Internet Connection Found";
	public static final String ID = "id";

	public static void shuffelItems(){

		java.util.Random random = new java.util.Random();
        Set<Integer> pickedIndexes = new LinkedHashSet<Integer>();

        // Loops until every index has been drawn at least once. Each draw swaps the drawn slot
        // with the slot at the current count of distinct draws. With six items, a first draw of 4
        // swaps items[4] with items[0]; a repeat draw of 4 then swaps items[4] with items[1]
        // without raising the count.
        while(pickedIndexes.size() < items.length){

                Integer index = random.nextInt(items.length);
                int item = items[index];
                items[index] = items[pickedIndexes.size()];
                items[pickedIndexes.size()] = item;
                pickedIndexes.add(index);

        }
        
	}
}
