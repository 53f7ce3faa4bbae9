package com.torvolin.house.studio.golden.fish.slots777.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torvolin.house.studio.golden.fish.slots777.R;
import com.torvolin.house.studio.golden.fish.slots777.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinningsTest {

	private Winnings winnings;

	@Before
	public void setUp() {
		winnings = new Winnings(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** The index of a symbol in Constants.items, as the reels draw them. */
	private static int at(int drawable) {
		for (int i = 0; i < Constants.items.length; i++)
			if (Constants.items[i] == drawable)
				return i;
		throw new AssertionError("no symbol " + drawable);
	}

	private GoldType row(int one, int two, int three) {
		return winnings.getGold(at(one), at(two), at(three));
	}

	@Test
	public void threeOfAKindPaysItsSymbol() {
		assertEquals(GoldType.JACKPOT, row(R.drawable.char_1, R.drawable.char_1, R.drawable.char_1));
		assertEquals(GoldType.SEVEN, row(R.drawable.char_2, R.drawable.char_2, R.drawable.char_2));
		assertEquals(GoldType.DOLLAR, row(R.drawable.char_3, R.drawable.char_3, R.drawable.char_3));
		assertEquals(GoldType.CHERRY, row(R.drawable.char_4, R.drawable.char_4, R.drawable.char_4));
		assertEquals(GoldType.BELL, row(R.drawable.char_5, R.drawable.char_5, R.drawable.char_5));
		assertEquals(GoldType.BAR, row(R.drawable.char_6, R.drawable.char_6, R.drawable.char_6));
	}

	@Test
	public void cherriesPayInAnyPlace() {
		assertEquals(GoldType.ANY_TWO_CHERRY, row(R.drawable.char_4, R.drawable.char_1, R.drawable.char_4));
		assertEquals(GoldType.ANY_ONE_CHERRY, row(R.drawable.char_2, R.drawable.char_2, R.drawable.char_4));
	}

	@Test
	public void mixedRowWinsNothing() {
		assertNull(row(R.drawable.char_1, R.drawable.char_1, R.drawable.char_2));
	}
}
