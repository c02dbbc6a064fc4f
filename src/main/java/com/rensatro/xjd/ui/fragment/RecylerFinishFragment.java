/*
 * Fragment whose whole view is a single TextView built in code, showing a fixed label for finished
 * items; it inflates no layout and ignores the container.
 */
package com.rensatro.xjd.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecylerFinishFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tv = new TextView(getActivity());
		tv.setText("已完成的回收");
		return tv;
	}

}
