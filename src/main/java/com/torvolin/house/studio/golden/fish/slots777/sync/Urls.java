/*
 * Supplies the players endpoint, which is used for listing and submitting players and, with an
 * IMEI suffix, for lookup.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

public class Urls {

	private static final String ALL_PLAYERS = "https://players.example:3006/api/players";

	// The system property players.url, where set, points the app at another server (see README).
	public static String getAllPlayersUrl() {
		return System.getProperty("players.url", ALL_PLAYERS);
	}
}
