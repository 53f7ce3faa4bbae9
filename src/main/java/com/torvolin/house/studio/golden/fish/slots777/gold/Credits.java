/*
 * Subtracts the current bet from the credit balance stored in Session and returns the new balance
 * as text.
 */
package com.torvolin.house.studio.golden.fish.slots777.gold;

import android.app.Activity;

import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

public class Credits
{	
	public Credits(Activity activity)
	{
		Session.init(activity);
	}
	
	public String reduceCredits()
	{
		int bet = Session.getBet();
		int credits = Session.getCredits();
		Session.setCredits(credits - bet);
		
		return "" + Session.getCredits();
	}
}
