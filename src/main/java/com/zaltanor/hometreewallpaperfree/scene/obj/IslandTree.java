/*
 * Builds the main tree island as one scene group: a tinted tree image, a stretched shadow, a
 * constantly turning wheel behind the tree, a window-light overlay, and up to two optional
 * characters, a bat turned upside down and a rabbit. Parts are placed as fractions of the tree
 * sprite's size, and the group is placed by screen fractions. updateState reads the preferences
 * again to toggle the light and tween every tinted part to the new island color without stopping
 * the wheel's rotation loop. addThoughts forwards to the characters that exist.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj;

import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.BatBlack;
import com.zaltanor.hometreewallpaperfree.scene.obj.characters.Rabbit;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.render.RenderTexture;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class IslandTree extends BaseIsland {
    Sprite mBaseSprite;
    RenderTexture mRenderTexture;
    UncoloredSprite mRenderTextureSprite;
    ITextureRegion treeTextureRegion;
    ITextureRegion mTreeWheelTextureRegion;
    ITextureRegion treeLightTextureRegion;
    Sprite mWheelSprite;
    Sprite mWindowsLightSprite;
    /**
     * Stored so updateState can recompute the same island color from the current preferences.
     */
    float mColorCorrection;
    BatBlack mBatBlack;
    boolean mRenderTextureInitialized;
    private Rabbit mRabbit;
    public IslandTree ( MainWallpaperService pService, Scene pScene, float pX, float pY, float pWideMultiplier, float pColorCorrection, boolean pCharOne, boolean pCharTwo ) {
        super( pService, pWideMultiplier );
        setX( pService.getWidth() * pWideMultiplier * pX );
        setY( pService.getHeight() * pY );
        mColorCorrection = pColorCorrection;
        treeTextureRegion = pService.mTexturesLoader.mTexturesTree.getTreeMainTextureRegion();
        // The tree is shifted left by pX of its width and up by its height, so its bottom rests on
        // the group's y. With pX 0.5 and a 600-wide texture it starts at x -300, centered on the
        // anchor.
        mBaseSprite = new Sprite( -treeTextureRegion.getWidth() * pX, -treeTextureRegion.getHeight(), treeTextureRegion, pService.getVertexBufferObjectManager() );
        mBaseSprite.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
        // шейдое дерева
        ITextureRegion shadowTextureRegion = pService.mTexturesLoader.mTexturesTree.getTreeMainShadowTextureRegion();
        // The shadow is centered at 51% of the tree width, with its top on the line at 98% of the
        // tree height.
        Sprite shadow = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.510f - shadowTextureRegion.getWidth() / 2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.98f, shadowTextureRegion, pService.getVertexBufferObjectManager() );
        shadow.setScaleCenterX( shadowTextureRegion.getWidth() / 2 );
        // A top-middle scale center lets the wide 6.5 by 4 stretch spread evenly to both sides and
        // grow only downward.
        shadow.setScaleCenterY( 0.0f );
        shadow.setScaleX( 6.5f );
        shadow.setScaleY( 4 );
        shadow.setAlpha( 0.5f );
        attachChild( shadow );
        // колесо мельницы
        mTreeWheelTextureRegion = pService.mTexturesLoader.mTexturesTree.getTreeWheelTextureRegion();
        // Subtracting half the wheel's size centers it on the point at 82.5% of both the tree's
        // width and its height.
        mWheelSprite = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.825f - mTreeWheelTextureRegion.getWidth() / 2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.825f - mTreeWheelTextureRegion.getHeight() / 2, mTreeWheelTextureRegion, pService.getVertexBufferObjectManager() );
        // The wheel makes one full turn every 6 seconds and repeats without end. The name lets
        // this loop be told apart from the color tweens registered later on the same sprite.
        LoopEntityModifier wheel_rotation = new LoopEntityModifier( new RotationModifier( 6, 0, 360 ) );
        wheel_rotation.setModifierInternalName( "wheel_rotation" );
        mWheelSprite.registerEntityModifier( wheel_rotation );
        mWheelSprite.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
        // вывод основных окон
        treeLightTextureRegion = pService.mTexturesLoader.mTexturesTree.getTreeWidowsLightTextureRegion();
        // The light is centered at 50.4% of the tree width, with its bottom on the line at 64.3%
        // of the tree height.
        mWindowsLightSprite = new Sprite( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.504f - treeLightTextureRegion.getWidth() / 2, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.643f - treeLightTextureRegion.getHeight(), treeLightTextureRegion, pService.getVertexBufferObjectManager() );
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // подготовка
        mWidth = mBaseSprite.getWidth();
        mHeight = mBaseSprite.getHeight();
        // The wheel attaches before the tree so it draws behind it, and the light and characters
        // attach after so they draw on top.
        attachChild( mWheelSprite );
        attachChild( mBaseSprite );
        attachChild( mWindowsLightSprite );
        if ( pCharOne ) {
            mBatBlack = new BatBlack( pService, pScene );
            mBatBlack.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.450f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.490f );
            // The bat is placed at 45% width and 49% height, then turned 180 degrees.
            mBatBlack.setRotation( 180 );
            mBatBlack.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mBatBlack );
        }
        if ( pCharTwo ) {
            mRabbit = new Rabbit( pService, pScene );
            mRabbit.setPosition( mBaseSprite.getX() + mBaseSprite.getWidth() * 0.325f, mBaseSprite.getY() + mBaseSprite.getHeight() * 0.825f );
            mRabbit.setColor( pService.mPreferencesContainer.getIslandColorCorrection( pColorCorrection ) );
            attachChild( mRabbit );
        }
    }
    /* public */
    @Override public void updateState ( float pTransitionLenght ) {
        mWindowsLightSprite.setVisible( mService.mPreferencesContainer.isLightOn() );
        // The tree's and characters' modifiers are cleared outright, and the new tweens start from
        // the current color so a change mid-transition does not jump.
        mBaseSprite.clearEntityModifiers();
        // The wheel is not cleared with clearEntityModifiers, which would also remove the
        // wheel_rotation loop and stop it turning. Only modifiers under this name are removed.
        mWheelSprite.unregisterEntityModifiersByName( "default_ColorModifier" );
        if ( mRabbit != null ) {
            mRabbit.clearEntityModifiers();
            // Characters tween linearly with no ease function, while the tree and wheel use cubic
            // in-out.
            mRabbit.registerEntityModifier( new ColorModifier( pTransitionLenght, mRabbit.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
        if ( mBatBlack != null ) {
            mBatBlack.clearEntityModifiers();
            mBatBlack.registerEntityModifier( new ColorModifier( pTransitionLenght, mBatBlack.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ) ) );
        }
        mBaseSprite.registerEntityModifier( new ColorModifier( pTransitionLenght, mBaseSprite.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ), EaseCubicInOut.getInstance() ) );
        mWheelSprite.registerEntityModifier( new ColorModifier( pTransitionLenght, mWheelSprite.getColor(), mService.mPreferencesContainer.getIslandColorCorrection( mColorCorrection ), EaseCubicInOut.getInstance() ) );
    }
    @Override public void addThoughts ( final int pMode ) {
        // Characters created in the constructor get the mode. Absent ones are null and are
        // skipped.
        if ( mRabbit != null ) mRabbit.addThoughts( pMode );
        if ( mBatBlack != null ) mBatBlack.addThoughts( pMode );
    }
}
