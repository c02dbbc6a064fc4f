/*
 * Settings screen whose only action is logout: tapping tv_logout opens a confirmation dialog, and
 * confirming there shows the loading dialog and calls mService.logout. The network result comes
 * back through afterConnectSuccess or afterConnectFail. On success, the stored user and loan info
 * are cleared and MainActivity opens. On failure, the message sent by the server is shown.
 */
package com.rensatro.xjd.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rensatro.xjd.R;
import com.rensatro.xjd.base.BaseActivity;
import com.rensatro.xjd.bean.LoanInoBean;
import com.rensatro.xjd.constance.AppConfig;
import com.rensatro.xjd.constance.NetConstance;
import com.rensatro.xjd.view.MaterialDialog;
import com.utils.module.android.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

	@Override
	protected int setContentView() {
		return R.layout.ac_setting;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void beforeInitView() {

	}

	@Override
	protected void initView() {
		initTitle("设置");
		// The message is set here, but the loading dialog is shown only once the user confirms
		// inside the confirmation dialog.
		mLoadingDialog.setMessage("退出中...");
		findViewById(R.id.tv_logout).setOnClickListener(this);

	}

	@Override
	protected void bindData2View() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_logout:
			showLoanDialog();
			break;
		}
	}

	/**
	 * Kept as a field so the click listeners built inside the dialog's content can dismiss it.
	 */
	private MaterialDialog dialog;

	private void showLoanDialog() {
		dialog = MaterialDialog.getMaterialDialog();
		dialog.initDialog(mActivity);
		// The dialog's own buttons are wired in handleContentView, not through the positive and
		// negative callbacks.
		dialog.showDialog(R.layout.logout_dialog, 270, 125, new MaterialDialog.DialogListener() {

			@Override
			public void onPositiveButtonClick() {
				ToastUtil.showToast(mActivity, "Click");
			}

			@Override
			public void onNegativeButtonClick() {
				ToastUtil.showToast(mActivity, "Click");
			}

			@Override
			public void handleContentView(View contentView) {

				TextView mTextView = (TextView) contentView.findViewById(R.id.tv);
				mTextView.setText("确定要退出" + AppConfig.APP_NAME + "?");
				contentView.findViewById(R.id.tv_nologout).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// This tv_logout is looked up in the dialog's content view, so it is a different
				// view from the activity's tv_logout that opened the dialog.
				contentView.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The confirmation closes before the loading dialog appears, so only one
						// dialog is on screen while the request runs.
						dialog.dismiss();
                      mLoadingDialog.show();
                      mService.logout(NetConstance.Logout);
					}
				});
			}
		});
	}

	@Override
	public void afterConnectSuccess(String flag, JSONObject result) throws JSONException {
		super.afterConnectSuccess(flag, result);
		// Every success callback ends in logout, because logout is the only request this screen
		// sends.
		logout();
	}

	private void logout() {
		mUser.clear(mActivity);
		LoanInoBean.getInstance().clean();
		// The checks skip dismiss when the loading dialog is absent or already closed.
		if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		ToastUtil.showToast(mActivity, "退出成功");
		Intent intent = new Intent(mActivity, MainActivity.class);
		startActivity(intent);

	}

	@Override
	public void afterConnectFail(String flag, JSONObject result, String message)
			throws JSONException {
		super.afterConnectFail(flag, result, message);
		if (result != null) {
			// Only a message under data.msg is shown; a failure result without a data object
			// produces no toast.
			JSONObject mJsonObject = result.optJSONObject("data");
			if (mJsonObject != null) {
				ToastUtil.showToast(mActivity, mJsonObject.optString("msg"));
			}
		}
	}

}
