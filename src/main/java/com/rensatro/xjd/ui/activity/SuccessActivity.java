/*
 * Confirmation screen shown after a submission, with two exits: back to MainActivity, or on to
 * OrderDetailActivity for the record whose id arrived in the starting intent.
 */
package com.rensatro.xjd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rensatro.xjd.R;
import com.rensatro.xjd.base.BaseActivity;

public class SuccessActivity extends BaseActivity {

	private String id,blackBox;
	
	@Override
	protected int setContentView() {
		return R.layout.ac_success;
	}

	@Override
	protected void initData() {
		// The starting intent must carry extras; this id is later passed on unchanged under the
		// same key.
		id=getIntent().getExtras().getString("id");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void beforeInitView() {

	}

	@Override
	protected void initView() {
		initTitle("提交成功!等待同步!");
		findViewById(R.id.tv_backhome).setOnClickListener(this);
		findViewById(R.id.tv_jindu).setOnClickListener(this);
	}

	@Override
	protected void bindData2View() {

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent=null;
		switch(v.getId()){
		case R.id.tv_backhome:
			intent=new Intent(mActivity,MainActivity.class);
			break;
		case R.id.tv_jindu:
			Bundle bundle=new Bundle();
			bundle.putString("id", id);
			intent=new Intent(mActivity,OrderDetailActivity.class);
			intent.putExtras(bundle);
			break;
			}
		// intent stays null for any other clicked view, so only the two buttons start an activity.
		if(intent!=null){
			startActivity(intent);
		}
	}
	
}
