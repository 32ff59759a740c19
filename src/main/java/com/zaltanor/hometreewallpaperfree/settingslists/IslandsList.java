/*
 * Byte codes 0 to 5, one per island kind, kept as byte rather than int.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public class IslandsList {
	public static final byte BIG_TREE = 0;
	public static final byte TAVERN = 1;
	public static final byte MOUSE_HOUSE = 2;
	public static final byte STUMP = 3;
	public static final byte BOOKSHELF = 4;
	public static final byte TEAPOT = 5;
}
