/*
 * Byte codes 0 to 2 for sun, moon and star objects.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class ObjectsDataList {
	public static final byte SUN = 0;
	public static final byte MOON = 1;
	public static final byte STAR = 2;
}
