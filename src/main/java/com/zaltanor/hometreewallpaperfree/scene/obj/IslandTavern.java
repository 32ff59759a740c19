/*
 * Builds the tavern island as one scene group: a tinted base image, a stretched translucent shadow
 * beneath it, a window-light overlay, a smoke particle system rising from near its top, and up to
 * two optional characters. Each part is placed as a fraction of the base sprite's size. The group
 * itself is placed by screen fractions. The constructor tints the base, the smoke and the
 * characters from the preferences container. updateState later reads the preferences again to
 * toggle the light and tween those colors, and addThoughts forwards to whichever characters were
 * created.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Cat;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Dog;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandTavern extends BaseIsland {
    private Sprite mBaseSprite;
    private ITextureRegion baseTextureRegion;
    private SpriteParticleSystem mSmokeParticleSystem;
    private Sprite mWindowsLightSprite;
    /**
     * Stored so updateState can ask the preferences for this island's color again, since the
     * constructor argument is not kept anywhere else.
     */
    float mColorCorrection;
    private Cat mCat;
    private Dog mDog;
    public IslandTavern ( MainWallpaperService pService, Scene pScene, float pX, float pY, float pWideMultiplier, float pColorCorrection, boolean pCharOne, boolean pCharTwo ) {
        super( pService, pWideMultiplier );
        // The group anchor is a screen fraction, and x spans the screen width times the wide
        // multiplier, so pX 0.5 on a 1080-pixel screen with multiplier 2 puts the group at x 1080.
        setX( pService.getWidth() * pWideMultiplier * pX );
        setY( pService.getHeight() * pY );
        mColorCorrection = pColorCorrection;
        baseTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTavernTextureRegion();
        // The base is shifted left by the same fraction of its own width and up by its full
        // height, so its bottom rests on the group's y. For a 400-wide texture at pX 0.5 it starts
        // at x -200, centered on the anchor.
        mBaseSprite = new Sprite( -baseTextureRegion.getWidth() * pX, -baseTextureRegion.getHeight(), baseTextureRegion, pService.getVertexBufferObjectManager() );
        mBaseSprite.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
        // шейдое дерева
        ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTavernShadowTextureRegion();
        // The shadow is centered horizontally under the base, with its top on the line at 96% of
        // the base height, close to the bottom edge.
        Sprite shadow = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.5f - shadowTextureRegion.getWidth() / 2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.96f, shadowTextureRegion, pService.getVertexBufferObjectManager() );
        shadow.setScaleCenterX( shadowTextureRegion.getWidth() / 2 );
        // Putting the scale center at the shadow's horizontal middle and top edge makes the 3.5 by
        // 4 stretch spread evenly to both sides and grow only downward, so its top stays tucked
        // under the base.
        shadow.setScaleCenterY( 0.0f );
        shadow.setScaleX( 3.5f );
        shadow.setScaleY( 4 );
        shadow.setAlpha( 0.5f );
        attachChild( shadow );
        // вывод основных окон
        ITextureRegion windowsLightTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTavernLightTextureRegion();
        // Subtracting the light's height puts its bottom edge on the line at 78.5% of the base
        // height, with its left edge at 23.3% of the base width.
        mWindowsLightSprite = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.233f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.785f - windowsLightTextureRegion.getHeight(), windowsLightTextureRegion, pService.getVertexBufferObjectManager() );
        // Visibility follows the light preference, and updateState repeats this check to switch it
        // later.
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // дым
        PointParticleEmitter smokeParticleEmitter = new PointParticleEmitter( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.47f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.015f );
        // The emitter sits at 47% of the base width, just below its top. The spawn rate is fixed
        // at 3 per second with a cap of 14, and each particle expires after 3 seconds, so about 9
        // are alive at once, under the cap.
        mSmokeParticleSystem = new SpriteParticleSystem( smokeParticleEmitter, 3.0f, 3.0f, 14, pService.mTexturesLoader.mTexturesParticles.getParticlesTextureRegion( 6 ), pService.getVertexBufferObjectManager() );
        // Binding particles to the system color lets the setColor below and the ColorModifier in
        // updateState tint every puff at once.
        mSmokeParticleSystem.bindColorFromSystem( true );
        mSmokeParticleSystem.setColor( mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) );
        mSmokeParticleSystem.addParticleInitializer( new AlphaParticleInitializer<>( 0.0f ) );
        // Both velocity ranges are negative, from -16 to -12 on x and -14 to -10 on y, so every
        // puff drifts up and to the left at a slightly varied speed.
        mSmokeParticleSystem.addParticleInitializer( new VelocityParticleInitializer<>( -16.0f, -12.0f, -14, -10 ) );
        // Expiry at 3 seconds matches the end of the fade-out below, so a particle is already
        // transparent when it is removed.
        mSmokeParticleSystem.addParticleInitializer( new ExpireParticleInitializer<>( 3.0f ) );
        // Each puff grows from half size to 2.5 times over its whole 3-second life.
        mSmokeParticleSystem.addParticleModifier( new ScaleParticleModifier<>( 0.0f, 3.0f, 0.5f, 2.5f ) );
        // The initializer starts particles at alpha 0. This modifier fades them in to 0.9 over the
        // first half second, they hold, and the next one fades them back to 0 between seconds 2
        // and 3.
        mSmokeParticleSystem.addParticleModifier( new AlphaParticleModifier<>( 0.0f, 0.5f, 0.0f, 0.9f ) );
        mSmokeParticleSystem.addParticleModifier( new AlphaParticleModifier<>( 2.0f, 3.0f, 0.9f, 0.0f ) );
        // подготовка
        mWidth = mBaseSprite.getWidth();
        mHeight = mBaseSprite.getHeight();
        // Attach order is draw order. The smoke goes first so the base covers the emitter point,
        // and the light and characters come after so they draw on top.
        attachChild( mSmokeParticleSystem );
        attachChild( mBaseSprite );
        attachChild( mWindowsLightSprite );
        if ( pCharOne ) {
            mCat = new Cat( pService, pScene );
            // Characters are placed by fractions of the base size measured from its top-left: the
            // cat at 75% width and 66.8% height, the dog at 20% width on the same line.
            mCat.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.75f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.668f );
            mCat.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mCat );
        }
        if ( pCharTwo ) {
            mDog = new Dog( pService, pScene );
            mDog.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.200f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.668f );
            mDog.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mDog );
        }
    }
    /* public */
    @Override public void updateState ( float pTransitionLenght ) {
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // Clearing first keeps an unfinished tween from running against the new one. Starting from
        // the current color lets a call made mid-transition continue from the present tint rather
        // than jump.
        mBaseSprite.clearEntityModifiers();
        mBaseSprite.registerEntityModifier( new ColorModifier( pTransitionLenght, mBaseSprite.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ), EaseCubicInOut.getInstance() ) );
        if ( mCat != null ) {
            mCat.clearEntityModifiers();
            // Characters tween linearly with no ease function, while the base and smoke use cubic
            // in-out. Each character is null unless its constructor flag was set.
            mCat.registerEntityModifier( new ColorModifier( pTransitionLenght, mCat.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
        if ( mDog != null ) {
            mDog.clearEntityModifiers();
            mDog.registerEntityModifier( new ColorModifier( pTransitionLenght, mDog.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
        mSmokeParticleSystem.clearEntityModifiers();
        mSmokeParticleSystem.registerEntityModifier( new ColorModifier( pTransitionLenght, mSmokeParticleSystem.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ), EaseCubicInOut.getInstance() ) );
    }
    @Override public void addThoughts ( final int pMode ) {
        // Only characters that were created receive the mode, so with both flags off this does
        // nothing.
        if ( mCat != null ) mCat.addThoughts( pMode );
        if ( mDog != null ) mDog.addThoughts( pMode );
    }
}
