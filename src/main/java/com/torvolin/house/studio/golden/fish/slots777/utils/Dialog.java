/*
 * Builds and shows the leaderboard dialog, with the player's stored name and credits at the top,
 * an inline name editor and the server list below. Tapping the name swaps the label for an
 * EditText. Pressing Done, or losing focus, restores the label and, when online, sends the trimmed
 * name through RecordAsync, which updates the label on success. The player list is loaded by
 * AllPlayersAsync after a short delay behind a progress dialog.
 */
package com.torvolin.house.studio.golden.fish.slots777.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.torvolin.house.studio.golden.fish.slots777.R;
import com.torvolin.house.studio.golden.fish.slots777.sync.AllPlayersAsync;
import com.torvolin.house.studio.golden.fish.slots777.sync.NetworkManager;
import com.torvolin.house.studio.golden.fish.slots777.sync.RecordAsync;

import java.text.NumberFormat;
import java.util.Locale;

public class Dialog {

	private Activity mActivity;
	/**
	 * Public and static, it points at the open dialog's rank view and is reset to null on dismiss,
	 * so any reader must check for null.
	 */
	public static TextView mTxtRank;

	public Dialog(Activity activity) {
		this.mActivity = activity;

		// showLeaderboard reads Session at once, and Session's accessors can work only after init
		// has stored a Utils.
		Session.init(activity);
	}

	public void showLeaderboard() {

		final ProgressDialog progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(Constants.PLEASE_WAIT);
		// Once shown it has no cancel, so it closes only when AllPlayersAsync finishes.
		progressDialog.setCancelable(false);
		AlertDialog leaderboardDialog = new AlertDialog.Builder(mActivity).create();
		final InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		leaderboardDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		leaderboardDialog.setCancelable(true);

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(R.layout.dialog_leaderboard, null);

		final ListView listPlayer = (ListView) dialogView
				.findViewById(R.id.list_player);
		final TextView txtName = (TextView) dialogView
				.findViewById(R.id.txt_name);
		TextView txtScore = (TextView) dialogView
				.findViewById(R.id.txt_score);

		mTxtRank = (TextView) dialogView
				.findViewById(R.id.txt_rank);

		final EditText editName = (EditText) dialogView.findViewById(R.id.edit_name);

		// An empty stored name means none has been saved yet, so the prompt string is shown
		// instead.
		if (Session.getName().equals(""))
			txtName.setText(mActivity.getResources().getString(
					R.string.tap_to_enter));
		else
			txtName.setText(Session.getName());

		// Get US number format
		NumberFormat fm = NumberFormat.getInstance(Locale.US);

		// US grouping shows, for example, 1234567 credits as "1,234,567".
		txtScore.setText("" + fm.format(Session.getCredits()));

		txtName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				txtName.setVisibility(View.GONE);
				editName.setVisibility(View.VISIBLE);
				editName.requestFocus();

				imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
			}
		});

		editName.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {

					// Blank input cancels the edit: the label comes back with the stored name or
					// the prompt, and nothing is sent.
					if (TextUtils.isEmpty(editName.getText().toString().trim())) {
						editName.setVisibility(View.GONE);
						txtName.setVisibility(View.VISIBLE);

						if (Session.getName().equals(""))
							txtName.setText(mActivity.getResources().getString(
									R.string.tap_to_enter));
						else
							txtName.setText(Session.getName());

						imm.hideSoftInputFromWindow(editName.getWindowToken(),
								0);
					} else {

						// With no stored name the label keeps the prompt, and the submitted name
						// appears only after RecordAsync succeeds and writes it to Session and the
						// label.
						if (Session.getName().equals(""))
							txtName.setText(mActivity.getResources().getString(
									R.string.tap_to_enter));
						else {
							// The outer branch has already excluded blank input, so this always
							// takes the first branch and the label shows the trimmed text.
							if (!TextUtils.isEmpty(editName.getText().toString()
									.trim()))
								txtName.setText(editName.getText().toString()
										.trim());
							else
								txtName.setText(Session.getName());
						}

						imm.hideSoftInputFromWindow(editName.getWindowToken(),
								0);

						// Offline, the label shows the new name, but nothing is written to Session
						// or sent.
						if (NetworkManager.isConnected(mActivity)) {
							new RecordAsync(mActivity, txtName, editName)
									.execute(editName.getText().toString()
											.trim());
						}
					}

					// Returning true consumes Done so the editor runs no default action for it.
					return true;
				}

				return false;
			}
		});

		listPlayer.setOnTouchListener(new OnTouchListener() {
			// Hides the keyboard when touching outside the name field
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only presses on the list while the name field has focus matter. A press outside
				// the field's screen rectangle clears focus, which runs the focus listener below
				// and so submits or cancels the edit.
				if (event.getAction() == MotionEvent.ACTION_DOWN
						&& editName.isFocused()) {
					Rect outRect = new Rect();
					editName.getGlobalVisibleRect(outRect);

					if (!outRect.contains((int) event.getRawX(),
							(int) event.getRawY())) {
						editName.clearFocus();
						imm.hideSoftInputFromWindow(editName.getWindowToken(),
								0);
					}
				}
				// Returns false so the list still receives the touch and can scroll.
				return false;
			}
		});
		
		editName.setOnFocusChangeListener(new OnFocusChangeListener()
		{

		    @Override
		    public void onFocusChange(View view, boolean hasFocus)
		    {
		       // Acts only while the editor is shown, so focus changes after the label is restored
		       // do nothing; the branches repeat the Done handling above.
		       if(editName.getVisibility() == View.VISIBLE){
		    	   if(!hasFocus){
		    		   if (TextUtils.isEmpty(editName.getText().toString().trim())) {
							editName.setVisibility(View.GONE);
							txtName.setVisibility(View.VISIBLE);

							if (Session.getName().equals(""))
								txtName.setText(mActivity.getResources().getString(
										R.string.tap_to_enter));
							else
								txtName.setText(Session.getName());

							imm.hideSoftInputFromWindow(editName.getWindowToken(),
									0);
						} else {

							if (Session.getName().equals(""))
								txtName.setText(mActivity.getResources().getString(
										R.string.tap_to_enter));
							else {
								if (!TextUtils.isEmpty(editName.getText().toString()
										.trim()))
									txtName.setText(editName.getText().toString()
											.trim());
								else
									txtName.setText(Session.getName());
							}

							imm.hideSoftInputFromWindow(editName.getWindowToken(),
									0);

							if (NetworkManager.isConnected(mActivity)) {
								new RecordAsync(mActivity, txtName, editName)
										.execute(editName.getText().toString()
												.trim());
							}
						}
		    	   }
		       }
		    }
		});

		leaderboardDialog.setView(dialogView);
		leaderboardDialog.show();

		// Offline, only a toast appears and the list stays empty. Online, the progress dialog
		// appears and the download starts 1500 ms later on a Handler tied to the calling thread's
		// looper, so this method must run on a looper thread such as the UI thread.
		if (!NetworkManager.isConnected(mActivity)) {
			Toast.makeText(mActivity, Constants.INTERNET, Toast.LENGTH_LONG)
					.show();
		} else {
			progressDialog.show();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {

					new AllPlayersAsync(mActivity, listPlayer, progressDialog)
							.execute();
				}
			}, 1500);

		}
		
		leaderboardDialog.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Clears the static reference so the closed dialog's view can no longer be reached
				// through it.
				mTxtRank = null;
			}
		});
	}
}
