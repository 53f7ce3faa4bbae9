/*
 * Fetches the leaderboard off the UI thread through LeaderBoard and AllPlayers. Then, on the UI
 * thread, it fills the given ListView with a LeaderBoardAdapter and dismisses the progress dialog
 * that the caller showed before starting the task.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.torvolin.house.studio.golden.fish.slots777.adapters.LeaderBoardAdapter;

import java.util.List;

import org.json.JSONArray;

public class AllPlayersAsync extends AsyncTask<Void, Void, List<Player>> {
	private Activity mActivity;
	private ListView mListView;
	private ProgressDialog mProgressDialog;

	public AllPlayersAsync(Activity activity, ListView listView, ProgressDialog progressDialog) {
		this.mActivity = activity;
		this.mListView = listView;
		this.mProgressDialog = progressDialog;
	}

	@Override
	protected List<Player> doInBackground(Void... params) {
		// Stays null when the download returns nothing, parsing fails or anything throws, and
		// onPostExecute reads null as "leave the list unchanged".
		List<Player> result = null;
		try {
			LeaderBoard lb = new LeaderBoard();
			JSONArray players = lb.getAllPlayers();
			if (players != null) {
				AllPlayers allPlayers = new AllPlayers(players);
				result = allPlayers.getPlayers();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(List<Player> result) {
		super.onPostExecute(result);

		if (result != null)
			mListView.setAdapter(new LeaderBoardAdapter(mActivity, result));

		// Runs whatever the result, so the non-cancelable dialog from Dialog.showLeaderboard
		// always closes.
		mProgressDialog.dismiss();
	}
}
