/*
 * Builds the girl's animation from five texture regions in one AnimatedSequence. An opening entry
 * is started, and then a listener picks a new random sequence each time the current one finishes.
 * mService supplies the regions and the vertex buffer object manager, and mRandom makes the
 * choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Girl extends BaseCharacter {


    public Girl(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The array order fixes
     * positions 0 to 4, and the second arguments below stay within that range.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is idle, 1 and 2 are the two hit regions, 3 is flower-get and 4 is
        // flower-smell.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesGirl.getIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesGirl.getHit01TextureRegion(),
                mService.mTexturesLoader.mTexturesGirl.getHit02TextureRegion(),
                mService.mTexturesLoader.mTexturesGirl.getFlowerGetTextureRegion(),
                mService.mTexturesLoader.mTexturesGirl.getFlowerSmellTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry is the same single position-0 entry, with fifth argument 3, that most
        // of the random branches replay.
        animatedSequence.animate(new AnimatedSequenceData(140, 0, false, false, 3));

        animatedSequence.setSequenceListener(new AnimatedSequence.ISequenceListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite) {

            }

            @Override
            public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite, AnimatedSprite pAnimatedNewSprite) {

            }

            @Override
            public void onAnimationSequenceFinished(AnimatedSprite pCurrentAnimatedSprite) {
                // nextInt(4) gives 0 to 3. Values 0, 1 and 3 all replay the single position-0
                // entry, three times in four, and only 2 plays the flower sequence, one time in
                // four.
                int number = mRandom.nextInt(4);
                if(number == 0 || number == 1){
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(140, 0, false, false,3),
                    });
                }else{
                    if(number == 2){
                        // Runs positions 0, 3 and 4, then goes back through 4 and 3 with the third
                        // argument true, and ends on position 0 like every other branch.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(160, 3, false, false),
                                new AnimatedSequenceData(140, 4, false, false),
                                new AnimatedSequenceData(140, 4, true, false),
                                new AnimatedSequenceData(120, 3, true, false),
                                new AnimatedSequenceData(160, 0, false, false)
                        });
                    }else{
                        // Builds the same entry as the first branch, so a change to one branch
                        // alone shifts the odds between idle and the two kept paths.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(140, 0, false, false,3),
                        });
                    }
                }
            }
        });




        return animatedSequence;
    }
}
