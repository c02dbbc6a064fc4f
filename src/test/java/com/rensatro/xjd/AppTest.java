/*
 * Drives the app's screens in Robolectric against a local HTTP server started fresh for each test.
 * The server knows token t1, the shared User is logged in as t1, and NetConstance.HOST points at
 * the server's port. Helpers launch activities, read text, check the next started activity and
 * wait for a network reply. Each test then walks one screen's flow and checks navigation, views,
 * dialogs, toasts and the session.
 */
package com.rensatro.xjd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rensatro.xjd.bean.User;
import com.rensatro.xjd.constance.NetConstance;
import com.rensatro.xjd.ui.activity.*;
import com.rensatro.xjd.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port. AppServer's user map is static and only added
		// to here, so re-adding t1 undoes an earlier test's logout.
		server = AppServer.start("0", "t1=张三");
		NetConstance.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		User.getInstance().login(null, new JSONObject().put("token", "t1"));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertStarted(Activity activity, Class<?> next) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls check
		// consecutive launches.
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static void awaitReply() throws Exception {
		// Polls up to 200 times at 25 ms each, about five seconds, and idles the main looper each
		// round so NetService's posted callback runs. It stops as soon as the most recent dialog
		// is no longer showing, as happens when BaseActivity's callbacks dismiss the loading
		// dialog.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void splashOpensHomeWhoseEntriesOpenHistoryAndSettings() {
		SplashActivity splash = start(SplashActivity.class, null);
		// Runs the main-looper tasks that fall due within the next three seconds.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertStarted(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
		MainActivity home = start(MainActivity.class, null);
		home.findViewById(R.id.tv_history).performClick();
		assertStarted(home, RecylerHistoryActivity.class);
		home.findViewById(R.id.tv_setting).performClick();
		assertStarted(home, SettingActivity.class);
	}

	@Test
	public void historyTabsTurnPagesAndBroadcastReturnsToFirst() {
		// Creates and destroys one instance first, so the final count of one receiver shows that
		// only the live screen's receiver remains registered.
		Robolectric.buildActivity(RecylerHistoryActivity.class).setup().destroy();
		RecylerHistoryActivity history = start(RecylerHistoryActivity.class, null);
		ViewPager pager = (ViewPager) history.findViewById(R.id.id_viewpager);
		TextView now = (TextView) history.findViewById(R.id.tv_now);
		history.findViewById(R.id.tv_finish).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Color.parseColor("#333333"), now.getCurrentTextColor());
		history.sendBroadcast(new Intent("SENDBROADCAST"));
		// The broadcast is delivered through the main looper, so the looper is idled before the
		// pager and colour are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(Color.parseColor("#ffc21f"), now.getCurrentTextColor());
		assertEquals(1, shadowOf(history.getApplication()).getRegisteredReceivers().size());
	}

	private static void logout(SettingActivity setting) throws Exception {
		setting.findViewById(R.id.tv_logout).performClick();
		// The confirm dialog also uses the id tv_logout for its button, so this second click lands
		// in the dialog, not on the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
		awaitReply();
	}

	@Test
	public void logoutAsksThenEndsTheSessionOrToastsTheRefusal() throws Exception {
		SettingActivity setting = start(SettingActivity.class, null);
		setting.findViewById(R.id.tv_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_nologout).performClick();
		// Cancelling opened no further dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		logout(setting);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		assertNull(User.getInstance().getToken());
		assertStarted(setting, MainActivity.class);
		// This logs in again locally, but the first logout removed t1 from the server. The server
		// now answers code 1, its msg becomes the toast, and no screen is started.
		User.getInstance().login(null, new JSONObject().put("token", "t1"));
		logout(setting);
		assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(setting).getNextStartedActivity());
	}

	@Test
	public void successOpensProgressOfItsOrderAndHome() {
		SuccessActivity success = start(SuccessActivity.class, new Intent().putExtra("id", "42"));
		success.findViewById(R.id.tv_jindu).performClick();
		Intent detail = shadowOf(success).getNextStartedActivity();
		// Starting the detail screen with the exact intent that the success screen produced shows
		// that the id extra travels along.
		assertEquals("订单号:42", text(start(OrderDetailActivity.class, detail), R.id.tv_id));
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		success.findViewById(R.id.tv_backhome).performClick();
		assertStarted(success, MainActivity.class);
	}

	// what the WeChat app sends back after a payment
	private static WXPayEntryActivity payResult(int errCode) {
		// Builds the extras the payment entry screen reads as a response. The tests below use
		// errCode -2 for the cancelled case and 0 for the paid case.
		return start(WXPayEntryActivity.class, new Intent()
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
				.putExtra("_mmessage_appPackage", "com.tencent.mm")
				.putExtra("_mmessage_sdkVersion", 1)
				.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"))
				.putExtra("_wxapi_command_type", 5)
				.putExtra("_wxapi_baseresp_errcode", errCode));
	}

	@Test
	public void cancelledPayShowsFailureAndButtonOnlyCloses() {
		WXPayEntryActivity pay = payResult(-2);
		assertEquals("付款失败,请重试", text(pay, R.id.tv_payback));
		pay.findViewById(R.id.tv_click).performClick();
		assertTrue(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void paidFetchesTheUser() throws Exception {
		WXPayEntryActivity pay = payResult(0);
		// The paid case makes a request, so the test waits for its reply before reading the text.
		awaitReply();
		assertEquals("提交成功", text(pay, R.id.tv_payback));
	}

}
