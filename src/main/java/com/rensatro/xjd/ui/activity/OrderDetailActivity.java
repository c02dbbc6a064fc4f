/*
 * Shows the order number from the launching intent's id extra, under a titled bar whose back image
 * closes the screen.
 */
package com.rensatro.xjd.ui.activity;

import android.widget.TextView;

import com.rensatro.xjd.R;
import com.rensatro.xjd.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

	@Override
	protected int setContentView() {
		return R.layout.ac_orderdetail;
	}

	@Override
	protected void initView() {
		// Requires an intent with extras; launched without any, getExtras gives null and the next
		// line throws.
		initTitle("订单详情");
		((TextView) findViewById(R.id.tv_id)).setText("订单号:" + getIntent().getExtras().getString("id"));
	}

}
