/*
 * Ten character kinds; each ordinal follows the listed order from 0.
 */
package com.zaltanor.hometreewallpaperfree.settingslists;

public enum EnumCharacters {
	BAT_BLACK, BAT_GRAY, CAT, DOG, ELF, GIRL, HEDGEHOG, MOUSE, PANDA, RABBIT
}
