/*
 * Splash screen that waits three seconds after its view is set up, then opens MainActivity and
 * finishes. The delayed message with what value 1 is removed in onDestroy, so leaving the screen
 * early never starts MainActivity later.
 */
package com.rensatro.xjd.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rensatro.xjd.R;
import com.rensatro.xjd.base.BaseActivity;

public class SplashActivity extends BaseActivity {

	@Override
	protected int setContentView() {
		return R.layout.ac_splash;
	}

	@Override
	protected void initData() {
	}

	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			Intent intent = new Intent(mActivity, MainActivity.class);
			startActivity(intent);
			finish();
		}

	};

	@Override
	protected void beforeInitView() {

	}

	@Override
	protected void initView() {
		mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeMessages(1);
	}

	@Override
	protected void bindData2View() {

	}

}
