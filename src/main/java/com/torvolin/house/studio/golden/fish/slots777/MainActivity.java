package com.torvolin.house.studio.golden.fish.slots777;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvolin.house.studio.golden.fish.slots777.gold.Credits;
import com.torvolin.house.studio.golden.fish.slots777.gold.GoldType;
import com.torvolin.house.studio.golden.fish.slots777.gold.Item;
import com.torvolin.house.studio.golden.fish.slots777.gold.Winnings;
import com.torvolin.house.studio.golden.fish.slots777.sync.NetworkManager;
import com.torvolin.house.studio.golden.fish.slots777.sync.RecordAsync;
import com.torvolin.house.studio.golden.fish.slots777.sync.RestoreAsync;
import com.torvolin.house.studio.golden.fish.slots777.utils.Constants;
import com.torvolin.house.studio.golden.fish.slots777.utils.Dialog;
import com.torvolin.house.studio.golden.fish.slots777.utils.Random;
import com.torvolin.house.studio.golden.fish.slots777.utils.Session;

/**
 * The slot machine screen: three reels, the credits, the winnings and the bet.
 */
public class MainActivity extends Activity {

	private Credits mCredits;
	private Item mItem;
	private Winnings mWinnings;
	private Dialog mDialog;
	private MediaPlayer mPlayer;

	private ImageView mImgOne, mImgTwo, mImgThree;
	private TextView mTxtCredits, mTxtWins, mTxtBet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mCredits = new Credits(this);
		mItem = new Item(this);
		mWinnings = new Winnings(this);
		mDialog = new Dialog(this);
		Constants.shuffelItems();

		mImgOne = (ImageView) findViewById(R.id.img_one);
		mImgTwo = (ImageView) findViewById(R.id.img_two);
		mImgThree = (ImageView) findViewById(R.id.img_three);
		mTxtCredits = (TextView) findViewById(R.id.txt_credits);
		mTxtWins = (TextView) findViewById(R.id.txt_wins);
		mTxtBet = (TextView) findViewById(R.id.txt_bet);

		mTxtCredits.setText("" + Session.getCredits());
		mTxtBet.setText("" + Session.getBet());

		mPlayer = MediaPlayer.create(this, R.raw.win);

		findViewById(R.id.btn_spin).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				spin();
			}
		});

		findViewById(R.id.btn_bet).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Session.setBet(mTxtBet);
			}
		});

		findViewById(R.id.btn_leaderboard).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.showLeaderboard();
			}
		});

		if (NetworkManager.isConnected(this))
			new RestoreAsync(this).execute();
	}

	/**
	 * Takes the bet, stops the reels on random symbols and pays the prize of the row.
	 */
	private void spin() {
		mTxtCredits.setText(mCredits.reduceCredits());

		int one = Random.random.nextInt(Constants.items.length);
		int two = Random.random.nextInt(Constants.items.length);
		int three = Random.random.nextInt(Constants.items.length);

		mImgOne.setImageResource(Constants.items[one]);
		mImgTwo.setImageResource(Constants.items[two]);
		mImgThree.setImageResource(Constants.items[three]);

		GoldType gold = mWinnings.getGold(one, two, three);
		if (gold != null) {
			mWinnings.oldCredits = Session.getCredits();

			switch (gold) {
				case JACKPOT: mItem.setJackpot(); break;
				case SEVEN: mItem.setSeven(); break;
				case DOLLAR: mItem.setDollar(); break;
				case CHERRY: mItem.setCherry(); break;
				case BELL: mItem.setBell(); break;
				case BAR: mItem.setBar(); break;
				case ANY_TWO_CHERRY: mItem.setAnyTwoCherry(); break;
				case ANY_ONE_CHERRY: mItem.setAnyOneCherry(); break;
			}

			mWinnings.playSound(mPlayer, mTxtWins);
			mWinnings.updateCredits(mTxtCredits);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Records the credits on the players server under the stored name
		if (NetworkManager.isConnected(this))
			new RecordAsync(this).execute();
	}
}
