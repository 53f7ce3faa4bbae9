/*
 * Turns a JSON array of player objects from the server into Player values, reading the "_id",
 * "name" and "score" keys of each element. The array is held from construction and parsed anew on
 * each getPlayers call.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AllPlayers {

	private JSONArray mJson;

	public static final String ID = "_id";
	public static final String NAME = "name";
	public static final String SCORE = "score";
	public static final String RANK = "rank";

	public AllPlayers() {

	}

	public AllPlayers(JSONArray json) {
		this.mJson = json;
	}

	public List<Player> getPlayers() {

		// With no array, as after the no-argument constructor, the result is null rather than an
		// empty list.
		if (mJson == null)
			return null;

		List<Player> players = new ArrayList<Player>();

		for (int i = 0; i < mJson.length(); i++) {
			try {
				String id = mJson.getJSONObject(i).getString(ID);
				String name = mJson.getJSONObject(i).getString(NAME);
				double score = mJson.getJSONObject(i).getDouble(SCORE);

				Player player = new Player(id, name, score);

				players.add(player);
			} catch (Exception e) {
				// One element with a missing key or a wrong type discards the whole list, so
				// callers see null rather than a partial board.
				e.printStackTrace();
				return null;
			}
		}

		return players;
	}
}
