/*
 * Draws one tinted star sprite inside an entity and animates it: a touch bursts it into particles
 * and later fades it to a new color, a group blink swells, spins and recolors it, and an auto
 * blink pulses any entity it is given. Colors come from getRandomColorNumber, which picks an index
 * among the colors enabled in the preference array, and getColorFromList, which turns that index
 * into an RGB triple. colorNumber, colorQuantity and firstColorSet carry state from one pick to
 * the next. isTouchable is cleared on a touch and set again when the explosion ends or a group
 * blink starts, and most getters and setters act on the inner sprite rather than the entity.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import android.opengl.GLES20;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

/**
 * @description: Create a new star object
 */
public class StarDotNova extends Entity {
    String TAG = "StarObject";
    /**
     * Shared source for the per-star scale offset, the group blink size and the auto blink
     * rotation time.
     */
    Random randomSrc = new Random();
    Sprite mSprite;
    float newStarRedColor;
    float newStarGreenColor;
    float newStarBlueColor;
    /**
     * Index of the last picked color; the next pick skips it unless firstColorSet is true.
     */
    int colorNumber;
    /**
     * Enabled color count as worked out by the latest call to getRandomColorNumber.
     */
    int colorQuantity;
    /**
     * While true, the next pick may be any enabled color, including the current one; the pick then
     * clears it.
     */
    boolean firstColorSet = true;
    /**
     * Each color is an RGB triple in the 0 to 1 range, mapped from indices 0 to 5 by
     * getColorFromList in the order declared here.
     */
    float[] orangeColor = { 1.0f, 0.65f, 0.25f };
    float[] yellowColor = { 1.0f, 0.85f, 0.35f };
    float[] blueColor = { 0.7f, 0.8f, 1.0f };
    float[] purpleColor = { 1.0f, 0.5f, 0.7f };
    float[] whiteColor = { 1.0f, 1.0f, 0.9f };
    float[] greenColor = { 0.7f, 1.0f, 0.7f };
    /**
     * Resting scale that every blink starts from and returns to.
     */
    float starScale;
    float xPeriod = randomSrc.nextInt(100) * randomSrc.nextFloat();
    /**
     * Set to false after a touch so further touches do nothing until the explosion finishes.
     */
    boolean isTouchable = true;
    MainWallpaperService mService;

