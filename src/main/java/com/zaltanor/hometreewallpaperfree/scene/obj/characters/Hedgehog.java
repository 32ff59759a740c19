/*
 * Builds the hedgehog's animation from three texture regions wrapped in one AnimatedSequence. The
 * method starts an opening entry, and then the listener picks a new random three-entry sequence
 * each time one finishes. mService provides the regions and the vertex buffer object manager, and
 * mRandom drives the choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Hedgehog extends BaseCharacter {


    public Hedgehog(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The second argument
     * of every entry below is 0, 1 or 2, matching the three array positions.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is the read region, 1 the list region and 2 the emotion region.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesHedgehog.getReadTextureRegion(),
                mService.mTexturesLoader.mTexturesHedgehog.getListTextureRegion(),
                mService.mTexturesLoader.mTexturesHedgehog.getEmotionTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry uses first argument 160 and fifth argument 3, while the random
        // branches use 150 and 100 and no fifth argument.
        animatedSequence.animate(new AnimatedSequenceData(160, 0, false, false, 3));

        animatedSequence.setSequenceListener(new AnimatedSequence.ISequenceListener() {
            // Left empty; the listener type needs the override.
            @Override
            public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite) {

            }

            @Override
            public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite, AnimatedSprite pAnimatedNewSprite) {

            }

            @Override
            public void onAnimationSequenceFinished(AnimatedSprite pCurrentAnimatedSprite) {
                // nextInt(4) gives 0 to 3. Value 0 shows position 1 one time in four, 1 and 2 stay
                // on position 0 two times in four, and 3 shows position 2 one time in four.
                int number = mRandom.nextInt(4);
                if(number == 0){
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(150, 0, false, false),
                            new AnimatedSequenceData(100, 1, false, false),
                            new AnimatedSequenceData(150, 0, false, false)
                    });
                }else{
                    if(number == 1 || number == 2){
                        // Three position-0 entries in a row, so half of all choices show no region
                        // other than the first.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(150, 0, false, false),
                                new AnimatedSequenceData(150, 0, false, false),
                                new AnimatedSequenceData(150, 0, false, false)
                        });
                    }else{
                        // Mirrors the value-0 branch, with position 2 in the middle in place of
                        // position 1.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(150, 0, false, false),
                                new AnimatedSequenceData(100, 2, false, false),
                                new AnimatedSequenceData(150, 0, false, false)
                        });
                    }
                }
            }
        });




        return animatedSequence;
    }
}
