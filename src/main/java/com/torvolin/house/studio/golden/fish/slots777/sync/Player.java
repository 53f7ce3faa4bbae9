/*
 * Holds one leaderboard entry and builds the form fields used to submit a player's name and score.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Player {
	public String id, name;
	public double score;
	public int rank;

	public Player() {
	}

	public Player(String id, String name, double score) {
		this.id = id;
		this.name = name;
		this.score = score;
	}

	/**
	 * Builds "IMEI", "name" and "score" fields from its arguments only and ignores the instance
	 * fields, which is why RecordAsync calls it on a blank Player.
	 */
	public List<NameValuePair> mapPlayer(String name, String score, String imei) {
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("IMEI", imei));
		data.add(new BasicNameValuePair(AllPlayers.NAME, name));
		data.add(new BasicNameValuePair(AllPlayers.SCORE, score));
		return data;
	}
}
