// Stand-in for the AndEngine game engine (not rebuilt): a modifier of an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public static interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
