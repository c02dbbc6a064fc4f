/*
 * Runs each request on a new thread as an HTTP GET of HOST plus the flag as the path, with the
 * token as a query parameter, and parses the body as JSON. It then posts the outcome to the main
 * thread and hands it to the single callback given at construction. A reply with code 0 goes to
 * afterConnectSuccess. Anything else, including a network or parse error, which leaves the reply
 * null, goes to afterConnectFail with a message. logout sends the current User token, and
 * getUserInfo sends the caller's.
 */
package com.rensatro.xjd.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.project.netmodule.net.OnNetCallBack;
import com.rensatro.xjd.bean.User;
import com.rensatro.xjd.constance.NetConstance;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class NetService {

	private OnNetCallBack mCallBack;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public NetService(Context context, OnNetCallBack callBack) {
		mCallBack = callBack;
	}

	public void logout(String flag) {
		// The token is read at call time; before login it is null, and String.valueOf turns it
		// into the text "null".
		request(flag, User.getInstance().getToken());
	}

	public void getUserInfo(String flag, String token) {
		request(flag, token);
	}

	// 回复 {"code":0,"data":{…}},拒绝时 code 非0
	private void request(final String flag, final String token) {
		new Thread() {
			@Override
			public void run() {
				JSONObject result = null;
				try {
					// The flag doubles as the path, so for flag logout and token t1 the URL is
					// HOST + "logout?token=t1".
					URL url = new URL(NetConstance.HOST + flag + "?token=" + URLEncoder.encode(String.valueOf(token), "UTF-8"));
					// The \A delimiter makes next() return the whole stream as one token.
					result = new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
				}
				final JSONObject reply = result;
				// The handler is bound to the main looper, so the callbacks run on the UI thread
				// and can touch views.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							if (reply != null && reply.optInt("code", -1) == 0) {
								mCallBack.afterConnectSuccess(flag, reply);
							} else {
								// With no reply, the message is the fixed network-failure text;
								// otherwise it is data.msg, or null when there is no data object.
								// For example, code 1 with data {"msg":"X"} gives X.
								mCallBack.afterConnectFail(flag, reply, reply == null ? "网络连接失败" : reply.optJSONObject("data") == null ? null : reply.getJSONObject("data").optString("msg"));
							}
						} catch (JSONException e) {
						}
					}
				});
			}
		}.start();
	}

}
