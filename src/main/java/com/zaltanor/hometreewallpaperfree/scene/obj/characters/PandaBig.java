/*
 * Builds the big panda's animation from six texture regions wrapped in one AnimatedSequence. It
 * starts an opening idle entry, and then a listener chooses a new random sequence each time the
 * current one finishes. mService provides the regions and the vertex buffer object manager, and
 * mRandom makes the choice; both come from BaseCharacter.
 */
package com.zaltanor.hometreewallpaperfree.scene.obj.characters;

import com.zaltanor.andengine.tmextension.animation.AnimatedSequence;
import com.zaltanor.andengine.tmextension.animation.AnimatedSequenceData;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class PandaBig extends BaseCharacter {


    public PandaBig(MainWallpaperService pService, Scene pScene) {
        super(pService, pScene);
    }

    /**
     * Returns a sequence that is already animating and has its listener set. The array order fixes
     * positions 0 to 5, and the entries below pass only 0 or 2 as the second argument.
     */
    @Override
    AnimatedSequence onCreateCharacterSequence() {
        // Position 0 is idle, 1 do, 2 do-in, 3 pot-do, 4 pot-get and 5 tea.
        ITiledTextureRegion[] characterRegions = {
                mService.mTexturesLoader.mTexturesPandaBig.getPandaIdleTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaBig.getPandaDoTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaBig.getPandaDoInTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaBig.getPandaPotDoTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaBig.getPandaPotGetTextureRegion(),
                mService.mTexturesLoader.mTexturesPandaBig.getPandaTeaTextureRegion(),
        };
        final AnimatedSequence animatedSequence = new AnimatedSequence(0, 0, characterRegions, mService.getVertexBufferObjectManager());

        // The opening entry is position 0 with first argument 160 and fifth argument 3; no random
        // branch below repeats this form.
        animatedSequence.animate(new AnimatedSequenceData(160, 0,false,false,3));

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
                // nextInt(4) gives 0 to 3. Values 0 and 1 play one position-0 entry at 120, half
                // the time. Value 2 plays three position-0 entries, and 3 plays position 2 between
                // idle entries, one time in four each.
                int number = mRandom.nextInt(4);
                if(number == 0 || number == 1){
                    animatedSequence.animate(new AnimatedSequenceData[]{
                            new AnimatedSequenceData(120, 0, false, false),
                    });
                }else{
                    if(number == 2){
                        // Three identical position-0 entries, so three choices in four show only
                        // the idle region.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(160, 0, false, false),
                        });
                    }else{
                        // The only branch showing a region other than idle: position 2 at first
                        // argument 100, framed by position-0 entries.
                        animatedSequence.animate(new AnimatedSequenceData[]{
                                new AnimatedSequenceData(160, 0, false, false),
                                new AnimatedSequenceData(100, 2, false, false),
                                new AnimatedSequenceData(160, 0, false, false),
                        });
                    }
                }


            }
        });




        return animatedSequence;
    }
}
