/*
 * Shows a two-page pager of recycling records, with page 0 from RecylerNowFragment and page 1 from
 * RecylerFinishFragment, under two text tabs. Tab clicks and swipes both end in setTextAttribute,
 * so the selected page and the tab colors stay in step, and page scrolling also moves the
 * indicator. A receiver for the action SENDBROADCAST is registered while the data is set up and
 * unregistered in onDestroy. Whenever that broadcast arrives, it sends the pager back to page 0.
 */
package com.rensatro.xjd.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rensatro.xjd.R;
import com.rensatro.xjd.adapter.MyFragmentPagerAdapter;
import com.rensatro.xjd.base.BaseActivity;
import com.rensatro.xjd.ui.fragment.RecylerFinishFragment;
import com.rensatro.xjd.ui.fragment.RecylerNowFragment;

import java.util.ArrayList;

import view.indicater.ViewPagerIndicator;

public class RecylerHistoryActivity extends BaseActivity {

	private TextView tvnow,tvfinish;
	
	/*
	 * 滚动视图
	 */
	private ViewPagerIndicator mIndicator;
	private ViewPager mViewPager;
	private MyFragmentPagerAdapter mAdapter;
	/**
	 * colorA marks the tab of the current page and colorB marks the other tab, as the
	 * setTextAttribute calls below show.
	 */
	private final int colorA=Color.parseColor("#ffc21f");
	private final int colorB=Color.parseColor("#333333");
	private ArrayList<Fragment> mArrayList;
	@Override
	protected int setContentView() {
		return R.layout.ac_recylerhistory;
	}

	@Override
	protected void initData() {
		// List order fixes the page index: position 0 is the now fragment and position 1 is the
		// finish fragment, which onClick and onPageSelected rely on.
		mArrayList = new ArrayList<Fragment>();
		
		RecylerNowFragment fragment1 = new RecylerNowFragment();
		RecylerFinishFragment fragment2 = new RecylerFinishFragment();
		
		mArrayList.add(fragment1);
		mArrayList.add(fragment2);
		initBroadcase();
	}

	@Override
	protected void beforeInitView() {
		
	}

	@Override
	protected void initView() {
		initTitle("回收记录");
		
		tvnow=(TextView) mContentView.findViewById(R.id.tv_now);
		tvfinish=(TextView) mContentView.findViewById(R.id.tv_finish);
		tvnow.setOnClickListener(this);
		tvfinish.setOnClickListener(this);
		mIndicator = (ViewPagerIndicator) findViewById(R.id.id_indicator);
		mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
		mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
				mArrayList);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
		setTextAttribute(colorB, colorA);
		setListener();
		
	}
	
	/**
	 * The arguments are crossed: tvnow takes b and tvfinish takes a, so setTextAttribute(colorB,
	 * colorA) gives tvnow colorA, which is the page-0 state.
	 */
	private void setTextAttribute(int a,int b){
		tvnow.setTextColor(b);
		tvfinish.setTextColor(a);
	}

	@Override
	protected void bindData2View() {
		mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),
				mArrayList);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_now://点击第一个
			// Page and colors are set together here; when the page actually changes,
			// setCurrentItem also fires onPageSelected, which applies the same colors.
			mViewPager.setCurrentItem(0);
			setTextAttribute(colorB, colorA);
			break;
		case R.id.tv_finish://点击第二个
			mViewPager.setCurrentItem(1);
			setTextAttribute(colorA, colorB);
		default:
			break;
		}
	}
	
	private void setListener() {
		 
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
					// The position is fractional, e.g. 0.5 halfway between the tabs, so the
					// indicator follows the finger during a swipe.
					mIndicator.scroll(position, positionOffset);
				}

				@Override
				public void onPageSelected(int position) {
					// This covers swipes, which never pass through onClick; with only two
					// fragments, no other position can occur.
					switch(position){
					case 0://选择第一个
						setTextAttribute(colorB, colorA);
						break;
					case 1://选择第二个
						setTextAttribute(colorA, colorB);
						break;
					}
				    
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});

		}
	
	private void initBroadcase() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("SENDBROADCAST");
		// Integer.MAX_VALUE priority puts this receiver first among ordered-broadcast receivers
		// for this action.
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(myReceiver, filter);
	}

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		    // Any matching broadcast returns the pager to page 0, whatever extras it carries.
		    mViewPager.setCurrentItem(0);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initBroadcase, so the receiver does not outlive the
		// activity.
		unregisterReceiver(myReceiver);
	}

}
