/*
 * Builds the teapot island as one scene group: a tinted base image, a stretched translucent
 * shadow, a window-light overlay, a fire image and up to two optional panda characters, each
 * placed by fractions of the base sprite's size. The group is anchored by screen fractions, and
 * the base is offset by the same fraction of its own width so the anchor lines up. updateState
 * reads the preferences again to toggle the light and tween the base and panda colors, and
 * addThoughts forwards to the pandas that exist.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.PandaBig;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.PandaLittle;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandTeapot extends BaseIsland {
    Sprite mBaseSprite;
    ITextureRegion baseTextureRegion;
    Sprite mWindowsLightSprite;
    /**
     * Stored so updateState can recompute the same island color from the current preferences.
     */
    float mColorCorrection;
    Sprite mFireSprite;
    PandaBig mPandaBig;
    PandaLittle mPandaLittle;
    public IslandTeapot ( MainWallpaperService pService, Scene pScene, float pX, float pY, float pWideMultiplier, float pColorCorrection, boolean pCharOne, boolean pCharTwo ) {
        super( pService, pWideMultiplier );
        setX( pService.getWidth() * pWideMultiplier * pX );
        setY( pService.getHeight() * pY );
        mColorCorrection = pColorCorrection;
        baseTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTeapotTextureRegion();
        // The base is offset by pX of its own width and by its full height, so its bottom rests on
        // the group's y. With pX 0.25 and a 200-wide texture it starts 50 pixels left of the
        // anchor.
        mBaseSprite = new Sprite( -baseTextureRegion.getWidth() * pX, -baseTextureRegion.getHeight(), baseTextureRegion, pService.getVertexBufferObjectManager() );
        mBaseSprite.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
        // шейдое дерева
        ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTeapotShadowTextureRegion();
        Sprite shadow = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.5f - shadowTextureRegion.getWidth() / 2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.95f, shadowTextureRegion, pService.getVertexBufferObjectManager() );
        // Scaling about the shadow's top middle spreads the 2.46 by 3.2 stretch evenly sideways
        // and only downward from the line at 95% of the base height.
        shadow.setScaleCenterX( shadowTextureRegion.getWidth() / 2 );
        shadow.setScaleCenterY( 0.0f );
        shadow.setScaleX( 2.460f );
        shadow.setScaleY( 3.200f );
        shadow.setAlpha( 0.50f );
        attachChild( shadow );
        // вывод основных окон
        ITextureRegion windowsLightTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTeapotLightTextureRegion();
        // The light's bottom edge sits on the line at 73.7% of the base height, with its left edge
        // at 33.6% of the base width.
        mWindowsLightSprite = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.336f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.737f - windowsLightTextureRegion.getHeight(), windowsLightTextureRegion, pService.getVertexBufferObjectManager() );
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // костёр
        ITextureRegion fireTextureRegion = pService.mTexturesLoader.mTexturesIslands.getIslandTeapotFireTextureRegion();
        // The fire's bottom edge sits on the line at 67.5% of the base height, at 12.3% of its
        // width. It is not tinted here or in updateState, so it keeps its texture colors.
        mFireSprite = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.123f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.675f - fireTextureRegion.getHeight(), fireTextureRegion, pService.getVertexBufferObjectManager() );
        mWidth = mBaseSprite.getWidth();
        mHeight = mBaseSprite.getHeight();
        // Attach order is draw order: the base first, then the light and the fire over it, then
        // the pandas.
        attachChild( mBaseSprite );
        attachChild( mWindowsLightSprite );
        attachChild( mFireSprite );
        if ( pCharOne ) {
            mPandaBig = new PandaBig( pService, pScene );
            // Pandas are placed by their top-left as fractions of the base: the big one at 26%
            // width and 67.5% height, the little one at 62% and 70%.
            mPandaBig.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.260f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.675f );
            mPandaBig.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mPandaBig );
        }
        if ( pCharTwo ) {
            mPandaLittle = new PandaLittle( pService, pScene );
            mPandaLittle.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.620f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.700f );
            mPandaLittle.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mPandaLittle );
        }
    }
    /* public */
    @Override public void updateState ( float pTransitionLenght ) {
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // Clearing before registering keeps an old color tween from running alongside the new one,
        // and the new tween starts from the current color so a change mid-transition does not
        // jump.
        mBaseSprite.clearEntityModifiers();
        mBaseSprite.registerEntityModifier( new ColorModifier( pTransitionLenght, mBaseSprite.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ), EaseCubicInOut.getInstance() ) );
        if ( mPandaBig != null ) {
            mPandaBig.clearEntityModifiers();
            // Pandas tween linearly with no ease function, while the base uses cubic in-out. Each
            // panda is null unless its constructor flag was set.
            mPandaBig.registerEntityModifier( new ColorModifier( pTransitionLenght, mPandaBig.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
        if ( mPandaLittle != null ) {
            mPandaLittle.clearEntityModifiers();
            mPandaLittle.registerEntityModifier( new ColorModifier( pTransitionLenght, mPandaLittle.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
    }
    @Override public void addThoughts ( final int pMode ) {
        // Only pandas that were created are forwarded the mode.
        if ( mPandaBig != null ) mPandaBig.addThoughts( pMode );
        if ( mPandaLittle != null ) mPandaLittle.addThoughts( pMode );
    }
}
