// Stand-in for the AndEngine game engine (not rebuilt): a change of an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {

	public boolean isFinished();

	public float getDuration();

	/** Advances by up to the given seconds and returns the seconds used (less only when it finishes). */
	public float onUpdate(float pSecondsElapsed, T pItem);

	/** Makes it start again from the beginning on its next update. */
	public void reset();

	public String getModifierInternalName();

	public void setModifierInternalName(String pName);

	public void addModifierListener(IModifierListener<T> pListener);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
