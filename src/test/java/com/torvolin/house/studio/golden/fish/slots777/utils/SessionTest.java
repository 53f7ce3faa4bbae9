package com.torvolin.house.studio.golden.fish.slots777.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	@Test
	public void stateSurvivesARestart() {
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
		Session.init(first.get());
		Session.setCredits(42);
		Session.setBet(3);
		Session.setWinnings(7);
		Session.setMax(true);
		Session.setName("Ann");
		Session.setId("id-1");
		first.pause().stop().destroy();

		Session.init(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals(42, Session.getCredits());
		assertEquals(3, Session.getBet());
		assertEquals(7, Session.getWinnings());
		assertTrue(Session.isMax());
		assertEquals("Ann", Session.getName());
		assertEquals("id-1", Session.getId());
	}
}
