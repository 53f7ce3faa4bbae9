/*
 * Looks up this device's player record by appending the IMEI to the players URL, then copies the
 * first record's name and id into Session; nothing is returned or shown.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.torvolin.house.studio.golden.fish.slots777.utils.Session;
import com.torvolin.house.studio.golden.fish.slots777.utils.Utils;

import org.json.JSONArray;

public class RestoreAsync extends AsyncTask<Void, Void, Void> {
	private Utils mUtils;

	public RestoreAsync(Context context) {
		this.mUtils = new Utils(context);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONParser jsonParser = new JSONParser();
			JSONArray playerArray = (JSONArray) jsonParser.getJSONfromUrl(Urls.getAllPlayersUrl() + '/'
					+ mUtils.getIMEINo(), JSONParser.Type.GET);

			if (playerArray != null) {
				// An empty array makes getJSONObject(0) throw, and the catch below leaves Session
				// unchanged.
				String id = playerArray.getJSONObject(0).getString(
						AllPlayers.ID);
				String name = playerArray.getJSONObject(0).getString(
						AllPlayers.NAME);
				
				Session.setName(name);
				Session.setId(id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
