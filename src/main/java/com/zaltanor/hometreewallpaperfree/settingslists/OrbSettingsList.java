/*
 * Integer codes for orb placement: 0 automatic, 1 to 3 fixed positions, 4 hidden.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class OrbSettingsList {
	public static final int AUTO = 0;
	public static final int ZENITH = 1;
	public static final int CENTER = 2;
	public static final int SKYLINE = 3;
	public static final int HIDE = 4;
}
