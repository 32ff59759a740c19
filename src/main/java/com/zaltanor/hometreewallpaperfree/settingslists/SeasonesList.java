/*
 * Integer season codes: 0 and 1 automatic for north or south, 2 to 5 fixed seasons.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class SeasonesList {
	public static final int AUTO_NORTH = 0;
	public static final int AUTO_SOUTH = 1;
	public static final int WINTER = 2;
	public static final int SPRING = 3;
	public static final int SUMMER = 4;
	public static final int AUTUMN = 5;
}
