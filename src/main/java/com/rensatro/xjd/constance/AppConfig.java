/*
 * Holds the app's name as a compile-time constant.
 */
package com.rensatro.xjd.constance;

public class AppConfig {

	public static final String APP_NAME = "XJD";

}
