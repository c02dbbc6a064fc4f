/*
 * A ProgressDialog with nothing changed, which BaseActivity uses as its loading indicator.
 */
package view.dialogloading;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

}
