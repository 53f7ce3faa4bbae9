package com.torvolin.house.studio.golden.fish.slots777.gold;

import android.app.Activity;

import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

/**
 * Each setter adds the prize for the current bet to the stored credits and records it as the
 * winnings. Only bets 1 to 3 pay. Any other bet leaves credits and winnings as they were.
 */
public class Item
{		
	// Constructor
	public Item(Activity activity)
	{
		// Initialize
		Session.init(activity);
	}
	
	/**
	 * Set the winning credits for the jackpot
	 */
	public void setJackpot()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			// Jackpot is not linear in the bet: bet 3 pays 2500, not 3 × 800 = 2400.
			case 1: credits += 800; Session.setWinnings(800); break;
			case 2: credits += 1600; Session.setWinnings(1600); break;
			case 3: credits += 2500; Session.setWinnings(2500); break;
		}
		
		// Written back even when no case matched, which leaves the stored value unchanged.
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for the 7
	 */
	public void setSeven()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			// Pays 80 per bet unit, e.g. bet 2 gives 160.
			case 1: credits += 80; Session.setWinnings(80); break;
			case 2: credits += 160; Session.setWinnings(160); break;
			case 3: credits += 240; Session.setWinnings(240); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for the dollar
	 */
	public void setDollar()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			case 1: credits += 40; Session.setWinnings(40); break;
			case 2: credits += 80; Session.setWinnings(80); break;
			case 3: credits += 120; Session.setWinnings(120); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for the cherries
	 */
	public void setCherry()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			case 1: credits += 25; Session.setWinnings(25); break;
			case 2: credits += 50; Session.setWinnings(50); break;
			case 3: credits += 75; Session.setWinnings(75); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for the bell symbol
	 */
	public void setBell()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			case 1: credits += 10; Session.setWinnings(10); break;
			case 2: credits += 20; Session.setWinnings(20); break;
			case 3: credits += 30; Session.setWinnings(30); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for the bar symbol
	 */
	public void setBar()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			case 1: credits += 5; Session.setWinnings(5); break;
			case 2: credits += 10; Session.setWinnings(10); break;
			case 3: credits += 15; Session.setWinnings(15); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for any two cherries
	 */
	public void setAnyTwoCherry()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			// Same amounts as setBar, so two cherries pay like three bars.
			case 1: credits += 5; Session.setWinnings(5); break;
			case 2: credits += 10; Session.setWinnings(10); break;
			case 3: credits += 15; Session.setWinnings(15); break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Set the winning credits for any one cherry
	 */
	public void setAnyOneCherry()
	{
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch(bet)
		{
			// Smallest prize, 2 per bet unit, e.g. bet 3 gives 6.
			case 1: credits += 2; Session.setWinnings(2); break;
			case 2: credits += 4; Session.setWinnings(4); break;
			case 3: credits += 6; Session.setWinnings(6); break;
		}
		
		Session.setCredits(credits);
	}
}
