/*
 * Shows the result of a repayment made through WeChat Pay. The screen is opened either with an
 * isSuccess extra or by the WeChat SDK with a payment response. onCreate and onNewIntent hand the
 * intent to the IWXAPI, whose onResp records the outcome in isWeChatSuccess, and payResult then
 * draws success or failure. On success it shows a loading dialog and fetches user info, whose
 * reply refreshes the stored user. The button and the back key both close the screen, opening
 * MainActivity first when the payment succeeded.
 */
package com.rensatro.xjd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.project.netmodule.net.OnNetCallBack;
import com.rensatro.xjd.R;
import com.rensatro.xjd.bean.LoanInoBean;
import com.rensatro.xjd.bean.User;
import com.rensatro.xjd.constance.NetConstance;
import com.rensatro.xjd.net.NetService;
import com.rensatro.xjd.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import view.dialogloading.LoadingDialog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,View.OnClickListener,OnNetCallBack{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private NetService mService;
	private IWXAPI api;
	private LoadingDialog mLoadingDialog;
	private ImageView img;
	private TextView tv,tv_click;
	private boolean isSuccess;
	/**
	 * -1 means no WeChat response has arrived yet, 0 means a successful payment, and 1 means any
	 * other error code.
	 */
	private int isWeChatSuccess=-1;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("WeChatPay", "onPayFinish, errCode = " );
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_payback_result);
		mService=new NetService(this,this);
		// The SDK is created with the key stored in LoanInoBean.
		api = WXAPIFactory.createWXAPI(this,LoanInoBean.getInstance().getWechatAppkey());
		api.handleIntent(getIntent(), this);
		img=(ImageView) findViewById(R.id.img_payback);
		tv=(TextView) findViewById(R.id.tv_payback);
		tv_click=(TextView) findViewById(R.id.tv_click);
		 Bundle bundle=getIntent().getExtras();
		 if(bundle!=null){
			 isSuccess=bundle.getBoolean("isSuccess");
		 }

		 // isWeChatSuccess leaves -1 only if handleIntent above delivered a response to onResp; in
		 // that case it overrides the extra.
		 if(isWeChatSuccess!=-1){
			 isSuccess=isWeChatSuccess==0;
		  }
		findViewById(R.id.img_public_left).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_public_title)).setText("还款结果");
		tv_click.setOnClickListener(this);
		payResult(isSuccess);
		
	} 
	private void payResult(boolean isSucuess){
		if(isSucuess){
			tv_click.setText("回到首页");
			Glide.with(this).load(R.mipmap.payback_success).into(img);
			tv.setText("还款中!");
			mLoadingDialog=new LoadingDialog(this);
			mLoadingDialog.setMessage("还款中...");
			mLoadingDialog.show();
			// The reply arrives in afterConnectSuccess or afterConnectFail, and both dismiss this
			// dialog.
			mService.getUserInfo(NetConstance.GetUserInfo,User.getInstance().getToken());
		}else{
			Glide.with(this).load(R.mipmap.payback_failed).into(img);
			tv.setText("付款失败,请重试");
			tv_click.setText("重新还款");
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Log.d("WeChatPay", "onPayFinish, errCode = " );
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent returning this newest delivery.
		setIntent(intent);
		if(api.handleIntent(intent, this)){
			// This runs only when the SDK handled the intent, and the outcome comes from the
			// latest onResp.
			isSuccess=isWeChatSuccess==0;
			payResult(isSuccess);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("WeChatPay", "onPayFinish, errCode = " );
	}

	
	@Override
	public void onResp(BaseResp resp) {
		Log.d("WeChatPay", "onPayFinish, errCode = " + resp.errCode);
		// Only ERR_OK counts as paid; a cancel and every other code map to 1.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			isWeChatSuccess=0;
			break;
		default:
			isWeChatSuccess=1;
			break;
		}
		
	}
	@Override
	public void onClick(View v) {
		// This serves both the title back image and tv_click; after a failure it only finishes.
		if(isSuccess){
			Intent intent=new Intent(this,MainActivity.class);
			startActivity(intent);
		}
		finish();	
	}
	@Override
	public void afterConnectSuccess(String flag, JSONObject result)
			throws JSONException {
		if(null!=mLoadingDialog&&mLoadingDialog.isShowing())
		mLoadingDialog.dismiss();
		Glide.with(this).load(R.mipmap.payback_success).into(img);
		tv.setText("提交成功");
		JSONObject mJsonObject=result.optJSONObject("data");
		// The data object from the user-info reply replaces the stored user state.
		User.getInstance().login(this, mJsonObject);
		Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void afterConnectFail(String flag, JSONObject result,
			String errorMessage) throws JSONException {
		if(null!=mLoadingDialog&&mLoadingDialog.isShowing())
		mLoadingDialog.dismiss();
		// A failed refresh still shows the success image, since this request is sent only after a
		// successful payment; only the text asks the user to wait for sync.
		Glide.with(this).load(R.mipmap.payback_success).into(img);
		tv.setText("提交成功,请等待信息同步!");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Back mirrors onClick, and returning true consumes the key so the default back
			// handling does not also run.
			if(isSuccess){
				Intent intent=new Intent(this,MainActivity.class);
				startActivity(intent);
			}
			finish();	
			return true;
		}
		// The menu key is consumed and ignored.
		case KeyEvent.KEYCODE_MENU:
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
