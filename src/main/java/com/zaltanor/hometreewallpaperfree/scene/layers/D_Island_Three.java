/*
 * Builds the layer that holds the third island, a boat and two fog bands, all taken from the
 * service's preferences and textures. The constructor picks one island subclass from the
 * island-three type preference, gives it the thought frequency and attaches it. It then creates
 * the boat with a looping drift, and two fog sprites, each wrapped in an AutoParallaxObject and
 * tinted through getFogColorCorrection. updateState later re-tints both fog wrappers over a given
 * time and passes the same time to the island, so it relies on the constructor having set those
 * fields.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxObject;
import com.zaltanor.andengine.tmextension.parallax.ParallaxObject;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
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

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class D_Island_Three extends Entity {
    
    MainWallpaperService mService;
    BaseIsland mIslandThree;
    int mParallaxFactor = -1;
    /**
     * Created with a looping horizontal drift, but the constructor does not attach it to this
     * layer; this field keeps the reference.
     */
    Boats mFloatingChar;
    
    /**
     * Wrappers around the two fog sprites. updateState reads and animates their colors, so both
     * must be set by the constructor first.
     */
    AutoParallaxObject parallaxObject6, parallaxObject7;
    
    public D_Island_Three(MainWallpaperService pService, Scene pScene, float pWideMultiplier) {
        super();
        
        this.mService = pService;
        
        
        /* ISLAND THREE  */
        if (pService.mPreferencesContainer.island_three_type ==  IslandsList.BIG_TREE) {
            // Every branch passes the same position preference, fixed factors and two character
            // preferences, and only the subclass differs. A type that matches none of the six
            // leaves mIslandThree null.
            this.mIslandThree = new IslandTree(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
        } else if  (pService.mPreferencesContainer.island_three_type ==  IslandsList.BOOKSHELF) {
            
            this.mIslandThree = new IslandBookshelf(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
        } else if  (pService.mPreferencesContainer.island_three_type ==  IslandsList.MOUSE_HOUSE) {
        
            this.mIslandThree = new IslandMiceHouse(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
        } else if  (pService.mPreferencesContainer.island_three_type ==  IslandsList.STUMP) {
        
            this.mIslandThree = new IslandStump(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
    
        } else if  (pService.mPreferencesContainer.island_three_type ==  IslandsList.TAVERN) {
    
            this.mIslandThree = new IslandTavern(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
        } else if  (pService.mPreferencesContainer.island_three_type ==  IslandsList.TEAPOT) {
    
            this.mIslandThree = new IslandTeapot(pService, pScene, pService.mPreferencesContainer.island_three_position, 0.85f, pWideMultiplier, 0.8f,
                    pService.mPreferencesContainer.island_three_objects_character_one,
                    pService.mPreferencesContainer.island_three_objects_character_two);
        }
        // The island is attached before the fog wrappers, so the fog draws over it, since
        // AndEngine draws children in attach order.
        if (this.mIslandThree != null) {
            this.mIslandThree.addThoughts(pService.mPreferencesContainer.island_three_objects_character_thoughts_frequency);
            this.attachChild(this.mIslandThree);
        }
        
        // One fog texture serves both bands and also sets the boat's vertical offset below.
        ITextureRegion fogTextureRegion = pService.mTexturesLoader.mTexturesSea.getFogTextureRegion();
        
        /* BOAT  */
        this.mFloatingChar = new Boats(pService, pScene, EnumCharacters.RABBIT);
        // Starts at the right screen edge, at 85% of the screen height plus 5% of the fog height.
        // For example, a 1280-high screen and a 200-high fog give y = 1088 + 10 = 1098.
        this.mFloatingChar.setPosition(pService.getWidth(), pService.getHeight()*0.85f + (fogTextureRegion.getHeight()*0.05f));
        // Each cycle waits 6 s, then slides for 40 s from 1.6 times the widened screen width to
        // one boat width past the left edge. For example, a width of 720 and a multiplier of 1
        // move x from 1152 to minus the boat width. A cycle lasts 46 s and repeats with no count.
        this.mFloatingChar.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(
                        new DelayModifier(6.0f),
                        new MoveXModifier(40.0f, pService.getWidth()*pWideMultiplier*1.6f, - this.mFloatingChar.mWidth))));
        
        /* FOG  */
        this.parallaxObject6 = new AutoParallaxObject(1.0f);
        // Shifted left by 55% of the texture width and placed so its unscaled bottom sits at 87.5%
        // of the screen height.
        Sprite fog6 = new Sprite(- fogTextureRegion.getWidth()*0.55f , (pService.getHeight()*0.875f) - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
        fog6.setScale(2.5f);
        parallaxObject6.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-10.0f, 2.7f, 0.0f, fog6));
        // This starts at correction 0.55, and updateState fades it to the same value.
        parallaxObject6.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.55f));
        // Attached before the second band, so this band draws beneath it.
        this.attachChild(parallaxObject6);
        
        /* FOG  */
        this.parallaxObject7 = new AutoParallaxObject(1);
        // Sits lower than the first band, with its unscaled bottom at 91% of the screen height,
        // and is scaled slightly more.
        Sprite fog7 = new Sprite(- fogTextureRegion.getWidth()*0.3f , (pService.getHeight()*0.91f) - fogTextureRegion.getHeight(), fogTextureRegion, pService.getVertexBufferObjectManager());
        fog7.setScale(2.625f);
        this.parallaxObject7.attachParallaxEntity(new ParallaxObject.ParallaxObjectEntity(-13.0f, 3.2f, 0.0f, fog7));
        // This starts at 0.625, and updateState fades it to the same value.
        this.parallaxObject7.setColor(pService.mPreferencesContainer.getFogColorCorrection(0.625f));
        this.attachChild(this.parallaxObject7);
        
    }
    
    /**
     * Fades from whatever tint the fog holds now, so a call made mid-transition starts from the
     * partly faded color instead of jumping.
     */
    public void updateState(float pTransitionLenght) {
    
        // Clearing first drops any unfinished fade, so two ColorModifiers never drive the same
        // wrapper at once.
        parallaxObject6.clearEntityModifiers();
        parallaxObject7.clearEntityModifiers();
    
        // The target tints are recomputed on every call rather than kept from the constructor.
        // EaseCubicInOut makes the fade start and end slowly.
        this.parallaxObject6.registerEntityModifier(new ColorModifier(pTransitionLenght, this.parallaxObject6.getColor(), this.mService.mPreferencesContainer.getFogColorCorrection(0.55f), EaseCubicInOut.getInstance()));
        this.parallaxObject7.registerEntityModifier(new ColorModifier(pTransitionLenght, this.parallaxObject7.getColor(), this.mService.mPreferencesContainer.getFogColorCorrection(0.625f), EaseCubicInOut.getInstance()));
        
        // Skipped when no island type matched in the constructor.
        if (this.mIslandThree != null) this.mIslandThree.updateState(pTransitionLenght);
        
    }
}
