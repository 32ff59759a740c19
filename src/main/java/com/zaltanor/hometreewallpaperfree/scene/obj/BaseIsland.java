/*
 * Abstract base for island scene entities that holds the wallpaper service, a width multiplier,
 * size fields and a shared Random for subclasses. Each subclass implements addThoughts and
 * updateState.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import java.util.Random;

import org.andengine.entity.Entity;

public abstract class BaseIsland extends Entity {

	public MainWallpaperService mService ;
	
	public float mWideMultiplier;

	public float mWidth;

	public float mHeight;

	protected Random random = new Random();

	public BaseIsland(MainWallpaperService pWallpaperService, float pWideMultiplier) {

		mService = pWallpaperService;
		
		mWideMultiplier = pWideMultiplier;
	}
	

	public abstract void addThoughts(int pMode);

	public abstract void updateState(float pSecondsElapsed);


}
