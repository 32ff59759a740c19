/*
 * Builds a tappable cartoon star for an AndEngine scene out of three sprites: a glow sprite
 * attached to this entity, with base and border sprites as its children so they follow its scale
 * and rotation. The tint comes from getRandomColorNumber, which picks an index among the colors
 * enabled in the service preferences, and getColorFromList, which maps that index to an RGB
 * triple. A touch, an optional repeating timer, or a call to groupBlink each clear the running
 * modifiers and start a new scale-and-spin animation; the touch and group paths also fade glow and
 * base to a new color. Most getters and setters delegate to the glow sprite, so position, size,
 * rotation and color refer to it rather than to this entity.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

import android.opengl.GLES20;

public class StarCartoonBlink extends Entity {
	String TAG = "StarObject";
	Random randomSrc = new Random();
	
	/**
	 * While true, the next getRandomColorNumber call may pick any enabled color; that call clears
	 * it, so later picks leave out the previous colorNumber until groupBlink sets it again.
	 */
	boolean firstColorSet = true;
	
	/**
	 * Index of the last picked color, which the next pick avoids when more than one color is
	 * enabled.
	 */
	int colorNumber;
	/**
	 * Candidate count of the last pick, after the previous color is left out.
	 */
	int colorQuantity;
	
	/**
	 * RGB triples that getColorFromList returns for indices 0 to 5, in declaration order.
	 */
	float[] orangeColor = {1.0f, 0.65f, 0.25f};
	float[] yellowColor = {1.0f, 0.85f, 0.35f};
	float[] blueColor = {0.7f, 0.8f, 1.0f};
	float[] purpleColor = {1.0f, 0.5f, 0.7f};
	float[] whiteColor = {1.0f, 1.0f, 0.9f};
	float[] greenColor = {0.7f, 1.0f, 0.7f};
	
	/**
	 * nextInt(100) times nextFloat lies in [0, 99), so the autoblink period xPeriod + 28 falls
	 * between 28 and 127 seconds.
	 */
	float xPeriod = randomSrc.nextInt(100) * randomSrc.nextFloat();
	
	MainWallpaperService mService;
	
	float starScale;
	
	Sprite mSpriteBase;
	Sprite mSpriteBorder;
	Sprite mSpriteGlow;
	
	float newStarRedColor;
	float newStarGreenColor;
	float newStarBlueColor;
 
    public StarCartoonBlink(MainWallpaperService pService, Scene pScene, float pX, float pY, float pStarScale) {
        super();
        setPosition(pX, pY);
        mService = pService;
        starScale = pStarScale;
        
        // Adds 0 to 29 hundredths to the requested scale: pStarScale 0.5 with a roll of 20 gives
        // (50 + 20) / 100 = 0.7.
        boolean randScale = true;
		if (randScale){
			int randScaleValue = randomSrc.nextInt(30);
			starScale = (pStarScale * 100 + randScaleValue) / 100;
		}
		
		ITextureRegion mStarsBaseTextureRegion = pService.mTexturesLoader.mTexturesBackground.getStarsBaseTextureRegion();
		ITextureRegion mStarsBorderTextureRegion = pService.mTexturesLoader.mTexturesBackground.getStarsBorderTextureRegion();
		ITextureRegion mStarsGlowTextureRegion = pService.mTexturesLoader.mTexturesBackground.getStarsGlowTextureRegion();
		
		mSpriteBase = new Sprite(0, 0, mStarsBaseTextureRegion, pService.getVertexBufferObjectManager());
		mSpriteBorder = new Sprite(0, 0, mStarsBorderTextureRegion, pService.getVertexBufferObjectManager());
		mSpriteBorder.setAlpha(0.9f);
		
		// Inside this subclass, setScale, getWidth, getRed and registerEntityModifier act on the
		// glow sprite itself.
		mSpriteGlow = new Sprite(0, 0, mStarsGlowTextureRegion, pService.getVertexBufferObjectManager()) {
			@Override
	    	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	    			float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	// On press, the glow grows from starScale to 1.5 times over 1 second and shrinks back
	    	// over 2 with elastic easing, spins a full turn over 3 seconds, and after a 2 second
	    	// delay fades glow and base to the new color over 1 second.
	    	if (pSceneTouchEvent.isActionDown()) {
	    		
	    		float[] currentColor = getColorFromList(getRandomColorNumber(pService.mPreferencesContainer.objects_sky_star_colors));
	    		newStarRedColor = currentColor[0];
				newStarGreenColor = currentColor[1];
				newStarBlueColor = currentColor[2];
	    		
	    		setScale(starScale);
				setScaleCenter((getWidth() / 2), (getHeight() / 2));
				
				SequenceEntityModifier eModScale =
        				new SequenceEntityModifier(new ScaleModifier(1,starScale,starScale*1.50f, starScale, starScale*1.50f, EaseElasticOut.getInstance()),new ScaleModifier(2,starScale*1.50f,starScale, starScale*1.50f, starScale, EaseElasticOut.getInstance()));
                SequenceEntityModifier eModRotation =
                		new SequenceEntityModifier(new RotationModifier(3,0,360,EaseCubicOut.getInstance()));
                SequenceEntityModifier eModColor =
	    				new SequenceEntityModifier(new DelayModifier(2),new ColorModifier(1, getRed(), newStarRedColor, getGreen(), newStarGreenColor, getBlue(), newStarBlueColor));

                // Clearing first stops a second tap from stacking a new animation on one still
                // running.
                clearEntityModifiers();
	    		
	    		registerEntityModifier(eModScale);
	    		registerEntityModifier(eModRotation);
	    		registerEntityModifier(eModColor);
	    		
	    		mSpriteBase.clearEntityModifiers();
	    		// The base gets its own copy so each entity advances a separate modifier.
	    		mSpriteBase.registerEntityModifier(eModColor.deepCopy());
	    	}
			// Returns true for every touch event on the glow, not only presses, so all of them
			// count as handled.
			return true;
			}
		};
		
		if (pService.mPreferencesContainer.sky_stars_autoblink){
			// random timer trigger
			mSpriteGlow.registerUpdateHandler(new TimerHandler(xPeriod + 28, true, new ITimerCallback(){
				   public void onTimePassed(final TimerHandler pTimerHandler){
					   mSpriteGlow.clearEntityModifiers();
					   mSpriteBase.clearEntityModifiers();
					   autoBlink(mSpriteGlow);
					   
					   Random randomBlinkSrc = new Random();
					   xPeriod = randomBlinkSrc.nextInt(100) * randomBlinkSrc.nextFloat();

	        	   	}
	        	  }));
			}
		
		// getWidth and getHeight here return the glow's size, so the pivot is the glow's centre.
		mSpriteGlow.setScaleCenter((getWidth() / 2), (getHeight() / 2));
		mSpriteGlow.setScale(starScale);
		
		boolean randRotation = true;
		if (randRotation){
			// Starting tilt of 0 to 89 degrees.
			int rotationValue = randomSrc.nextInt(90);
			mSpriteGlow.setRotation(rotationValue);
		}
		
		/**
		 * COLOR CHECK AND SETTING
		 **/
		float[] currentColor = getColorFromList(getRandomColorNumber(pService.mPreferencesContainer.objects_sky_star_colors));
		newStarRedColor = currentColor[0];
		newStarGreenColor = currentColor[1];
		newStarBlueColor = currentColor[2];
		
		// Only base and glow are tinted; the border keeps its texture colors at alpha 0.9.
		this.mSpriteBase.setColor(newStarRedColor, newStarGreenColor, newStarBlueColor);
		this.mSpriteGlow.setColor(newStarRedColor, newStarGreenColor, newStarBlueColor);
		
        attachChild(mSpriteGlow);
        
        // Registering with the scene is what makes onAreaTouched fire.
        pScene.registerTouchArea(mSpriteGlow);
        
        // As children of the glow, base and border share its position, scale and rotation, so
        // animating the glow moves the whole star.
        mSpriteGlow.attachChild(mSpriteBase);
        mSpriteGlow.attachChild(mSpriteBorder);
    }
    
    public void groupBlink(){
    	
    	// Lets the pick below choose any enabled color, including the current one.
    	firstColorSet = true;
		
    	float[] currentColor = getColorFromList(getRandomColorNumber(mService.mPreferencesContainer.objects_sky_star_colors));
		newStarRedColor = currentColor[0];
		newStarGreenColor = currentColor[1];
		newStarBlueColor = currentColor[2];
		
		// randomScale lies in [1, 1.5): a nextFloat of 0.4 gives a peak of 1.2 times starScale.
		float randomScale = 1 + (randomSrc.nextFloat() / 2);
		
		mSpriteGlow.setScale(starScale);
		mSpriteGlow.setScaleCenter((getWidth() / 2), (getHeight() / 2));
		
		SequenceEntityModifier eModScale =
				new SequenceEntityModifier(new ScaleModifier(1,starScale,starScale*randomScale, starScale, starScale*randomScale, EaseElasticOut.getInstance()),new ScaleModifier(2,starScale*randomScale,starScale, starScale*randomScale, starScale, EaseElasticOut.getInstance()));
                SequenceEntityModifier eModRotation =
                		new SequenceEntityModifier(new RotationModifier(3,0,360,EaseCubicOut.getInstance()));
                // Unlike the touch path, the fade starts at once, from the glow's present color.
                SequenceEntityModifier eModColor =
	    				new SequenceEntityModifier(new ColorModifier(1, mSpriteGlow.getRed(), newStarRedColor, mSpriteGlow.getGreen(), newStarGreenColor, mSpriteGlow.getBlue(), newStarBlueColor));

		mSpriteGlow.clearEntityModifiers();
		mSpriteBase.clearEntityModifiers();
		mSpriteGlow.registerEntityModifier(eModScale);
		mSpriteGlow.registerEntityModifier(eModRotation);
		mSpriteGlow.registerEntityModifier(eModColor);
		mSpriteBase.registerEntityModifier(eModColor.deepCopy());
    }
    
    /**
     * Pulses up to 1.3 times in 0.2 seconds and back in 1 second, while turning half a turn over 3
     * to 6 seconds; it leaves existing modifiers alone, so the timer callback clears them first.
     */
    public void autoBlink(Entity entity){
    	entity.setScale(starScale);
    	// The pivot uses the glow's size whatever entity is passed.
    	entity.setScaleCenter((getWidth() / 2), (getHeight() / 2));
		SequenceEntityModifier eModScale =
				new SequenceEntityModifier(new ScaleModifier(0.2f,starScale,starScale*1.30f, starScale, starScale*1.30f, EaseElasticOut.getInstance()),new ScaleModifier(1,starScale*1.30f,starScale, starScale*1.30f, starScale, EaseElasticOut.getInstance()));
                SequenceEntityModifier eModRotation =
                		new SequenceEntityModifier(new RotationModifier((float)randomSrc.nextInt(4) + 3,0,180,EaseCubicOut.getInstance()));

		entity.registerEntityModifier(eModScale);
		entity.registerEntityModifier(eModRotation);
    }
    
    
    /**
     * Counts enabled flags, builds an array of candidate indices and picks one at random, storing
     * it in colorNumber; for flags {true, false, true, true} with a previous pick of 2, the
     * candidates are {0, 3}.
     */
    public int getRandomColorNumber(boolean[] starColorList){
    	colorQuantity = 0;
    	
		int i = 0;
		
		for (i = 0; i < starColorList.length; i++){
			if (starColorList[i]){
				colorQuantity++;
			}
		}
		
		// get random star color number from the list if its true
		if (colorQuantity > 0){
			int[] colorListArray;
			if (firstColorSet){
				colorListArray = new int[colorQuantity];
				int n = 0;
				for (i = 0; i < starColorList.length; i++){
					if (starColorList[i]){
						colorListArray[n] = i;
						n++;
					}
				}
				firstColorSet = false;
			}else{
				if (colorQuantity > 1){
					// The count drops only when the previous color is still enabled, because only
					// then does the loop below skip an index; this keeps the count equal to the
					// number of entries filled.
					if (starColorList[colorNumber]) colorQuantity--;
					colorListArray = new int[colorQuantity];
					int n = 0;
					for (i = 0; i < starColorList.length; i++){
						if (starColorList[i] && i != colorNumber){
							colorListArray[n] = i;
							n++;
						}
					}
				}else{
					// With one enabled color the previous pick is not excluded, so the same color
					// repeats.
					colorListArray = new int[1];
					for (i = 0; i < starColorList.length; i++){
						if (starColorList[i]){
							colorListArray[0] = i;
						}
					}
				}
			}
		
            Random randomSrcColor = new Random();
            // In every branch the array length equals colorQuantity, so this index stays in range.
            colorNumber = (colorListArray[randomSrcColor.nextInt(colorQuantity)]);
		}else{
			// set white star if no color is enabled
			colorNumber = 4;
		}
			
		return colorNumber;
    }
    
    /**
     * Maps 0 to 5 onto the six triples; any other index yields white.
     */
    private float[] getColorFromList(int colorNumber){
    	return (colorNumber == 0) ? orangeColor :
    		(colorNumber == 1) ? yellowColor :
    			(colorNumber == 2) ? blueColor : 
    				(colorNumber == 3) ? purpleColor : 
    					(colorNumber == 4) ? whiteColor : 
    						(colorNumber == 5) ? greenColor : whiteColor;
    }
    
    /**
     * Components come out in [0.2, 1.2) for the base and [0.3, 1.3) for the glow, so the glow is a
     * little lighter.
     */
    public void setRandomColor(){
    	Random randomSrcColor = new Random();
    	float colorR = randomSrcColor.nextFloat();
    	float colorG = randomSrcColor.nextFloat();
    	float colorB = randomSrcColor.nextFloat();
    	
    	mSpriteBase.setColor(colorR + 0.2f, colorG + 0.2f, colorB + 0.2f );
		mSpriteGlow.setColor(colorR + 0.3f, colorG + 0.3f, colorB + 0.3f );
    }
    
    /**
     * Swaps the glow for a plain sprite at the same scene position, found by converting the glow's
     * local coordinates.
     */
    public void overrideTexture(TextureRegion mTextureRegion, Scene mScene){
    	final float[] scenePosition = convertLocalToSceneCoordinates(mSpriteGlow.getX(), mSpriteGlow.getY());
    	float xPosition = scenePosition[0];
    	float yPosition = scenePosition[1];
    	
    	mScene.unregisterTouchArea(mSpriteGlow);
    	mSpriteGlow.detachSelf();
    	// The new sprite has no touch handler, no blink timer and no base or border children,
    	// which leave the scene along with the old glow.
    	mSpriteGlow = new Sprite(xPosition, yPosition, mTextureRegion, mService.getVertexBufferObjectManager());
    	// Attached to the scene rather than to this entity, so later moves of this entity no
    	// longer carry it.
    	mScene.attachChild(mSpriteGlow);
    }
    
    public int getColorQuantity(){
    	return colorQuantity;
    }
    
    public int getColorNumber(){
    	return colorNumber;
    }
    
    
    /**
     * Sets standard alpha blending on all three sprites; the glow is drawn 0.3 fainter, so an
     * alpha of 1.0 gives the glow 0.7.
     */
    public void setAlpha(float pAlpha){
    	mSpriteBase.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	mSpriteBorder.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	mSpriteGlow.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	mSpriteBase.setAlpha(pAlpha);
    	mSpriteBorder.setAlpha(pAlpha);
    	mSpriteGlow.setAlpha(pAlpha - 0.3f);
    }
    
    public void setRotation(float rotation){
    	mSpriteGlow.setRotation(rotation);
    }
    
    public void setColor(float pRed, float pGreen, float pBlue){
    	mSpriteGlow.setColor(pRed, pGreen, pBlue);
    }
    
    /**
     * Takes coordinates as fractions of the camera size: 0.25 with a width of 800 places the glow
     * at x 200, relative to this entity.
     */
    public void setPosition(float pX, float pY, float cameraWidth, float cameraHeight){
    	mSpriteGlow.setPosition(pX * cameraWidth, pY * cameraHeight);
    }
    
    public float getPositionX(){
    	return mSpriteGlow.getX();
    }
    
    public float getPositionY(){
    	return mSpriteGlow.getY();
    }
    
    public float getRotation(){
    	return mSpriteGlow.getRotation();
    }

    public float getWidth(){
    	return mSpriteGlow.getWidth();
    }
    
    /**
     * Returns the glow's width, the same value as getWidth.
     */
    public float getBaseWidth(){
    	return mSpriteGlow.getWidth();
    }

    public float getHeight(){
    	return mSpriteGlow.getHeight();
    }
    
    /**
     * Returns the glow's height, the same value as getHeight.
     */
    public float getBaseHeight(){
    	return mSpriteGlow.getHeight();
    }
}
