package com.torvolin.house.studio.golden.fish.slots777.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

/**
 * The app's stored preferences, which keep Session's state across restarts, and the phone's IMEI.
 */
public class Utils {

	private Context mContext;
	private SharedPreferences mPreferences;

	public Utils(Context context) {
		this.mContext = context;
		this.mPreferences = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
	}

	public int getPreference(String key, int defaultValue) {
		return mPreferences.getInt(key, defaultValue);
	}

	public boolean getPreference(String key, boolean defaultValue) {
		return mPreferences.getBoolean(key, defaultValue);
	}

	public String getPreference(String key, String defaultValue) {
		return mPreferences.getString(key, defaultValue);
	}

	public void setPreference(String key, int value) {
		mPreferences.edit().putInt(key, value).commit();
	}

	public void setPreference(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).commit();
	}

	public void setPreference(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}

	public String getIMEINo() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
}
