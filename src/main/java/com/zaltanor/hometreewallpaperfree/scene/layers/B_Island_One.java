/*
 * Builds the island-one layer: a back fog strip, the island chosen in the preferences, optional
 * balloon and boat travellers, and a front fog strip. Children are attached in that order, so that
 * is also their back-to-front drawing order. Balloons and boats each hang under their own engine
 * entity. A repeating timer calls moveBaloons or moveBoat, which picks one character at random and
 * slides the engine across the screen with that character shown. updateState fades the fog,
 * traveller and island colors toward the current preference values.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.Baloons;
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

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class B_Island_One extends Entity {
	
	MainWallpaperService mService;
	float mWideMultiplier;
	BaseIsland mIslandOne;
	int mParallaxFactor = -1;
	
	Entity mBaloonsEngine;
	Baloons[] mBaloons;
	/**
	 * Widest balloon or boat measured so far, shared by both groups. Because balloons are measured
	 * first, the boat path also allows for the widest balloon.
	 */
	float mBoatMaxWidth = 0;
	
	Entity mBoatEngine;
	Boats[] mBoats;
	
	AutoParallaxObject parallaxObject3;
	AutoParallaxObject parallaxObject4;
	
	public B_Island_One(MainWallpaperService pService, Scene pScene, float pWideMultiplier){
		super();
		
		mService = pService;
		mWideMultiplier = pWideMultiplier;

	    ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();
		parallaxObject3 = new AutoParallaxObject(1);
		// The bottom edge of the unscaled texture lands at 79.5% of the service height. The sprite
		// is then scaled up by 1.75.
		Sprite fog = new Sprite(-fogTextureRegion.getWidth()*0.54f, (pService.getHeight()*0.795f)-fogTextureRegion.getHeight(),
				fogTextureRegion, pService.getVertexBufferObjectManager());
		fog.setScale(1.75f);
		parallaxObject3.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-1, 2, 0, fog));
		parallaxObject3.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.375f));
		attachChild(parallaxObject3);
		
		//> Islands
		if(pService.mPreferencesContainer.island_one_type == IslandsList.BIG_TREE){
			// The island class comes from island_one_type. Any value outside these six leaves
			// mIslandOne null, so no island is attached and updateState skips it.
			mIslandOne = new IslandTree(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_one_type == IslandsList.BOOKSHELF){
			mIslandOne = new IslandBookshelf(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_one_type == IslandsList.MOUSE_HOUSE){
			mIslandOne = new IslandMiceHouse(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_one_type == IslandsList.STUMP){
			mIslandOne = new IslandStump(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_one_type == IslandsList.TAVERN){
			mIslandOne = new IslandTavern(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		else if(pService.mPreferencesContainer.island_one_type == IslandsList.TEAPOT){
			mIslandOne = new IslandTeapot(pService, pScene, pService.mPreferencesContainer.island_one_position, 0.8f, pWideMultiplier, 0.6f,
					pService.mPreferencesContainer.island_one_objects_character_one, pService.mPreferencesContainer.island_one_objects_character_two);
		}
		if(mIslandOne != null)
		{
			mIslandOne.addThoughts(pService.mPreferencesContainer.island_one_objects_character_thoughts_frequency);
			attachChild(mIslandOne);
		}
		
		//> Baloons
		ArrayList<EnumCharacters> enumsBaloons = pService.mPreferencesContainer.getActiveBaloons();
		// Balloons are only built when at least one is active. That keeps nextInt in moveBaloons
		// from getting a zero bound. Otherwise mBaloons stays null, and updateState checks for
		// that.
		if(!enumsBaloons.isEmpty()){
			int time = 0;
	        // The timer period is 50 + time: 62, 82 or 102 s for frequencies 0, 1 and 2, or 50 s
	        // for any other value. One balloon pass lasts 12 + 38 + 8 = 58 s.
	        if(pService.mPreferencesContainer.baloon_frequency == 0) time = 10+2;
	        else if(pService.mPreferencesContainer.baloon_frequency == 1) time = 30+2;
	        else if(pService.mPreferencesContainer.baloon_frequency == 2) time = 50+2;
	        
			// mBoatMaxWidth is still 0 at this point, so the engine starts at x = 0 until the
			// first move modifier takes over x.
			mBaloonsEngine = new Entity(-mBoatMaxWidth/2f,
		    		(pService.getHeight()*0.25f)+fogTextureRegion.getHeight()*0.045f);
			mBaloons = new Baloons[enumsBaloons.size()];
			for(int i=0; i<enumsBaloons.size(); i++){
				mBaloons[i] = new Baloons(pService, pScene, enumsBaloons.get(i));
				if(mBoatMaxWidth < mBaloons[i].getWidth()) mBoatMaxWidth = mBaloons[i].getWidth();
				mBaloons[i].setColor(mService.mPreferencesContainer.getIslandColorCorrection(0.6f));
				// Each balloon starts hidden and unloaded. moveBaloons loads only the one it
				// picks, and only for the length of its pass.
				mBaloons[i].setVisible(false);
				mBaloons[i].unload();
				mBaloonsEngine.attachChild(mBaloons[i]);
			}
			attachChild(mBaloonsEngine);
					
			// Starts the first pass at once instead of waiting a whole timer period.
			moveBaloons(mBoatMaxWidth);
			mBaloonsEngine.registerUpdateHandler(new TimerHandler(50+time,true,new ITimerCallback(){
				  @Override
				  public void onTimePassed(final TimerHandler pTimerHandler){
				       moveBaloons(mBoatMaxWidth);
				  }
				 }));
		}
		
		//> Boats
		ArrayList<EnumCharacters> enumsBoats = pService.mPreferencesContainer.getActiveBoats();
		if(!enumsBoats.isEmpty()){
			int time = 0;
	        // The timer period is 60 + time: 70, 90 or 110 s for frequencies 0, 1 and 2, or 60 s
	        // otherwise. One boat pass lasts 1 + 58 + 1 = 60 s.
	        if(pService.mPreferencesContainer.boat_frequency == 0) time = 10;
	        else if(pService.mPreferencesContainer.boat_frequency == 1) time = 30;
	        else if(pService.mPreferencesContainer.boat_frequency == 2) time = 50;

			// If balloons were built, mBoatMaxWidth already holds their widest width here.
			mBoatEngine = new Entity(-mBoatMaxWidth/2f,
		    		(pService.getHeight()*0.8f)+fogTextureRegion.getHeight()*0.045f);
			mBoats = new Boats[enumsBoats.size()];
			for(int i=0; i<enumsBoats.size(); i++){
				mBoats[i] = new Boats(pService, pScene, enumsBoats.get(i));
				if(mBoatMaxWidth < mBoats[i].getWidth()) mBoatMaxWidth = mBoats[i].getWidth();
				mBoats[i].setColor(mService.mPreferencesContainer.getIslandColorCorrection(0.6f));
				mBoats[i].setVisible(false);
				mBoats[i].unload();
				mBoatEngine.attachChild(mBoats[i]);
			}
			attachChild(mBoatEngine);
					
			moveBoat(mBoatMaxWidth);
			mBoatEngine.registerUpdateHandler(new TimerHandler(60+time,true,new ITimerCallback(){
				  @Override
				  public void onTimePassed(final TimerHandler pTimerHandler){
					  moveBoat(mBoatMaxWidth);
				  }
				 }));
		}
		
		// Attached last, so this fog strip is drawn over the island, balloons and boats.
		parallaxObject4 = new AutoParallaxObject(1);
		Sprite fog2 = new Sprite(-fogTextureRegion.getWidth()*0.24f, (pService.getHeight()*0.825f)-fogTextureRegion.getHeight(),
				fogTextureRegion, pService.getVertexBufferObjectManager());
		fog2.setScale(1.75f);
		parallaxObject4.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-4, 2, 0, fog2));
		parallaxObject4.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.45f));
		attachChild(parallaxObject4);
	}
	
	/**
	 * Restarts the balloon cycle: a 12 s wait, a 38 s pass from right to left with one random
	 * balloon shown, then an 8 s wait.
	 */
	private void moveBaloons(float width){
		for(int i=0; i<mBaloons.length; i++)
		{
			// Hides every balloon first, so only the one picked below can be seen during the pass.
			mBaloons[i].setVisible(false);
		}
		// Index in [0, length). The array is never empty here because the constructor only builds
		// it from a non-empty list.
		final int charNumber = new Random().nextInt(mBaloons.length);
		// Clears any pass still running on the engine so two sequences never fight over its x.
		mBaloonsEngine.clearEntityModifiers();
		mBaloonsEngine.registerEntityModifier(
				new SequenceEntityModifier(
						new DelayModifier(12),
						new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener(){
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									mBaloons[charNumber].load();
									mBaloons[charNumber].setVisible(true);
								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									mBaloons[charNumber].unload();
									mBaloons[charNumber].setVisible(false);
								}
							},
							new MoveXModifier(38, (mService.getWidth()*mWideMultiplier)+mBoatMaxWidth/2f, -mBoatMaxWidth/2f)
						),
						new DelayModifier(8)
				));
	}

	/**
	 * Mirrors moveBaloons for boats, with a 1 s wait on each side of a 58 s pass running from left
	 * to right.
	 */
	private void moveBoat(float width){
		for(int i=0; i<mBoats.length; i++)
		{
			mBoats[i].setVisible(false);
		}
		final int charNumber = new Random().nextInt(mBoats.length);
		mBoatEngine.clearEntityModifiers();
		mBoatEngine.registerEntityModifier(
				new SequenceEntityModifier(
						new DelayModifier(1),
						new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener(){
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									mBoats[charNumber].load();
									mBoats[charNumber].setVisible(true);
								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									mBoats[charNumber].unload();
									mBoats[charNumber].setVisible(false);
								}
							},
							new MoveXModifier(58, -mBoatMaxWidth/2f, (mService.getWidth()*mWideMultiplier)+mBoatMaxWidth/2f)
						),
						new DelayModifier(1)
				));
	}
	
	public void updateState(float pTransitionLenght){
		// Both fog fades are cleared before new ones are registered. Each new fade starts from the
		// current color, so a change in the middle of a transition does not jump.
		parallaxObject3.clearEntityModifiers();
		parallaxObject4.clearEntityModifiers();
		parallaxObject3.registerEntityModifier(new ColorModifier(pTransitionLenght, parallaxObject3.getColor(), mService.mPreferencesContainer.getFogColorCorrection(0.375f), EaseCubicInOut.getInstance()));
		parallaxObject4.registerEntityModifier(new ColorModifier(pTransitionLenght, parallaxObject4.getColor(), mService.mPreferencesContainer.getFogColorCorrection(0.45f), EaseCubicInOut.getInstance()));
		
		// The arrays exist only if their lists were non-empty, and the entries are checked one by
		// one as well.
		if(mBaloons != null){
			for(int i=0; i<mBaloons.length; i++)
			{
				if(mBaloons[i] != null){
					// Clears only this character's color fade. The engine entity's move sequence
					// keeps running.
					mBaloons[i].clearEntityModifiers();
					mBaloons[i].registerEntityModifier(new ColorModifier(pTransitionLenght, mBaloons[i].getColor(), mService.mPreferencesContainer.getIslandColorCorrection(0.6f), EaseCubicInOut.getInstance()));
				}
			}
		}
		
		if(mBoats != null){
			for(int i=0; i<mBoats.length; i++)
			{
				if(mBoats[i] != null){
					mBoats[i].clearEntityModifiers();
					mBoats[i].registerEntityModifier(new ColorModifier(pTransitionLenght, mBoats[i].getColor(), mService.mPreferencesContainer.getIslandColorCorrection(0.6f), EaseCubicInOut.getInstance()));
				}
			}
		}
		
		if(mIslandOne != null){
			// The island handles its own color transition with the same duration.
			mIslandOne.updateState(pTransitionLenght);
		}
	}
}
