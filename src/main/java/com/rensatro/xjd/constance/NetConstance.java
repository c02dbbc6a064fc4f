/*
 * Server base address and endpoint paths; HOST is not final, and tests reassign it.
 */
package com.rensatro.xjd.constance;

public class NetConstance {

	// 服务器地址
	public static String HOST = "http://127.0.0.1:8080/";

	public static final String Logout = "logout";
	public static final String GetUserInfo = "getUserInfo";

}
