// Stand-in for the AndEngine game engine (not rebuilt): a modifier of an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	/** A copy that runs by itself from the start, without the listeners; a kind that has none throws. */
	public default IEntityModifier deepCopy() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no copy in this stand-in");
	}

	public static interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
