package com.torvolin.house.studio.golden.fish.slots777.gold;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTableTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void jackpotPaysByBetAndSetsTheWinnings() {
		Item item = new Item(activity);
		int[] prizes = { 800, 1600, 2500 };
		for (int bet = 1; bet <= 3; bet++) {
			Session.setBet(bet);
			Session.setCredits(10);
			item.setJackpot();
			assertEquals(10 + prizes[bet - 1], Session.getCredits());
			assertEquals(prizes[bet - 1], Session.getWinnings());
		}
	}

	@Test
	public void betCyclesOneTwoThreeOne() {
		Session.init(activity);
		TextView txtBet = new TextView(activity);
		Session.setBet(txtBet);
		assertEquals("2", txtBet.getText().toString());
		Session.setBet(txtBet);
		Session.setBet(txtBet);
		assertEquals("1", txtBet.getText().toString());
		assertEquals(1, Session.getBet());
	}

	@Test
	public void spinTakesTheBetEvenBelowZero() {
		Credits credits = new Credits(activity);
		Session.setBet(3);
		Session.setCredits(2);
		assertEquals("-1", credits.reduceCredits());
		assertEquals(-1, Session.getCredits());
	}
}
