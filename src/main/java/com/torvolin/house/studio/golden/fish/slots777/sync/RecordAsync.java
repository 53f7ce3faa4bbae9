/*
 * Submits a player name, the current credits and the device IMEI to the players endpoint, judges
 * success from the reply, and stores the returned id and name in Session. onPostExecute touches
 * the name views only when the three-argument constructor supplied them.
 */
package com.torvolin.house.studio.golden.fish.slots777.sync;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvolin.house.studio.golden.fish.slots777.utils.Session;
import com.torvolin.house.studio.golden.fish.slots777.utils.Utils;

import org.json.JSONObject;

public class RecordAsync extends AsyncTask<String, Void, Boolean> {
	private Activity mActivity;
	private TextView mTextView;
	private EditText mEditText;

	public RecordAsync(Activity activity) {
		this.mActivity = activity;
	}
	
	public RecordAsync(Activity activity, TextView displayTextView, EditText editText) {
		this.mActivity = activity;
		this.mTextView = displayTextView;
		this.mEditText = editText;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean success = false;
		
		String name = null;
		try {
			// With no argument, params[0] throws, the error is swallowed and name stays null, so
			// the request sends the stored Session name instead.
			name = params[0];
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try {
			UrlSync sync = new UrlSync();
			String response = sync.getUrlResponse(Urls.getAllPlayersUrl(),
					new Player().mapPlayer(name ==null ? Session.getName() : name, ""+Session.getCredits(), new Utils(mActivity).getIMEINo()));
			
			JSONObject jobj = null;
			try {
				// A JSON reply containing "_id" counts as success, while a reply that is not JSON
				// leaves jobj null.
				jobj = new JSONObject(response);
				String id = jobj.getString(AllPlayers.ID);
				Session.setId(id);
				Session.setName(name);
				
				success = true;
			}catch(Exception e){
				e.printStackTrace();
			}
			
			try{
				// With jobj null this call throws, which routes a plain-text reply to the catch
				// below. There, a body of exactly "1" also counts as success when a name was
				// given.
				if(jobj.getString("message").contains("1")){
					if(name!=null){
						Session.setName(name);
						success=true;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				
				if(response.equals("1")){
					if(name!=null){
						Session.setName(name);
						success=true;
					}
				}
			}
			

			System.out.println("add player: " + response);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return success;
	}

	@Override
	protected void onPostExecute(Boolean success) {
		super.onPostExecute(success);
		
		if(mTextView != null){
			// False means none of the three success checks passed, so the edit field stays open
			// with an error for another try.
			if(!success){
				mEditText.setError("Name already taken!");
				mEditText.requestFocus();
			}else{
				Toast.makeText(mActivity, "Player name updated!", Toast.LENGTH_LONG).show();
				mEditText.setVisibility(View.GONE);
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setText(Session.getName());
			}
		}
	}
}
