// Stand-in for the AndEngine game engine (not rebuilt): an entity with a blend function (nothing is drawn).
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public abstract class Shape extends Entity {

	private int mBlendFunctionSource, mBlendFunctionDestination;

	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}
}
