/*
 * Builds the rabbit's animation from five texture regions wrapped in one AnimatedSequence. The
 * method starts an opening idle entry, and then a listener picks one of four sequences at random
 * each time the current one finishes. mService supplies the regions and the vertex buffer object
 * manager, and mRandom makes the choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Rabbit extends BaseCharacter {

    public Rabbit(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The second arguments
     * below span all five array positions, 0 to 4.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is idle, 1 hello, 2 ha, 3 music-play and 4 music-start.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesRabbit.getRabbitIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesRabbit.getRabbitHelloTextureRegion(),
                mService.mTexturesLoader.mTexturesRabbit.getRabbitHaTextureRegion(),
                mService.mTexturesLoader.mTexturesRabbit.getRabbitMusicPlayTextureRegion(),
                mService.mTexturesLoader.mTexturesRabbit.getRabbitMusicStartTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry uses first argument 150 and fifth argument 2, values no random branch
        // below uses.
        animatedSequence.animate(new AnimatedSequenceData(150, 0, false, false, 2));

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
                // nextInt(6) gives 0 to 5. Values 0, 1 and 2 each pick their own branch one time
                // in six, and 3, 4 and 5 all fall to the idle branch, half the time.
                int number = mRandom.nextInt(6);
                if (number == 0) {
                    // Value 0 shows position 1 at first argument 100 between two position-0
                    // entries at 200.
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(200, 0, false, false),
                            new AnimatedSequenceData(100, 1, false, false),
                            new AnimatedSequenceData(200, 0, false, false)
                    });
                } else {
                    if (number == 1) {
                        // Value 1 has the same shape as value 0, with position 2 in the middle.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(200, 0, false, false),
                                new AnimatedSequenceData(100, 2, false, false),
                                new AnimatedSequenceData(200, 0, false, false)
                        });
                    } else {
                        if (number == 2) {
                            // The music branch runs 0, then 4, then 3 with fifth argument 5, then
                            // 4 again with the third argument true, and returns to 0.
                            animatedSequence.animate(new AnimatedSequenceData[]{
                                    new AnimatedSequenceData(200, 0, false, false),
                                    new AnimatedSequenceData(100, 4, false, false),
                                    new AnimatedSequenceData(110, 3, false, false,5),
                                    new AnimatedSequenceData(100, 4, true, false),
                                    new AnimatedSequenceData(200, 0, false, false)
                            });
                        } else {
                            // Reached for 3, 4 and 5: one position-0 entry at 100 with fifth
                            // argument 3, the only branch here that shows no other region.
                            animatedSequence.animate(new AnimatedSequenceData[]{
                                    new AnimatedSequenceData(100, 0, false, false,3),
                            });
                        }
                    }
                }
            }
        });

        return animatedSequence;
    }
}
