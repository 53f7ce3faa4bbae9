/*
 * Gives one shared generator seeded with the current time in milliseconds.
 */
package com.torvolin.house.studio.golden.fish.slots777.utils;

import java.util.Date;

public class Random {
	public static java.util.Random random = new java.util.Random(new Date().getTime());
}
