/*
 * Receives the outcome of a NetService request, on the main thread, tagged with the flag the
 * caller passed.
 */
package com.project.netmodule.net;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnNetCallBack {

	void afterConnectSuccess(String flag, JSONObject result) throws JSONException;

	void afterConnectFail(String flag, JSONObject result, String message) throws JSONException;

}
