/*
 * Holds one process-wide instance with a key field that getWechatAppkey reads and clean resets to
 * null.
 */
package com.rensatro.xjd.bean;

public class LoanInoBean {

	private static LoanInoBean mBean = new LoanInoBean();
	private String wechatAppkey;

	public static LoanInoBean getInstance() {
		return mBean;
	}

	public String getWechatAppkey() {
		return wechatAppkey;
	}

	public void clean() {
		wechatAppkey = null;
	}

}
