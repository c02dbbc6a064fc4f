/*
 * Home screen whose two entries open the history screen and the settings screen.
 */
package com.rensatro.xjd.ui.activity;

import android.content.Intent;
import android.view.View;

import com.rensatro.xjd.R;
import com.rensatro.xjd.base.BaseActivity;

public class MainActivity extends BaseActivity {

	@Override
	protected int setContentView() {
		return R.layout.ac_main;
	}

	@Override
	protected void initView() {
		findViewById(R.id.tv_history).setOnClickListener(this);
		findViewById(R.id.tv_setting).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super handles the title bar's back image first, then the switch handles this screen's
		// own entries; any other id matches neither and does nothing.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_history:
			startActivity(new Intent(mActivity, RecylerHistoryActivity.class));
			break;
		case R.id.tv_setting:
			startActivity(new Intent(mActivity, SettingActivity.class));
			break;
		}
	}

}
