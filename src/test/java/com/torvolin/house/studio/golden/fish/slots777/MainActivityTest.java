package com.torvolin.house.studio.golden.fish.slots777;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;
import com.torvolin.house.studio.golden.fish.slots777.gold.Winnings;
import com.torvolin.house.studio.golden.fish.slots777.sync.JSONParser;
import com.torvolin.house.studio.golden.fish.slots777.sync.Player;
import com.torvolin.house.studio.golden.fish.slots777.sync.UrlSync;
import com.torvolin.house.studio.golden.fish.slots777.sync.Urls;
import com.torvolin.house.studio.golden.fish.slots777.utils.Constants;
import com.torvolin.house.studio.golden.fish.slots777.utils.Random;
import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import players.PlayersServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String IMEI = "356938035643809";

	private HttpServer server;

	@After
	public void tearDown() {
		server.stop(0);
		System.clearProperty("players.url");
	}

	@Test
	public void startRestoresSpinPaysTheRowBetCyclesAndPauseRecords() throws Exception {
		server = PlayersServer.start(0);
		System.setProperty("players.url", "http://" + server.getAddress().getAddress().getHostAddress()
				+ ":" + server.getAddress().getPort() + "/api/players");
		new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer("Ann", "0", IMEI));
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {

			@Override
			public MediaInfo get(DataSource source) {
				return new MediaInfo(300, 0);
			}
		});
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		// Every reel stops on the bar, wherever the shuffle put it: bet 1 pays 5
		Random.random = new java.util.Random() {

			@Override
			public int nextInt(int bound) {
				for (int i = 0; i < Constants.items.length; i++)
					if (Constants.items[i] == R.drawable.char_6)
						return i;
				return -1;
			}
		};

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity activity = controller.get();
		Session.init(activity);
		Session.setCredits(10);
		controller.setup();
		shadowOf(getMainLooper()).idle();

		TextView txtCredits = activity.findViewById(R.id.txt_credits);
		assertEquals("10", txtCredits.getText().toString());
		assertEquals("Ann", Session.getName());

		activity.findViewById(R.id.btn_spin).performClick();
		Field winnings = MainActivity.class.getDeclaredField("mWinnings");
		winnings.setAccessible(true);
		((Winnings) winnings.get(activity)).getWinThread().join();
		((Winnings) winnings.get(activity)).getCreditThread().join();
		shadowOf(getMainLooper()).idle();

		for (int id : new int[] { R.id.img_one, R.id.img_two, R.id.img_three })
			assertEquals(R.drawable.char_6, shadowOf(((ImageView) activity.findViewById(id)).getDrawable())
					.getCreatedFromResId());
		assertEquals("14", txtCredits.getText().toString());
		assertEquals("5", ((TextView) activity.findViewById(R.id.txt_wins)).getText().toString());

		activity.findViewById(R.id.btn_bet).performClick();
		assertEquals("2", ((TextView) activity.findViewById(R.id.txt_bet)).getText().toString());

		controller.pause();
		shadowOf(getMainLooper()).idle();
		JSONArray own = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/" + IMEI,
				JSONParser.Type.GET);
		assertEquals(14, own.getJSONObject(0).getInt("score"));
		assertEquals("Ann", own.getJSONObject(0).getString("name"));
	}
}
