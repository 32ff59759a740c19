/*
 * Builds a live-wallpaper scene of eight stacked layers that scroll at different speeds, giving a
 * parallax effect as the home-screen offset changes. The constructor scales each layer's
 * multiplier for the orientation, sizes and places the layers, and covers them with a black
 * rectangle that fades out. offsetSwitch only stores a target offset, and onManagedUpdate eases
 * the current offset toward it each frame. onManagedUpdate also asks the preferences container for
 * the time of day about once a second and, when it changes, passes the transition length to every
 * layer's updateState.
 */
package com.zaltanor.hometreewallpaperfree.scene;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.layers.A_Background;
import com.zaltanor.hometreewallpaperfree.scene.layers.A_BackgroundFog1;
import com.zaltanor.hometreewallpaperfree.scene.layers.A_BackgroundFog2;
import com.zaltanor.hometreewallpaperfree.scene.layers.B_Island_One;
import com.zaltanor.hometreewallpaperfree.scene.layers.C_Island_Two;
import com.zaltanor.hometreewallpaperfree.scene.layers.D_Island_Three;
import com.zaltanor.hometreewallpaperfree.scene.layers.E_Water_Fog_One;
import com.zaltanor.hometreewallpaperfree.scene.layers.F_Water_Fog_Two;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class WallpaperScene extends Scene {
	/**
	 * Seconds left before the next time-of-day check. It starts at 0, so the first update performs
	 * a check at once.
	 */
	float mTransitionDelay;
	
	/**
	 * Fraction of screen width that each layer slides across the full offset range. Deeper layers
	 * have smaller values and so move less.
	 */
	float mBackgroundWideMultiplier=0.05f;
	float mBackgroundFog1WideMultiplier=0.25f;
	float mBackgroundFog2WideMultiplier=0.4f;
	
	float mIslandOneWideMultiplier=0.5f;
	float mIslandTwoWideMultiplier=0.575f;
	float mIslandThreeWideMultiplier=0.65f;
	
	float mWaterFogOneWideMultiplier=0.7f;
	float mWaterFogTwoWideMultiplier=0.75f;

	/**
	 * mTargetOffset is where scrolling should end and mCurrentOffset is the eased value the layers
	 * are drawn at.
	 */
	float mTargetOffset;
	float mCurrentOffset;
	
	MainWallpaperService mService;
	
	A_Background mBackground;
	
	A_BackgroundFog1 mBackgroundFog1;
	A_BackgroundFog2 mBackgroundFog2;
	
	B_Island_One mIslandOne;
	C_Island_Two mIslandTwo;
	D_Island_Three mIslandThree;
	
	E_Water_Fog_One mWaterFogOne;
	F_Water_Fog_Two mWaterFogTwo;

    final Rectangle rectangle; 
    
	public WallpaperScene(final MainWallpaperService pService,final float pxOffset){		
		mService = pService;
		
		// Landscape cuts the parallax to a quarter and portrait raises it by 30%. For example,
		// island one in portrait is 0.5 × 1.3 = 0.65.
		if (pService.isLandscape()){
			mBackgroundWideMultiplier*=0.25f;
			mBackgroundFog1WideMultiplier*=0.25f;
			mBackgroundFog2WideMultiplier*=0.25f;
		
			mIslandOneWideMultiplier*=0.25f;
			mIslandTwoWideMultiplier*=0.25f;
			mIslandThreeWideMultiplier*=0.25f;
		
			mWaterFogOneWideMultiplier*=0.25f;
			mWaterFogTwoWideMultiplier*=0.25f;
		}else{
			mBackgroundWideMultiplier*=1.3f;
			mBackgroundFog1WideMultiplier*=1.3f;
			mBackgroundFog2WideMultiplier*=1.3f;
		
			mIslandOneWideMultiplier*=1.3f;
			mIslandTwoWideMultiplier*=1.3f;
			mIslandThreeWideMultiplier*=1.3f;
		
			mWaterFogOneWideMultiplier*=1.3f;
			mWaterFogTwoWideMultiplier*=1.3f;	
		}

		// Each layer is made 1 + multiplier screen widths wide, so a shift of up to multiplier ×
		// width never uncovers an edge.
		mBackground = new A_Background(pService,this,1.0f+mBackgroundWideMultiplier);
		
		mBackgroundFog1 = new A_BackgroundFog1(pService,this,1.0f+mBackgroundFog1WideMultiplier);
		mBackgroundFog2 = new A_BackgroundFog2(pService,this,1.0f+mBackgroundFog2WideMultiplier);
		
		mIslandOne = new B_Island_One(pService,this,1.0f+mIslandOneWideMultiplier);
		mIslandTwo = new C_Island_Two(pService,this,1.0f+mIslandTwoWideMultiplier);
		mIslandThree = new D_Island_Three(pService,this,1.0f+mIslandThreeWideMultiplier);
		
		mWaterFogOne = new E_Water_Fog_One(pService,this,1.0f+mWaterFogOneWideMultiplier);
		mWaterFogTwo = new F_Water_Fog_Two(pService,this,1.0f+mWaterFogTwoWideMultiplier);
		
		// Attach order is draw order: background first, water fog in front.
		this.attachChild(mBackground);
		this.attachChild(mBackgroundFog1);
		this.attachChild(mBackgroundFog2);
		
		this.attachChild(mIslandOne);
		this.attachChild(mIslandTwo);
		this.attachChild(mIslandThree);
		
		this.attachChild(mWaterFogOne);
		this.attachChild(mWaterFogTwo);
		
		// Places each layer at x = -width × offset × multiplier straight away, with no easing. For
		// example, width 480, offset 1 and multiplier 0.65 give x = -312.
		mCurrentOffset = mTargetOffset = pxOffset;
		mBackground.setX(mService.getWidth()*pxOffset*-mBackgroundWideMultiplier);
		mBackgroundFog1.setX(mService.getWidth()*pxOffset*-mBackgroundFog1WideMultiplier);
		mBackgroundFog2.setX(mService.getWidth()*pxOffset*-mBackgroundFog2WideMultiplier);
		
		mIslandOne.setX(mService.getWidth()*pxOffset*-mIslandOneWideMultiplier);
		mIslandTwo.setX(mService.getWidth()*pxOffset*-mIslandTwoWideMultiplier);
		mIslandThree.setX(mService.getWidth()*pxOffset*-mIslandThreeWideMultiplier);
		
		mWaterFogOne.setX(mService.getWidth()*pxOffset*-mWaterFogOneWideMultiplier);
		mWaterFogTwo.setX(mService.getWidth()*pxOffset*-mWaterFogTwoWideMultiplier);
						
		rectangle = new Rectangle(0, 0, mService.getWidth(), mService.getHeight(), pService.getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0, 1);
        // Attached after all layers, so it is drawn over them until the fade ends.
        super.attachChild(rectangle);
        fadeOut(0.1f);
				
		pService.getEngine().registerUpdateHandler(new FPSLogger(10.0f));
		
	}
	    /**
	     * Resets the cover to opaque, then waits pDelay seconds and fades alpha from 1 to 0 over
	     * one second with a strong ease-out.
	     */
	    public void fadeOut(float pDelay) {
           rectangle.setAlpha(1);
           rectangle.setVisible(true);
           SequenceEntityModifier eModFade = new SequenceEntityModifier(        		  
                  new IEntityModifier.IEntityModifierListener() {        		  
           @Override
           public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
           }
           @Override
           public void onModifierFinished(IModifier<IEntity> pEntityModifier,IEntity pEntity) {
        	   // Hiding is posted to the update thread so that the visibility change happens
        	   // between frames.
        	   mService.getEngine().runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						rectangle.setVisible(false);		 
					}
				});   
	            }
               },
               new DelayModifier(pDelay),
               new AlphaModifier(1, 1.0f , 0,EaseStrongOut.getInstance()));
           rectangle.registerEntityModifier(eModFade);
           }
	    
	    @Override
	    protected void onManagedUpdate(float pSecondsElapsed) {
	    super.onManagedUpdate(pSecondsElapsed);

	    mTransitionDelay -= pSecondsElapsed;
	     // If the time of day has changed, the next check waits for the whole transition length;
	     // otherwise it is retried after one second.
	     if (mTransitionDelay<=0f){
		   int previousDayTime=mService.mPreferencesContainer.daytime_list;
		   mService.mPreferencesContainer.calcCurrentDayTime();
		   if (previousDayTime!=mService.mPreferencesContainer.daytime_list){
		   
		    mTransitionDelay = mService.mPreferencesContainer.transition_speed_list;
		   
		    updateSceneState(mTransitionDelay);
		   
		   }else{
			    mTransitionDelay = 1f;
		   }
	      }


		// Each frame moves the current offset by a fraction step of the remaining gap, so motion
		// is fast at first and then slows. At 30 fps, step ≈ 0.133, so a 0.5 gap shrinks by about
		// 0.067.
		float step = pSecondsElapsed*4f;
		boolean updateOffset = false;
		if (this.mCurrentOffset > this.mTargetOffset) {
			float diff = this.mCurrentOffset - this.mTargetOffset;
			this.mCurrentOffset -= diff * step;
			// Snaps to the target once the gap drops below step/100 (≈0.0013 at 30 fps), so the
			// easing ends instead of creeping forever.
			if (this.mCurrentOffset - this.mTargetOffset < step / 100f) {
				this.mCurrentOffset = this.mTargetOffset;
			}
			updateOffset = true;
		} else if (this.mCurrentOffset < this.mTargetOffset) {
			float diff = this.mTargetOffset - this.mCurrentOffset;
			this.mCurrentOffset += diff * step;
			if (this.mTargetOffset - this.mCurrentOffset < step / 100f) {
				this.mCurrentOffset = this.mTargetOffset;
			}
			updateOffset = true;
		}

		// Layers are repositioned only while the offset is still moving.
		if (updateOffset == true) {
			
			// These spacing terms are always 0, so the islands use the same formula as the other
			// layers.
			float IslandSpace1 = 0;
			float IslandSpace2 = 0;
			float IslandSpace3 = 0;
			
			mBackground.setX(mService.getWidth()*mCurrentOffset*-mBackgroundWideMultiplier);
			mBackgroundFog1.setX(mService.getWidth()*mCurrentOffset*-mBackgroundFog1WideMultiplier);
			mBackgroundFog2.setX(mService.getWidth()*mCurrentOffset*-mBackgroundFog2WideMultiplier);
			
			mIslandOne.setX(mService.getWidth()*mCurrentOffset*-mIslandOneWideMultiplier+IslandSpace1);
			mIslandTwo.setX(mService.getWidth()*mCurrentOffset*-mIslandTwoWideMultiplier+IslandSpace2);
			mIslandThree.setX(mService.getWidth()*mCurrentOffset*-mIslandThreeWideMultiplier+IslandSpace3);
			
			mWaterFogOne.setX(mService.getWidth()*mCurrentOffset*-mWaterFogOneWideMultiplier);
			mWaterFogTwo.setX(mService.getWidth()*mCurrentOffset*-mWaterFogTwoWideMultiplier);
		}

	}
    
	    /**
	     * Passes the same transition length to all eight layers, so their time-of-day changes run
	     * together.
	     */
	    public void updateSceneState(final float pTransitionLenght){
		    mBackground.updateState(pTransitionLenght);
		    mBackgroundFog1.updateState(pTransitionLenght);
		    mBackgroundFog2.updateState(pTransitionLenght);
		    mIslandOne.updateState(pTransitionLenght);
		    mIslandTwo.updateState(pTransitionLenght);
		    mIslandThree.updateState(pTransitionLenght);
		    mWaterFogOne.updateState(pTransitionLenght);
		    mWaterFogTwo.updateState(pTransitionLenght);
	    }
	    
	    public void offsetSwitch(final float offset){
	    	// In preview the scene stays at offset 0.5 whatever offset is passed in.
	    	if (mService.isPreview()){
	    		mTargetOffset = 0.5f;
	    	}else{
	    		mTargetOffset = offset;
	    	}
	    }


}
