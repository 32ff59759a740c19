/*
 * Draws a sun or a moon as one sprite inside a positioning entity. The entity sits at a screen
 * fraction, and the sprite is offset by the same fraction of its texture size, so the anchor maps
 * to the same relative point of the image. At 0.5, 0.5 the image is centered on the screen center.
 * setOrbPosition and updatePosition move both parts in step, and clearEntityModifiers stops the
 * modifiers on both.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import android.opengl.GLES20;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.settingslists.OrbsList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.IEaseFunction;

public class Orb extends Entity {
    ITextureRegion mOrbTextureRegion;
    Sprite mOrbSprite;
    int mOrbType;
    MainWallpaperService mService;
    public Orb ( float pX, float pY, MainWallpaperService pService, int pOrbType ) {
        mService = pService;
        mOrbType = pOrbType;
        // 0 is the sun, anything else is the moon
        if ( pOrbType == OrbsList.SUN ) {
            mOrbTextureRegion = pService.mTexturesLoader.mTexturesBackground.getSunCoreTextureRegion();
            mOrbSprite = new Sprite( -mOrbTextureRegion.getWidth() * pX, -mOrbTextureRegion.getHeight() * pY, mOrbTextureRegion, pService.getVertexBufferObjectManager() );
            attachChild( mOrbSprite );
        } else {
            mOrbTextureRegion = pService.mTexturesLoader.mTexturesBackground.getMoonTextureRegion();
            // The moon is tilted 15 degrees about its own center.
            mOrbSprite = new Sprite( -mOrbTextureRegion.getWidth() * pX, -mOrbTextureRegion.getHeight() * pY, mOrbTextureRegion, pService.getVertexBufferObjectManager() );
            mOrbSprite.setRotationCenter( mOrbSprite.getWidth() / 2, mOrbSprite.getHeight() / 2 );
            mOrbSprite.setRotation( 15 );
            attachChild( mOrbSprite );
        }
        // This repeats the sprite offset and also places the entity itself, which the constructor
        // otherwise leaves at the origin.
        setOrbPosition( pX, pY );
    }
    /* public */
    @Override public void setAlpha ( float pAlpha ) {
        // Alpha is applied to the sprite, not to the entity, with standard source-alpha blending
        // so that lower values fade it.
        mOrbSprite.setBlendFunction( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA );
        mOrbSprite.setAlpha( pAlpha );
    }
    public void setOrbPosition ( float pX, float pY ) {
        mOrbSprite.setPosition( -mOrbTextureRegion.getWidth() * pX, -mOrbTextureRegion.getHeight() * pY );
        setPosition( mService.getWidth() * pX, mService.getHeight() * pY );
    }
    public RectangularShape getRectangularShape () {
        return mOrbSprite;
    }
    public void updateAlpha ( float pDuration, float pToAlpha, IEaseFunction pEaseFunction ) {
        // The fade starts from the sprite's current alpha, so an interrupted fade continues
        // smoothly.
        mOrbSprite.registerEntityModifier( new AlphaModifier( pDuration, mOrbSprite.getAlpha(), pToAlpha, pEaseFunction ) );
    }
    public void updatePosition ( float pDuration, float pToX, float pToY, IEaseFunction pEaseFunction ) {
        // Two tweens with the same duration and ease move the sprite offset and the entity
        // together, which keeps the anchor relation during motion. For a 100-wide texture moving
        // from fraction 0.2 to 0.4, the offset goes from -20 to -40.
        mOrbSprite.registerEntityModifier( new MoveModifier( pDuration, mOrbSprite.getX(), -mOrbTextureRegion.getWidth() * pToX, mOrbSprite.getY(), -mOrbTextureRegion.getHeight() * pToY, pEaseFunction ) );
        registerEntityModifier( new MoveModifier( pDuration, getX(), mService.getWidth() * pToX, getY(), mService.getHeight() * pToY, pEaseFunction ) );
    }
    @Override public void clearEntityModifiers () {
        // Both the sprite's and the entity's modifiers are cleared, because updatePosition
        // registers a tween on each of them.
        mOrbSprite.clearEntityModifiers();
        super.clearEntityModifiers();
    }
}
