/*
 * Integer codes for the two orbs: sun 0, moon 1.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class OrbsList {
	public static final int SUN = 0;
	public static final int MOON = 1;
}
