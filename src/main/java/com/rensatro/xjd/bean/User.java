/*
 * Keeps the session as one shared JSON object; getToken gives its token, or null before login or
 * after clear.
 */
package com.rensatro.xjd.bean;

import android.content.Context;

import org.json.JSONObject;

public class User {

	private static User mUser = new User();
	private JSONObject mData;

	public static User getInstance() {
		return mUser;
	}

	public String getToken() {
		return mData == null ? null : mData.optString("token", null);
	}

	public void login(Context context, JSONObject data) {
		mData = data;
	}

	public void clear(Context context) {
		mData = null;
	}

}
