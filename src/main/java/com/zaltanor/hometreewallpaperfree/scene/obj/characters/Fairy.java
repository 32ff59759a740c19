/*
 * Builds the fairy's endlessly varied animation from three texture regions wrapped in one
 * AnimatedSequence. The method starts an opening entry and then attaches a listener. Each time a
 * sequence finishes, the listener picks a new random three-entry sequence. The regions and the
 * vertex buffer object manager come from mService, and the random choice from mRandom; both are
 * inherited from BaseCharacter, and the constructor only passes its arguments up.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Fairy extends BaseCharacter {


    public Fairy(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The second argument
     * of every AnimatedSequenceData below is 0, 1 or 2, within the three positions of
     * characterRegions.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is the idle region, 1 the blink region and 2 the hello-take region.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesFairy.getIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesFairy.getBlinkTextureRegion(),
                mService.mTexturesLoader.mTexturesFairy.getHelloTakeTextureRegion()
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry is position 0 with a fifth argument of 3, a form the random branches
        // below do not use.
        animatedSequence.animate(new AnimatedSequenceData(160, 0, false, false, 3));

        animatedSequence.setSequenceListener(new AnimatedSequence.ISequenceListener() {
            // Left empty; the listener type needs the override, and only the finished callback
            // drives this character.
            @Override
            public void onAnimationStarted(AnimatedSprite pCurrentAnimatedSprite) {

            }

            @Override
            public void onAnimationSpriteChanged(AnimatedSprite pAnimatedOldSprite, AnimatedSprite pAnimatedNewSprite) {

            }

            @Override
            public void onAnimationSequenceFinished(AnimatedSprite pCurrentAnimatedSprite) {
                // nextInt(4) gives 0 to 3. Value 0 plays position 1 one time in four, 1 and 2 play
                // position 2 two times in four, and 3 stays on position 0 one time in four.
                int number = mRandom.nextInt(4);
                if(number == 0){
                    // Each branch starts and ends on position 0, so any region change is framed by
                    // idle entries.
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(160, 0, false, false),
                            new AnimatedSequenceData(100, 1, false, false),
                            new AnimatedSequenceData(160, 0, false, false)
                    });
                }else{
                    if(number == 1 || number == 2){
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(160, 2, false, false),
                                new AnimatedSequenceData(160, 0, false, false)
                        });
                    }else{
                        // Same three-entry shape as the other branches, but the middle entry is
                        // position 0 with first argument 100, so no other region shows.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(100, 0, false, false),
                                new AnimatedSequenceData(160, 0, false, false)
                        });
                    }
                }
            }
        });




        return animatedSequence;
    }
}
