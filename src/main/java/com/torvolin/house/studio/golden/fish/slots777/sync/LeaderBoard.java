/*
 * Issues a GET to the players URL and casts the parsed body to a JSONArray; a non-array body makes
 * the cast throw.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import org.json.JSONArray;

public class LeaderBoard {
	private JSONParser parser = new JSONParser();

	public JSONArray getAllPlayers() {
		return (JSONArray) parser.getJSONfromUrl(Urls.getAllPlayersUrl(), JSONParser.Type.GET);
	}
}
