/*
 * Draws a star as a scene entity that wraps one sprite, gives it a random scale, rotation and
 * tint, and animates it with scale, rotation and color modifiers. A touch on the sprite plays a
 * short pop and fades to a new color. groupBlink plays a slower pop for outside callers, and an
 * optional repeating timer calls autoBlink, which pulses and turns the star without changing its
 * color. Colors come from getRandomColorNumber, which picks among the entries enabled in a boolean
 * preference array and keeps the last pick in colorNumber so it can avoid repeating it;
 * getColorFromList then turns that index into an RGB triple.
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
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class StarDotBlink extends Entity{
	
	String TAG = "StarObject";
	
	Random randomSrc = new Random();
	
	boolean firstColorSet = true;
	int colorNumber;
	int colorQuantity;
	float[]orangeColor = new float[]{1f,0.65f,0.25f};
	float[]yellowColor = new float[]{1f,0.85f,0.35f};
	float[]blueColor = new float[]{0.7f,0.8f,1f};
	float[]purpleColor = new float[]{1f,0.5f,0.7f};
	float[]whiteColor = new float[]{1f,1f,0.9f};
	float[]greenColor = new float[]{0.7f,1f,0.7f};
	
	/**
	 * An int from 0 to 99 times a float in [0,1), so a value in [0, 99); it becomes extra seconds
	 * on the auto-blink interval.
	 */
	float xPeriod = (randomSrc.nextInt(100) *  randomSrc.nextFloat());
	
	MainWallpaperService mService;
	
	float starScale;
	Sprite mSprite;
	
	float newStarRedColor, newStarGreenColor, newStarBlueColor;
	
	public StarDotBlink(final MainWallpaperService pService, Scene pScene ,float pX,float pY, float pStarScale) {
		setPosition(pX, pY);
		mService = pService;
		starScale = pStarScale;
		
		boolean randScale = true;
			if(randScale){
				int randScaleValue = randomSrc.nextInt(30);
				// Adds 0 to 0.29 to the given scale: with pStarScale 0.5 and a roll of 20, (50 +
				// 20) / 100 = 0.7.
				starScale= (100*pStarScale + randScaleValue)/100; 
			}
		
		ITextureRegion mStarsTextureRegion = pService.mTexturesLoader.mTexturesBackground.getStarsSimpleTextureRegion();
		
		 // The negative half-size offset centers the sprite on the entity's position.
		 mSprite = new Sprite(-mStarsTextureRegion.getWidth() / 2, -mStarsTextureRegion.getHeight() / 2,mStarsTextureRegion, pService.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()) {

					// Inside this anonymous Sprite, calls such as setScale, getWidth and getRed
					// act on the sprite, while the color helpers belong to the enclosing star.
					final float[] currentColor = getColorFromList(getRandomColorNumber(pService.mPreferencesContainer.objects_sky_star_colors));
					newStarRedColor=	currentColor[0];
					newStarGreenColor = currentColor[1];
					newStarBlueColor = currentColor[2];


					setScale(starScale);
					setScaleCenter(getWidth() / 2,getHeight() / 2);
					// Scale and rotation both take 1s, and the color waits 0.5s before a 0.5s
					// fade, so the new tint lands during the shrink back to normal size.
					final SequenceEntityModifier eModScale = new SequenceEntityModifier(
							new ScaleModifier(0.5f, starScale, starScale*1.5f, starScale,starScale*1.5f, EaseElasticOut.getInstance()),
							new ScaleModifier(0.5f, starScale*1.5f,starScale, starScale*1.5f, starScale,EaseElasticOut.getInstance()));

					final SequenceEntityModifier eModRotation = new SequenceEntityModifier(
							new RotationModifier(1f, 0f, 360f,EaseCubicOut.getInstance()));


					final SequenceEntityModifier eModColor = new SequenceEntityModifier(
							new DelayModifier(0.5f),
							new ColorModifier(0.5f,	getRed(), newStarRedColor,  getGreen(), newStarGreenColor,getBlue(), newStarBlueColor));


					// Clearing first stops a scale or rotation still running from an earlier touch
					// or blink from acting alongside the new ones.
					clearEntityModifiers();
					registerEntityModifier(eModScale);
					registerEntityModifier(eModRotation);
					registerEntityModifier(eModColor);
					
					}
				// Every touch event is reported as handled, not only the down action.
				return true;
			}


		};
		
		 if(pService.mPreferencesContainer.sky_stars_autoblink){
			 // The interval is fixed when the handler is built, somewhere from 28 to about 127
			 // seconds, and the timer repeats.
			 mSprite.registerUpdateHandler(new TimerHandler( xPeriod + 28 , true, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
							// autoBlink does not clear modifiers itself, so this clear keeps its
							// pulses from stacking.
							mSprite.clearEntityModifiers();
							autoBlink(mSprite);
				
							
							Random randomBlinkSrc = new Random();
							xPeriod = (randomBlinkSrc.nextInt(100) *  randomBlinkSrc.nextFloat());
						}
					}));
		 }
		 
		// The star's getWidth and getHeight return the sprite's size, so this centers scaling on
		// the sprite.
		mSprite.setScaleCenter(getWidth() / 2,getHeight() / 2);
		mSprite.setScale(starScale);
		
		boolean randRotation = true;
		if(randRotation){
		// Starting rotation is 0 to 89 degrees.
		int rotationValue = randomSrc.nextInt(90);
			mSprite.setRotation(rotationValue);
		}
		
		// firstColorSet is still true here, so the first tint may be any enabled color.
		float[] currentColor = getColorFromList(getRandomColorNumber(pService.mPreferencesContainer.objects_sky_star_colors));
		newStarRedColor=	currentColor[0];
		newStarGreenColor = currentColor[1];
		newStarBlueColor = currentColor[2];
		mSprite.setColor(newStarRedColor,newStarGreenColor, newStarBlueColor);
		
		
		attachChild(mSprite);
		// Without this registration onAreaTouched would never be called.
		pScene.registerTouchArea(mSprite);
	}
	
	
	public void groupBlink(){
			// Resetting the flag lets the next pick fall on the current color again.
			firstColorSet = true;
			float[] currentColor = getColorFromList(getRandomColorNumber(mService.mPreferencesContainer.objects_sky_star_colors));
			newStarRedColor=	currentColor[0];
			newStarGreenColor = currentColor[1];
			newStarBlueColor = currentColor[2];
			
			// Peak scale factor is in [1, 1.5).
			float randomScale = 1 + randomSrc.nextFloat()/2;
			mSprite.setScale(starScale);
			mSprite.setScaleCenter(getWidth() / 2,getHeight() / 2);
 			final SequenceEntityModifier eModScale = new SequenceEntityModifier(
 					new ScaleModifier(1f, starScale, starScale*randomScale, starScale,starScale*randomScale, EaseElasticOut.getInstance()),
					new ScaleModifier(2f, starScale*randomScale,starScale, starScale*randomScale, starScale,EaseElasticOut.getInstance()));
			
			final SequenceEntityModifier eModRotation = new SequenceEntityModifier(
					new RotationModifier(3f, 0f, 360f, EaseCubicOut.getInstance())); 
			
			// The color fades over 1s from the sprite's current tint, while scale takes 3s in
			// total and rotation 3s.
			final SequenceEntityModifier eModColor = new SequenceEntityModifier(
					new ColorModifier(1f,mSprite.getRed(), newStarRedColor,  mSprite.getGreen(), newStarGreenColor,mSprite.getBlue(), newStarBlueColor));
			
			mSprite.clearEntityModifiers();
			mSprite.registerEntityModifier(eModScale);
			mSprite.registerEntityModifier(eModRotation);
			mSprite.registerEntityModifier(eModColor);
	}
	
	/**
	 * The scale peaks at 1.3x after 0.2s and eases back over 1s; the half turn lasts 3 to 6
	 * seconds.
	 */
	public void autoBlink(Entity entity){
		
			entity.setScale(starScale);
			entity.setScaleCenter(getWidth() / 2,getHeight() / 2);
 			final SequenceEntityModifier eModScale = new SequenceEntityModifier(
 					new ScaleModifier(0.2f, starScale, starScale*1.3f, starScale,starScale*1.3f, EaseElasticOut.getInstance()),
					new ScaleModifier(1f, starScale*1.3f,starScale, starScale*1.3f, starScale,EaseElasticOut.getInstance()));
			
			final SequenceEntityModifier eModRotation = new SequenceEntityModifier(
					new RotationModifier(randomSrc.nextInt(4)+3f, 0f, 180f, EaseCubicOut.getInstance())); 
			
			entity.registerEntityModifier(eModScale);
			entity.registerEntityModifier(eModRotation);
	}
	
	/**
	 * Counts the true entries and picks one index at random; after the first pick, with two or
	 * more enabled, the previous colorNumber is left out, so with
	 * [true,false,true,true,false,false] and a previous 2 the pick is 0 or 3. With one enabled
	 * that index is returned; with none, 4. The result and count are kept in fields.
	 */
	public int getRandomColorNumber(boolean[] starColorList){
		
		colorQuantity =0;
		for (int i = 0; i < starColorList.length; i++) {
			if(starColorList[i]) colorQuantity++;
		}
		
		if(colorQuantity>0){
			int[] colorListArray = null;
			
			if(firstColorSet){
				colorListArray  = new int[colorQuantity];
				int n =0;
				for (int i = 0; i < starColorList.length; i++) {
					if(starColorList[i]) {
						colorListArray[n] = i;
						n++;
					}
				}
				firstColorSet= false;
			}
			else if(colorQuantity>1){
				// exclude the current color so the next one differs
				if(starColorList[colorNumber]) colorQuantity--;
				colorListArray  = new int[colorQuantity];
				int n =0;
				for (int i = 0; i < starColorList.length; i++) {
					if((starColorList[i]) && (i!=colorNumber)) {
						colorListArray[n] = i;
						n++;
					}
				}
			}
			else {
				// Only one entry is enabled, so the loop leaves its index in the single slot.
				colorListArray = new int[1];
				
				for (int i = 0; i < starColorList.length; i++) {
					
					if(starColorList[i])
						{colorListArray[0] = i;		}
					
				}	
			}
			Random randomSrcColor = new Random();
			colorNumber = colorListArray[randomSrcColor.nextInt(colorQuantity)];
			}
		else colorNumber = 4;
		
			return colorNumber;
	}
	
	
	
	/**
	 * Indices 0 to 5 give orange, yellow, blue, purple, white and green; any other index gives
	 * white.
	 */
	private float[] getColorFromList(int colorNumber){
		return colorNumber == 0 ? orangeColor :
			colorNumber == 1 ? yellowColor: 
				colorNumber == 2 ? blueColor :
					colorNumber == 3 ? purpleColor : 
						colorNumber == 4 ? whiteColor :
							colorNumber == 5 ? greenColor : whiteColor; 
	}
	
	public void setRandomColor(){
			Random randomSrcColor = new Random();
			float colorR, colorG, colorB;
			colorR =randomSrcColor.nextFloat();
			colorG =randomSrcColor.nextFloat();
			colorB =randomSrcColor.nextFloat();
			// Each channel ends up in [0.3, 1.3).
			mSprite.setColor(colorR+0.3f, colorG+0.3f, colorB+0.3f);
	}

	public void overrideTexture(TextureRegion mTextureRegion, Scene mScene){
		// The sprite's x and y are local to this entity, so they are converted to scene
		// coordinates before the sprite leaves it.
		final float[] scenePosition = convertLocalToSceneCoordinates(mSprite.getX(), mSprite.getY());
		float xPosition = scenePosition[0];
		float yPosition = scenePosition[1];
		mScene.unregisterTouchArea(mSprite);
		mSprite.detachSelf();
		
		// The new sprite is attached to the scene, not to this entity, and is not registered as a
		// touch area.
		mSprite = new Sprite(xPosition, yPosition,mTextureRegion, mService.getVertexBufferObjectManager());
		mScene.attachChild(mSprite);
	}
	public RectangularShape getRectangularShape(){
		return mSprite;}
	
	
	public int getColorQuantity(){
		return this.colorQuantity;
	}
	
	public int getColorNumber(){
		return this.colorNumber;
	}
	//Copy from sprite
	//====================
	@Override
	public void setAlpha(float pAlpha) {
		// Both the sprite and the entity get the value, so their reported alpha stays in step.
		mSprite.setAlpha(pAlpha);
		super.setAlpha(pAlpha);
	}
	
	@Override
	public void setColor(Color pColor) {
		mSprite.setColor(pColor);
		super.setColor(pColor);
	}
	
	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		mSprite.setColor(pRed, pGreen, pBlue);
		super.setColor(pRed, pGreen, pBlue);
	}
	public float getWidth() {
		return mSprite.getWidth();
	}

	public float getHeight() {
		return mSprite.getHeight();
	}
	//====================
	
}
