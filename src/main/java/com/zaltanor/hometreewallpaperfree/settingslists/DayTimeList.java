/*
 * Integer codes for a time-of-day setting: 0 automatic, 1 to 5 fixed phases.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class DayTimeList {
	public static final int AUTO = 0;
	public static final int MORNING = 1;
	public static final int DAY = 2;
	public static final int EVENING = 3;
	public static final int TWILIGHT = 4;
	public static final int NIGHT = 5;
}
