/*
 * Builds the little panda's animation from five texture regions in one AnimatedSequence. It starts
 * an opening idle entry, and then the listener picks a new random sequence each time one finishes.
 * mService provides the regions and the vertex buffer object manager, and mRandom makes the
 * choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PandaLittle extends BaseCharacter {


    public PandaLittle(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The entries below
     * pass only 0 or 1 as the second argument, within the five array positions.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is idle, 1 dance, 2 do, 3 do-in and 4 tea.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesPandaJr.getPandaLittleIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaJr.getPandaLittleDanceTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaJr.getPandaLittleDoTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaJr.getPandaLittleDoInTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaJr.getPandaLittleTeaTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry uses first argument 160, while every random branch below uses 140 or
        // 100.
        animatedSequence.animate(new AnimatedSequenceData(160, 0, false, false,3));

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
                // nextInt(4) gives 0 to 3. Values 0 and 1 replay one position-0 entry with fifth
                // argument 3, half the time. Value 2 plays the dance, and 3 plays one plain
                // position-0 entry, one time in four each.
                int number = mRandom.nextInt(4);
                if(number == 0 || number == 1){
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(140, 0, false, false,3),
                    });
                }else{
                    if(number == 2){
                        // Plays position 1 twice, the second time with the third argument true,
                        // between two position-0 entries.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(140, 0, false, false),
                                new AnimatedSequenceData(100, 1, false, false),
                                new AnimatedSequenceData(100, 1, true, false),
                                new AnimatedSequenceData(140, 0, false, false),
                        });
                    }else{
                        // A single position-0 entry that differs from the value-0 and value-1
                        // branch only by lacking the fifth argument.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(140, 0, false, false),
                        });
                    }
                }

            }
        });




        return animatedSequence;
    }
}
