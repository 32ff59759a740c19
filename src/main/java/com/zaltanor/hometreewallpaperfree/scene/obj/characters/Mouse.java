/*
 * Builds the mouse's animation from five texture regions in one AnimatedSequence. It starts an
 * opening idle entry, and then the listener picks one of four sequences at random each time the
 * current one finishes. This is the only class here that uses the six-argument
 * AnimatedSequenceData form. mService supplies the regions and the vertex buffer object manager,
 * and mRandom makes the choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Mouse extends BaseCharacter {


    public Mouse(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The second arguments
     * below span all five positions, 0 to 4.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is idle, 1 sitdown, 2 sit, 3 eat and 4 jump.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesMouse.getMouseIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesMouse.getMouseSitdownTextureRegion(),
                mService.mTexturesLoader.mTexturesMouse.getMouseSitTextureRegion(),
                mService.mTexturesLoader.mTexturesMouse.getMouseEatTextureRegion(),
                mService.mTexturesLoader.mTexturesMouse.getMouseJumpTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry differs from the idle branch below: its first argument is 100 and its
        // fifth is 1, while the branch uses 160.
        animatedSequence.animate(new AnimatedSequenceData(100, 0, false, false, 1));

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
                // nextInt(5) yields 0 to 4: 0 and 1 share the idle sequence, so it plays about
                // two times in five. The sit sequence at 2, the eat sequence at 3 and the jump at
                // 4 each play about one time in five.
                int number = mRandom.nextInt(5);
                if(number == 0 || number == 1){
                    // Plays two position-0 entries, the first with fifth argument 1 and the second
                    // with fifth argument 16 and sixth argument 0.
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(160, 0, false, false,1),
                            new AnimatedSequenceData(160, 0, false, false,16,0),
                    });
                }else{
                    if(number == 2){
                        // Opens and closes with position-0 entries carrying fifth argument 10 and
                        // sixth argument 0. In between it goes 0, 1, then 2 with fifth argument
                        // 10, then 1 again with the third argument true, and back to 0.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false,10,0),
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(100, 1, false, false),
                                new AnimatedSequenceData(130, 2, false, false,10),
                                new AnimatedSequenceData(100, 1, true, false),
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(160, 0, false, false,10,0),
                        });
                    }else{
                        if(number == 3){
                            // Alternates the eat and idle regions: position 3 with fifth argument
                            // 1, position 3 with 12 and 0, position 3 with 1, then position 0 with
                            // 12 and 0. It ends on a plain position-0 entry at 100.
                            animatedSequence.animate(new AnimatedSequenceData[]{
                                    new AnimatedSequenceData(140, 0, false, false),
                                    new AnimatedSequenceData(120, 3, false, false,1),
                                    new AnimatedSequenceData(120, 3, false, false,12,0),
                                    new AnimatedSequenceData(120, 3, false, false,1),
                                    new AnimatedSequenceData(160, 0, false, false,12,0),
                                    new AnimatedSequenceData(100, 0, false, false),
                            });
                        }else{
                            // The jump branch is a single position-4 entry and, unlike the other
                            // three, neither starts nor ends on position 0.
                            animatedSequence.animate(new AnimatedSequenceData[]{
                                    new AnimatedSequenceData(100, 4, false, false),
                            });
                        }
                    }

                }

            }
        });




        return animatedSequence;
    }
}
