/*
 * Winning outcomes that a row of three reel symbols can produce.
 */
package com.torvolin.house.studio.golden.fish.slots777.gold;

public enum GoldType
{
	JACKPOT,
	SEVEN,
	DOLLAR,
	CHERRY,
	BELL,
	BAR,
	ANY_TWO_CHERRY,
	ANY_ONE_CHERRY,
}
