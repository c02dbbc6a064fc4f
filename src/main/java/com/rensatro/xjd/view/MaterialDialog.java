/*
 * Builds a plain Dialog from a layout. getMaterialDialog returns a fresh instance each time, and
 * initDialog must come before showDialog to supply the activity. The listener gets the inflated
 * view to wire up before the dialog is created and shown. dismiss works only after showDialog has
 * set mDialog.
 */
package com.rensatro.xjd.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class MaterialDialog {

	private Activity mActivity;
	private Dialog mDialog;

	public static MaterialDialog getMaterialDialog() {
		return new MaterialDialog();
	}

	public void initDialog(Activity activity) {
		mActivity = activity;
	}

	// 宽高单位为dp
	public void showDialog(int layoutId, int width, int height, DialogListener listener) {
		View contentView = mActivity.getLayoutInflater().inflate(layoutId, null);
		// Runs before the dialog exists, so the listener can find and bind the content's views
		// first.
		listener.handleContentView(contentView);
		mDialog = new Dialog(mActivity);
		mDialog.setContentView(contentView);
		mDialog.show();
		float density = mActivity.getResources().getDisplayMetrics().density;
		// Converts dp to pixels: 280 dp at density 2.0 gives 560 px, and the cast drops any
		// fraction.
		mDialog.getWindow().setLayout((int) (width * density), (int) (height * density));
	}

	public void dismiss() {
		mDialog.dismiss();
	}

	public interface DialogListener {

		void onPositiveButtonClick();

		void onNegativeButtonClick();

		void handleContentView(View contentView);

	}

}
