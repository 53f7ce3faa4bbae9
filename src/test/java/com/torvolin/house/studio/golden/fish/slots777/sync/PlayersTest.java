package com.torvolin.house.studio.golden.fish.slots777.sync;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;
import com.torvolin.house.studio.golden.fish.slots777.R;
import com.torvolin.house.studio.golden.fish.slots777.utils.Constants;
import com.torvolin.house.studio.golden.fish.slots777.utils.Dialog;
import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import players.PlayersServer;

/**
 * The leaderboard, name, score and restore jobs, against the players server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

	private static final String IMEI = "356938035643809";

	private HttpServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		server = PlayersServer.start(0);
		System.setProperty("players.url", "http://" + server.getAddress().getAddress().getHostAddress()
				+ ":" + server.getAddress().getPort() + "/api/players");
		// AsyncTasks run at once; their results still wait for the main looper
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		Session.init(activity);
	}

	@After
	public void tearDown() {
		server.stop(0);
		System.clearProperty("players.url");
	}

	private static String add(String name, int score, String imei) throws Exception {
		String response = new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(),
				new Player().mapPlayer(name, "" + score, imei));
		return new JSONObject(response).getString(AllPlayers.ID);
	}

	private static JSONObject own() {
		JSONArray own = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/" + IMEI,
				JSONParser.Type.GET);
		return own.optJSONObject(0);
	}

	private View showLeaderboard() {
		new Dialog(activity).showLeaderboard();
		return ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView();
	}

	private static void typeName(View dialog, String name) {
		dialog.findViewById(R.id.txt_name).performClick();
		EditText editName = dialog.findViewById(R.id.edit_name);
		editName.setText(name);
		editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void leaderboardRanksPlayersHighestFirst() throws Exception {
		add("Cy", -5, "1");
		add("Ann", 0, "2");
		add("Me", 0, IMEI);
		Session.setName("Me");

		View dialog = showLeaderboard();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		shadowOf(getMainLooper()).idle();

		ListView list = dialog.findViewById(R.id.list_player);
		ListAdapter adapter = list.getAdapter();
		String[] names = { "Ann", "Me", "Cy" };
		int[] ranks = { 1, 1, 3 };
		assertEquals(names.length, adapter.getCount());
		for (int i = 0; i < names.length; i++) {
			TextView row = adapter.getView(i, null, list).findViewById(R.id.txt_name);
			assertEquals(names[i], row.getText().toString());
			assertEquals(ranks[i], ((Player) adapter.getItem(i)).rank);
		}
		assertEquals("1", ((TextView) dialog.findViewById(R.id.txt_rank)).getText().toString());
	}

	@Test
	public void leaderboardWithoutNetworkSaysSoAndFetchesNothing() throws Exception {
		add("Ann", 5, "2");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);

		View dialog = showLeaderboard();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

		assertEquals(Constants.INTERNET, ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) dialog.findViewById(R.id.list_player)).getAdapter());
	}

	@Test
	public void doneSavesTheNameOnTheServer() throws Exception {
		View dialog = showLeaderboard();
		typeName(dialog, "Ann");

		assertEquals("Ann", own().getString(AllPlayers.NAME));
		assertEquals("Ann", Session.getName());
		assertEquals(own().getString(AllPlayers.ID), Session.getId());
		assertEquals("Player name updated!", ShadowToast.getTextOfLatestToast());
		assertEquals("Ann", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void nameThatAnotherPhoneHoldsIsRefused() throws Exception {
		add("Ann", 5, "2");
		View dialog = showLeaderboard();
		typeName(dialog, "Ann");

		EditText editName = dialog.findViewById(R.id.edit_name);
		assertEquals("Name already taken!", editName.getError().toString());
		assertNull(own());
		assertEquals("", Session.getName());
	}

	@Test
	public void emptyNamePutsTheOldTextBack() {
		View dialog = showLeaderboard();
		typeName(dialog, "  ");

		TextView txtName = dialog.findViewById(R.id.txt_name);
		assertEquals(View.VISIBLE, txtName.getVisibility());
		assertEquals(activity.getString(R.string.tap_to_enter), txtName.getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.edit_name).getVisibility());
		assertNull(own());
	}

	@Test
	public void recordSavesTheCreditsUnderTheStoredName() throws Exception {
		add("Ann", 3, IMEI);
		Session.setName("Ann");
		Session.setCredits(77);

		new RecordAsync(activity).execute();
		shadowOf(getMainLooper()).idle();

		assertEquals(77, own().getInt(AllPlayers.SCORE));
		assertEquals("Ann", own().getString(AllPlayers.NAME));
		assertEquals("Ann", Session.getName());
	}

	@Test
	public void restoreBringsBackNameAndId() throws Exception {
		String id = add("Ann", 3, IMEI);

		new RestoreAsync(activity).execute();
		shadowOf(getMainLooper()).idle();

		assertEquals("Ann", Session.getName());
		assertEquals(id, Session.getId());
	}
}
