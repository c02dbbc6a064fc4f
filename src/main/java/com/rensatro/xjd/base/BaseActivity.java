/*
 * Common base for the app's screens. onCreate inflates the layout id a subclass returns, creates a
 * loading dialog and a NetService that reports back to this activity, takes the shared User, and
 * then runs the hooks initData, beforeInitView, initView and bindData2View in that order. Replies
 * come back to the callbacks here, which dismiss the loading dialog. initTitle wires a shared
 * title bar's back image to onClick, which closes the screen.
 */
package com.rensatro.xjd.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.project.netmodule.net.OnNetCallBack;
import com.rensatro.xjd.R;
import com.rensatro.xjd.bean.User;
import com.rensatro.xjd.net.NetService;

import org.json.JSONException;
import org.json.JSONObject;

import view.dialogloading.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, OnNetCallBack {

	protected Activity mActivity;
	protected View mContentView;
	protected LoadingDialog mLoadingDialog;
	protected NetService mService;
	protected User mUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The view is inflated with no parent and kept in mContentView so subclasses can reach it.
		mContentView = getLayoutInflater().inflate(setContentView(), null);
		setContentView(mContentView);
		mLoadingDialog = new LoadingDialog(this);
		// The activity is both the context and the callback, so every reply lands in the callbacks
		// below or in a subclass's override of them.
		mService = new NetService(this, this);
		mUser = User.getInstance();
		// The hooks run only after mLoadingDialog, mService and mUser are set, so they can use all
		// three.
		initData();
		beforeInitView();
		initView();
		bindData2View();
	}

	protected abstract int setContentView();

	protected void initData() {
	}

	protected void beforeInitView() {
	}

	protected abstract void initView();

	protected void bindData2View() {
	}

	/**
	 * The layout must contain tv_public_title and img_public_left; otherwise findViewById gives
	 * null and this throws.
	 */
	protected void initTitle(String title) {
		((TextView) findViewById(R.id.tv_public_title)).setText(title);
		findViewById(R.id.img_public_left).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_public_left) {
			finish();
		}
	}

	/**
	 * An override that does not call super leaves the loading dialog showing.
	 */
	@Override
	public void afterConnectSuccess(String flag, JSONObject result) throws JSONException {
		mLoadingDialog.dismiss();
	}

	@Override
	public void afterConnectFail(String flag, JSONObject result, String message) throws JSONException {
		mLoadingDialog.dismiss();
	}

}
