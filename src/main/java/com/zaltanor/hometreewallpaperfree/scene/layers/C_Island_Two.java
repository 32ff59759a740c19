/*
 * Builds the island-two layer: the island chosen in the preferences, then a front fog strip
 * attached after it, so the fog is drawn over the island. It also creates a rabbit character and
 * gives it a looping horizontal move. updateState fades the fog toward the current fog color
 * correction and passes the same duration to the island.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.BaseIsland;
import com.zaltanor.hometreewallpaperfree.scene.obj.Boats;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandBookshelf;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandMiceHouse;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandStump;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTavern;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTeapot;
import com.zaltanor.hometreewallpaperfree.scene.obj.IslandTree;
import com.zaltanor.hometreewallpaperfree.settingslists.EnumCharacters;
import com.zaltanor.hometreewallpaperfree.settingslists.IslandsList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class C_Island_Two extends Entity {
	
	MainWallpaperService mService;
	BaseIsland mIslandTwo;
	int mParallaxFactor = -1;
	
	/**
	 * Rabbit character created from the boat class. Its own looping modifier sets its motion.
	 */
	Boats mFloatingChar;
	
	AutoParallaxObject parallaxObject5;
	
	public C_Island_Two(MainWallpaperService pService, Scene pScene, float pWideMultiplier){
		super();
		
		mService = pService;
		
		//> Islands
		if(pService.mPreferencesContainer.island_two_type == IslandsList.BIG_TREE){
			// The island class comes from island_two_type. Any value outside these six leaves
			// mIslandTwo null, so nothing is attached and updateState skips the island.
			mIslandTwo = new IslandTree(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_two_type == IslandsList.BOOKSHELF){
			mIslandTwo = new IslandBookshelf(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_two_type == IslandsList.MOUSE_HOUSE){
			mIslandTwo = new IslandMiceHouse(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_two_type == IslandsList.STUMP){
			mIslandTwo = new IslandStump(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_two_type == IslandsList.TAVERN){
			mIslandTwo = new IslandTavern(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_two_type == IslandsList.TEAPOT){
			mIslandTwo = new IslandTeapot(pService, pScene, pService.mPreferencesContainer.island_two_position, 0.825f, pWideMultiplier, 0.7f,
					pService.mPreferencesContainer.island_two_objects_character_one, pService.mPreferencesContainer.island_two_objects_character_two);
		}
		if(mIslandTwo != null)
		{
			// Thoughts are added before attaching, using this island's own frequency preference.
			mIslandTwo.addThoughts(pService.mPreferencesContainer.island_two_objects_character_thoughts_frequency);
			attachChild(mIslandTwo);
		}
		
	    ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();
		
	    mFloatingChar = new Boats(pService, pScene, EnumCharacters.RABBIT);
		// Starts at the right edge, about 82.5% down the screen, before the first move begins.
		mFloatingChar.setPosition(pService.getWidth(),
	    		(pService.getHeight()*0.825f)+fogTextureRegion.getHeight()*0.05f);
		// Each loop waits 4 s, then moves over 40 s from 1.3 times the wide width to one rabbit
		// width off the left edge. The loop repeats with no end, so one cycle is 44 s; e.g. width
		// 720 and multiplier 2 give x from 1872 to -mWidth.
		mFloatingChar.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new DelayModifier(4),
				new MoveXModifier(40, pService.getWidth()*pWideMultiplier*1.3f, -mFloatingChar.mWidth)
				)));
	    
		parallaxObject5 = new AutoParallaxObject(1);
		// The bottom edge of the unscaled texture sits at 85% of the service height, lower than
		// the island-one fog strips. It is then scaled by 2.25.
		Sprite fog2 = new Sprite(-fogTextureRegion.getWidth()*0.4f, (pService.getHeight()*0.85f)-fogTextureRegion.getHeight(),
				fogTextureRegion, pService.getVertexBufferObjectManager());
		fog2.setScale(2.25f);
		parallaxObject5.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-7, 2.2f, 0, fog2));
		parallaxObject5.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.55f));
		attachChild(parallaxObject5);
	}
	 
	public void updateState(float pTransitionLenght){
		// Clearing first replaces any fade still running, and the new fade starts from the current
		// color with cubic in-out easing.
		parallaxObject5.clearEntityModifiers();
		parallaxObject5.registerEntityModifier(new ColorModifier(pTransitionLenght, parallaxObject5.getColor(), mService.mPreferencesContainer.getFogColorCorrection(0.55f), EaseCubicInOut.getInstance()));
		
		if(mIslandTwo != null){
			mIslandTwo.updateState(pTransitionLenght);
		}
	}
}