    /**
     * The entity is moved to pX, pY while the sprite sits at its local origin, so later sprite
     * positions are relative to the entity.
     */
    public StarDotNova(final MainWallpaperService pService, Scene pScene, final float pX, final float pY, final float pStarScale) {
        //Create a new star object
        setPosition(pX, pY);
        mService = pService;
        // Create a random scale value
        int randScaleValue = randomSrc.nextInt(30);
        // Adds up to 0.29 to the given scale, e.g. pStarScale 0.5 and a random 12 give (50 + 12) /
        // 100 = 0.62.
        starScale = (pStarScale * 100 + randScaleValue) / 100.0f;
        // Create a texture region for the star sprite
        final ITextureRegion mStarsTextureRegion = pService.mTexturesLoader.mTexturesBackground.getStarsSimpleTextureRegion();
        // Create a new star sprite
        mSprite = new Sprite(0, 0, mStarsTextureRegion, pService.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // explodeStar runs first, then the flag is cleared; the explosion's finish
                    // sets it back two seconds later.
                    if (isTouchable) {
                        explodeStar();
                        isTouchable = false;
                    }
                }
                // The touch is consumed even when the star is not touchable.
                return true;
            }
        };
        // Scaling around the middle keeps the star centred while it grows and shrinks.
        mSprite.setScaleCenter(mSprite.getWidth() / 2.0f, mSprite.getHeight() / 2.0f);
        mSprite.setScale(starScale);
        // set the star color
        float[] currentColor = getColorFromList(getRandomColorNumber(pService.mPreferencesContainer.objects_sky_star_colors));
        newStarRedColor = currentColor[0];
        newStarGreenColor = currentColor[1];
        newStarBlueColor = currentColor[2];
        mSprite.setColor(newStarRedColor, newStarGreenColor, newStarBlueColor);
        // Add the star sprite to the star entity
        attachChild(mSprite);
        // Register the star sprite as a touch area
        pScene.registerTouchArea(mSprite);
    }

    // A method for exploding the star sprite when the user touches it
    public void explodeStar() {
        ITextureRegion mParticleTextureRegion = mService.mTexturesLoader.mTexturesBackground.getStarsParticleTextureRegion();
        // The emitter is in the sprite's local space, offset by half a particle so each particle
        // is centred on the star's middle.
        PointParticleEmitter explosionParticleEmitter = new PointParticleEmitter((mSprite.getWidth() / 2) - (mParticleTextureRegion.getWidth() / 2), (mSprite.getHeight() / 2) - (mParticleTextureRegion.getHeight() / 2));
        // Spawns at 250 particles per second with at most 80 alive.
        final SpriteParticleSystem explosionParticleSystem = new SpriteParticleSystem(explosionParticleEmitter, 250, 250, 80, mParticleTextureRegion, mService.getVertexBufferObjectManager());
        explosionParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1.0f, 1.0f, 1.0f));
        explosionParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0));
        // Each particle flies off at up to 300 units per second on each axis in any direction.
        explosionParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-300, +300, -300, +300));
        // Particles live one second.
        explosionParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1));
        // Each particle grows from 0.4 to 0.6 over its first second.
        explosionParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.4f, 0.6f));
        // Fades in to 0.8 in the first tenth of a second, then this and the next modifier fade it
        // out between 0.6 and 0.9 seconds.
        explosionParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.1f, 0, 0.8f));
        explosionParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.6f, 0.9f, 0.8f, 0));
        // The two-second delay only gives the listener a start and a finish; the whole burst lives
        // inside that window.
        SequenceEntityModifier explosionModifier =
                new SequenceEntityModifier(
                        new ParallelEntityModifier(
                                new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
                                        explosionParticleSystem.setParticlesSpawnEnabled(true);
                                        // Attached to the sprite, so the particles move, scale and
                                        // rotate with the star.
                                        mSprite.attachChild(explosionParticleSystem);
                                        // One-shot timer: spawning stops after 0.3 seconds, so
                                        // roughly 75 particles are emitted.
                                        TimerHandler handler = new TimerHandler(0.3f, false, new ITimerCallback() {
                                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                                explosionParticleSystem.setParticlesSpawnEnabled(false);
                                            }
                                        });
                                        // Stop spawning particles after a short burst
                                        mSprite.registerUpdateHandler(handler);
                                    }

                                    @Override
                                    public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
                                        // Removes the particle system and any leftover timer after
                                        // the two seconds.
                                        mSprite.detachChildren();
                                        mSprite.clearUpdateHandlers();
                                        // Set the touchable flag to true
                                        isTouchable = true;
                                    }
                                },
                                new DelayModifier(2.0f)));
        // set the star color
        float[] currentColor = getColorFromList(getRandomColorNumber(mService.mPreferencesContainer.objects_sky_star_colors));
        newStarRedColor = currentColor[0];
        newStarGreenColor = currentColor[1];
        newStarBlueColor = currentColor[2];
        // Waits out the two-second burst, then fades over one second from the sprite's present
        // color to the new one.
        SequenceEntityModifier eModColor = new SequenceEntityModifier(new DelayModifier(2.0f), new ColorModifier(1.0f, mSprite.getRed(), newStarRedColor, mSprite.getGreen(), newStarGreenColor, mSprite.getBlue(), newStarBlueColor));
        // Removes any running blink or color fade so only the explosion and its recolor drive the
        // sprite.
        mSprite.clearEntityModifiers();
        mSprite.registerEntityModifier(explosionModifier);
        mSprite.registerEntityModifier(eModColor);
    }

    public void groupBlink() {
        // Lets the group pick any enabled color, so the star may keep its current one.
        firstColorSet = true;
        // set the star color
        float[] currentColor = getColorFromList(getRandomColorNumber(mService.mPreferencesContainer.objects_sky_star_colors));
        newStarRedColor = currentColor[0];
        newStarGreenColor = currentColor[1];
        newStarBlueColor = currentColor[2];
        // Peak size factor between 1.0 and just under 1.5.
        float randomScale = 1.0f + (randomSrc.nextFloat() / 2.0f);
        // Resets scale and centre first so a blink cut short starts from the resting size;
        // getWidth here is the sprite's width.
        mSprite.setScale(starScale);
        mSprite.setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // E.g. starScale 0.62 and randomScale 1.2 swell to 0.744 in one second and settle back
        // over two.
        SequenceEntityModifier eModScale = new SequenceEntityModifier(new ScaleModifier(1.0f, starScale, starScale * (randomScale), starScale, starScale * (randomScale), EaseElasticOut.getInstance()), new ScaleModifier(2.0f, starScale * (randomScale), starScale, starScale * (randomScale), starScale, EaseElasticOut.getInstance()));
        // One full turn over three seconds.
        SequenceEntityModifier eModRotation = new SequenceEntityModifier(new RotationModifier(3.0f, 0.0f, 360, EaseCubicOut.getInstance()));
        SequenceEntityModifier eModColor = new SequenceEntityModifier(new ColorModifier(1.0f, mSprite.getRed(), newStarRedColor, mSprite.getGreen(), newStarGreenColor, mSprite.getBlue(), newStarBlueColor));
        // Removes any earlier blink or explosion so only these three modifiers drive the sprite.
        // A removed explosion is ended as its own finish would end it: its particle system and
        // timer go and the star takes touches again.
        mSprite.clearEntityModifiers();
        mSprite.detachChildren();
        mSprite.clearUpdateHandlers();
        isTouchable = true;
        mSprite.registerEntityModifier(eModScale);
        mSprite.registerEntityModifier(eModRotation);
        mSprite.registerEntityModifier(eModColor);
    }

    /**
     * Acts on the given entity using this star's resting scale and sprite size for the centre;
     * existing modifiers on the entity are kept.
     */
    public void autoBlink(Entity entity) {
        entity.setScale(starScale);
        entity.setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // Pulses to 1.3 times the resting scale in 0.2 seconds, then back over one second.
        SequenceEntityModifier eModScale = new SequenceEntityModifier(new ScaleModifier(0.2f, starScale, starScale * (1.3f), starScale, starScale * (1.3f), EaseElasticOut.getInstance()), new ScaleModifier(1.0f, starScale * (1.3f), starScale, starScale * (1.3f), starScale, EaseElasticOut.getInstance()));
        // Half turn lasting 3 to 6 whole seconds.
        SequenceEntityModifier eModRotation = new SequenceEntityModifier(new RotationModifier((float) randomSrc.nextInt(4) + 3, 0.0f, 180, EaseCubicOut.getInstance()));
        entity.registerEntityModifier(eModScale);
        entity.registerEntityModifier(eModRotation);
    }

    /**
     * Returns an index into the enabled flags and stores it in colorNumber; the flags are in the
     * same order as getColorFromList.
     */
    public int getRandomColorNumber(boolean[] starColorList) {
        int i;
        colorQuantity = 0;
        // Counts enabled colors and leaves the count in colorQuantity.
        for(i = 0; i < starColorList.length; i++) {
            if(starColorList[i]) colorQuantity++;
        }
        if(colorQuantity > 0) {
            // First pick: every enabled index is a candidate.
            if(firstColorSet) {
                int[] colorListArray = new int[colorQuantity];
                int n = 0;
                for(i = 0; i < starColorList.length; i++) {
                    if(starColorList[i]) {
                        colorListArray[n] = i;
                        n++;
                    }
                }
                firstColorSet = false;
                Random randomSrcColor = new Random();
                colorNumber = colorListArray[randomSrcColor.nextInt(colorListArray.length)];
            } else {
                // With two or more enabled, the current index is left out, e.g. flags {true,
                // false, true, true} and colorNumber 2 leave candidates 0 and 3.
                if(colorQuantity > 1) {
                    // The array is one shorter only when the current colorNumber is among the
                    // enabled indices. getColorQuantity then reports the enabled count minus one.
                    if(starColorList[colorNumber]) colorQuantity--;
                    int[] colorListArray = new int[colorQuantity];
                    int n = 0;
                    for(i = 0; i < starColorList.length; i++) {
                        if(starColorList[i] && i != colorNumber) {
                            colorListArray[n] = i;
                            n++;
                        }
                    }
                    Random randomSrcColor = new Random();
                    colorNumber = colorListArray[randomSrcColor.nextInt(colorListArray.length)];
                } else {
                    // One enabled color: the loop finds it and it is reused every time.
                    int[] colorListArray = new int[1];
                    for(i = 0; i < starColorList.length; i++) {
                        if(starColorList[i]) {
                            colorListArray[0] = i;
                        }
                    }
                    colorNumber = colorListArray[0];
                }
            }
        } else {
            // No color enabled falls back to index 4, white.
            colorNumber = 4;
        }
        return colorNumber;
    }

    private float[] getColorFromList(int colorNumber) {
        // Any index outside 0 to 5 also gives white.
        return colorNumber == 0? orangeColor : colorNumber == 1? yellowColor : colorNumber == 2? blueColor : colorNumber == 3? purpleColor : colorNumber == 4? whiteColor : colorNumber == 5? greenColor : whiteColor;
    }

    // Sets a random color on the star
    public void setRandomColor() {
        Random randomSrcColor = new Random();
        float colorR = randomSrcColor.nextFloat();
        float colorG = randomSrcColor.nextFloat();
        float colorB = randomSrcColor.nextFloat();
        // Each channel lies between 0.3 and just under 1.3, so no channel is darker than 0.3.
        mSprite.setColor(colorR + 0.3f, colorG + 0.3f, colorB + 0.3f);
    }

    // Overrides the texture of the star
    public void overrideTexture(TextureRegion mTextureRegion, Scene mScene) {
        // Scene coordinates are needed because the new sprite goes straight into the scene, not
        // into this entity.
        final float[] scenePosition = convertLocalToSceneCoordinates(mSprite.getX(), mSprite.getY());
        float xPosition = scenePosition[0];
        float yPosition = scenePosition[1];
        // The old sprite stops taking touches and leaves the entity.
        mScene.unregisterTouchArea(mSprite);
        mSprite.detachSelf();
        // The new sprite has no touch handler and is not a touch area, and later calls on this
        // star act on it.
        mSprite = new Sprite(xPosition, yPosition, mTextureRegion, mService.getVertexBufferObjectManager());
        mScene.attachChild(mSprite);
    }

    public int getColorQuantity() {
        return colorQuantity;
    }

    public int getColorNumber() {
        return colorNumber;
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Standard alpha blending so the lowered alpha shows as transparency.
        mSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Always 0.1 below the request, e.g. 1.0 gives 0.9.
        mSprite.setAlpha(pAlpha - 0.1f);
    }

    @Override
    public void setRotation(float rotation) {
        // Forwarded to the sprite; the entity's own rotation is left as it is.
        mSprite.setRotation(rotation);
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        // Tints only the sprite, overriding the entity's own color.
        mSprite.setColor(pRed, pGreen, pBlue);
    }

    public void setPosition(float pX, float pY, float cameraWidth, float cameraHeight) {
        // Takes fractions of the camera size, e.g. 0.25, 0.5 on an 800 by 480 camera gives 200,
        // 240 inside the entity.
        mSprite.setPosition(pX * cameraWidth, pY * cameraHeight);
    }

    // Gets the X position of the sprite
    public float getPositionX() {
        // Position relative to the entity while the sprite is its child.
        return mSprite.getX();
    }

    // Gets the Y position of the sprite
    public float getPositionY() {
        return mSprite.getY();
    }

    @Override
    public float getRotation() {
        return mSprite.getRotation();
    }

    // Returns the width of the sprite
    public float getWidth() {
        return mSprite.getWidth();
    }

    // Returns the base width of the sprite
    public float getBaseWidth() {
        // Same value as getWidth.
        return mSprite.getWidth();
    }

    // Returns the height of the sprite
    public float getHeight() {
        return mSprite.getHeight();
    }

    // Returns the base height of the sprite
    public float getBaseHeight() {
        // Same value as getHeight.
        return mSprite.getHeight();
    }
}
