/*
 * Builds the sky backdrop of the wallpaper scene and keeps it in step with the preferences
 * container on the service. The constructor puts a solid colour rectangle on the scene. It then
 * attaches to itself, in draw order, an optional sky gradient, twenty blinking stars, optional sun
 * and moon orbs, an optional cloud particle system, an optional water gradient and a haze band.
 * Finally it snaps each part to its preference values. updateState later fades the same parts to
 * new values over a given time. Each target is computed twice, once in an animated update method
 * and once in an immediate initial-state method, so those pairs of tables must be changed
 * together.
 */
package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.particles.LeftBorderExpireParticleModifier;
import com.zaltanor.andengine.tmextension.particles.MultiSpriteParticleSystem;
import com.zaltanor.andengine.tmextension.textures.LinearGradientTexture;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.scene.WallpaperScene;
import com.zaltanor.hometreewallpaperfree.scene.obj.Orb;
import com.zaltanor.hometreewallpaperfree.scene.obj.StarDotBlink;
import com.zaltanor.hometreewallpaperfree.settingslists.DayTimeList;
import com.zaltanor.hometreewallpaperfree.settingslists.OrbSettingsList;
import com.zaltanor.hometreewallpaperfree.settingslists.OrbsList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class A_Background extends Entity {

	/**
	 * Kept so the update methods can reread mPreferencesContainer; preferences are read live on
	 * every update, not cached here.
	 */
	private MainWallpaperService mService;
	/**
	 * Attached to the scene passed to the constructor, not to this entity, so its draw order
	 * depends on the scene rather than on this layer's children.
	 */
	private Rectangle mBackground;
	/**
	 * Null when sky_objects_gradient was off at construction; every later use checks for null.
	 */
	private Sprite mSkyGradientSprite;
	/**
	 * Sun and moon are null when their mode was HIDE at construction, and the update and state
	 * methods are then skipped for them.
	 */
	private Orb mSunOrb;
	private Orb mMoonOrb;
	private Sprite mWaterGradientSprite;
	/**
	 * Null unless sky_objects_clouds was on at construction.
	 */
	MultiSpriteParticleSystem mCloudsParticleSystem;
	/**
	 * Width factor for the whole layer, so the backdrop can be wider than one screen; it also
	 * scales the x value handed to both orbs, for example x 0.9 with multiplier 2 becomes 1.8.
	 */
	private float mWideMultiplier;
	/**
	 * Background stars
	 */
	private StarDotBlink starObject[];
	

	public A_Background(MainWallpaperService pService, WallpaperScene wallpaperScene, float wideMultiplier) {
		
		mService = pService;
		mWideMultiplier = wideMultiplier;
		
		// Covers the full scaled width and the screen height, starting at the origin.
		mBackground = new Rectangle(0, 0, pService.getWidth() * wideMultiplier, pService.getHeight(), pService.getVertexBufferObjectManager());
		mBackground.setColor(pService.mPreferencesContainer.getBackgroundGradientStartColor());
		wallpaperScene.attachChild(mBackground);

		if (pService.mPreferencesContainer.sky_objects_gradient) {
			// A 2-pixel-wide white texture, 0.7 of the screen height tall, whose alpha runs
			// between 0 and 1 along its height; the sprite's colour then tints it, so the finish
			// colour blends over the start-colour rectangle.
			ITextureRegion mSkyGradientTextureRegion = new LinearGradientTexture(pService.getTextureManager(), 2, (int) (pService.getHeight() * 0.7f), 0, 0, 0, (int) (pService.getHeight() * 0.7f),
					new Color(1f, 1f, 1f, 0f).getARGBPackedInt(), new Color(1f, 1f, 1f, 1f).getARGBPackedInt()).getTextureRegion();
			mSkyGradientSprite = new Sprite(0, 0, mSkyGradientTextureRegion, pService.getVertexBufferObjectManager()) {
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					super.preDraw(pGLState, pCamera);

					// Checked on every draw, so toggling smooth_background takes effect without
					// rebuilding the sprite.
					if (pService.mPreferencesContainer.smooth_background)
						pGLState.enableDither();
				}
			};
			mSkyGradientSprite.setColor(pService.mPreferencesContainer.getBackgroundGradientFinishColor());
			// Stretches the 2-pixel texture horizontally across the scaled width.
			mSkyGradientSprite.setWidth(pService.getWidth() * wideMultiplier);
			attachChild(mSkyGradientSprite);
		}

		// Star positions are fixed fractions of the unscaled screen width and height, e.g. entry 3
		// on a 1080 by 1920 screen sits at about (205, 998); all twenty lie within the first
		// screen width and the top 0.6 of the height.
		starObject = new StarDotBlink[20];
		starObject[0] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.02f, pService.getHeight() * 0.06f, 0.5f);
		starObject[1] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.09f, pService.getHeight() * 0.37f, 0.5f);
		starObject[2] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.13f, pService.getHeight() * 0.17f, 0.5f);
		starObject[3] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.19f, pService.getHeight() * 0.52f, 0.5f);
		starObject[4] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.22f, pService.getHeight() * 0.31f, 0.5f);
		starObject[5] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.30f, pService.getHeight() * 0.40f, 0.5f);
		starObject[6] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.52f, pService.getHeight() * 0.05f, 0.5f);
		starObject[7] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.51f, pService.getHeight() * 0.42f, 0.5f);
		starObject[8] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.28f, pService.getHeight() * 0.01f, 0.5f);
		starObject[9] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.56f, pService.getHeight() * 0.26f, 0.5f);
		starObject[10] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.59f, pService.getHeight() * 0.51f, 0.5f);
		starObject[11] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.86f, pService.getHeight() * 0.00f, 0.5f);
		starObject[12] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.92f, pService.getHeight() * 0.22f, 0.5f);
		starObject[13] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.77f, pService.getHeight() * 0.36f, 0.5f);
		starObject[14] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.84f, pService.getHeight() * 0.47f, 0.5f);
		starObject[15] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.05f, pService.getHeight() * 0.56f, 0.5f);
		starObject[16] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.39f, pService.getHeight() * 0.57f, 0.5f);
		starObject[17] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.36f, pService.getHeight() * 0.16f, 0.5f);
		starObject[18] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.75f, pService.getHeight() * 0.59f, 0.5f);
		starObject[19] = new StarDotBlink(pService, wallpaperScene, pService.getWidth() * 0.98f, pService.getHeight() * 0.58f, 0.5f);
		for (int i = 0; i < starObject.length; i++) {
			attachChild(starObject[i]);
		}
		// The orb is created only when its mode is not HIDE; switching the mode to HIDE later is
		// handled by the fade branches in updateSun and updateMoon instead.
		if (pService.mPreferencesContainer.sky_sun_mode != OrbSettingsList.HIDE) {
			mSunOrb = new Orb(0, 0, pService, OrbsList.SUN);
			attachChild(mSunOrb);
		}

		if (pService.mPreferencesContainer.sky_moon_mode != OrbSettingsList.HIDE) {
			mMoonOrb = new Orb(0, 0, pService, OrbsList.MOON);
			attachChild(mMoonOrb);
		}
		if (pService.mPreferencesContainer.sky_objects_clouds) {

			ITextureRegion[] cloudsTextures = new ITextureRegion[4];
			cloudsTextures[0] = pService.mTexturesLoader.mTexturesClouds.getCloudsWhiteSimple01TextureRegion();
			cloudsTextures[1] = pService.mTexturesLoader.mTexturesClouds.getCloudsWhiteSimple02TextureRegion();
			cloudsTextures[2] = pService.mTexturesLoader.mTexturesClouds.getCloudsWhiteSimple03TextureRegion();
			cloudsTextures[3] = pService.mTexturesLoader.mTexturesClouds.getCloudsWhiteSimple04TextureRegion();

			// The emitter is centred just past the right edge of the scaled width, at 1.075 times
			// it, with width 1, and it spans the top half of the screen vertically (centre 0.25h,
			// height 0.5h), so clouds appear off-screen on the right.
			RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(pService.getWidth() * wideMultiplier * 1.075f, pService.getHeight() * 0.25f, 1f, pService.getHeight() * 0.50f);

			mCloudsParticleSystem = new MultiSpriteParticleSystem(particleEmitter, 0.125f, 0.125f, 5, cloudsTextures, pService.getVertexBufferObjectManager());
			mCloudsParticleSystem.setForceRecreateParticles(true);
			mCloudsParticleSystem.bindColorFromSystem(true);
			mCloudsParticleSystem.setColorOffsets(0.8f, 0.7f, 0.6f);

			mCloudsParticleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(2.0f));
			// Clouds move only leftwards, at 28 to 38 units per second, with no vertical drift.
			mCloudsParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-28, -38, 0, 0));
			// Given a left limit of -0.2 times the unscaled width, e.g. -216 on a 1080-wide
			// screen, so a cloud can fully leave the screen on the left before it expires.
			mCloudsParticleSystem.addParticleModifier(new LeftBorderExpireParticleModifier<Sprite>((int) (-mService.getWidth() * 0.2f)));
			attachChild(mCloudsParticleSystem);
		}

		if (pService.mPreferencesContainer.sky_objects_gradient) {
			// Same construction as the sky gradient, but 0.3 of the height tall and with the alpha
			// order reversed.
			ITextureRegion mWaterTextureRegion = new LinearGradientTexture(pService.getTextureManager(), 2, (int) (pService.getHeight() * 0.3f), 0, 0, 0, (int) (pService.getHeight() * 0.3f),
					new Color(1f, 1f, 1f, 1f).getARGBPackedInt(), new Color(1f, 1f, 1f, 0f).getARGBPackedInt()).getTextureRegion();
			mWaterGradientSprite = new Sprite(0, 0, mWaterTextureRegion, pService.getVertexBufferObjectManager());
			mWaterGradientSprite.setColor(pService.mPreferencesContainer.getBackgroundGradientFinishColor());
			mWaterGradientSprite.setWidth(pService.getWidth() * wideMultiplier);
			// Pins the water gradient to the bottom edge, e.g. on a 1920-high screen the texture
			// is 576 tall and y is 1344.
			mWaterGradientSprite.setY(pService.getHeight() - mWaterGradientSprite.getHeight());
			attachChild(mWaterGradientSprite);
		}
		
		// The texture is 0.08 of the height tall, the gradient end point is at 0.04 of it, and
		// peak alpha is 100 of 255, so the band is a faint white glow.
		ITextureRegion mHazeTextureRegion = new LinearGradientTexture(pService.getTextureManager(), 2, (int) (pService.getHeight() * 0.08f), 0, 0, 0, (int) (pService.getHeight() * 0.04f),
				android.graphics.Color.argb(0, 255, 255, 255), android.graphics.Color.argb(100, 255, 255, 255)).getTextureRegion();
		// Kept only as a local, so updateState never changes the haze.
		Sprite mHazeGradientSprite = new Sprite(0, 0, mHazeTextureRegion, pService.getVertexBufferObjectManager());
		mHazeGradientSprite.setWidth(pService.getWidth() * wideMultiplier);
		// Centres the haze on 0.70 of the height, e.g. on a 1920-high screen the texture is 153
		// tall and y = 1344 - 76.5 = 1267.5.
		mHazeGradientSprite.setY(pService.getHeight() * 0.70f - mHazeGradientSprite.getHeight() / 2);
		attachChild(mHazeGradientSprite);
		
		/**
		 * Set initial state
		 */
		setSkyInitialState();
		// Each initial-state call applies values at once with no animation, so the first frame
		// already matches the preferences.
		setStarsInitialState();
		if (mSunOrb != null) {
			setSunState();
		}
		if (mMoonOrb != null) {
			setMoonState();
		}
		if (mCloudsParticleSystem != null) {
			setCloudsInitialState();
		}

	}

	/**
	 * Animates sky, stars, sun, moon and clouds to the current preferences.
	 */
	public void updateState(float pTransitionLenght) {

		updateSky(pTransitionLenght);

		updateStars(pTransitionLenght);

		if (mSunOrb != null) {
			updateSun(pTransitionLenght);
		}

		if (mMoonOrb != null) {
			updateMoon(pTransitionLenght);
		}

		if (mCloudsParticleSystem != null) {
			updateClouds(pTransitionLenght);
		}
	}

	private void updateSky(float pTransitionLenght) {
		mBackground.clearEntityModifiers();
		if (mSkyGradientSprite != null) {
			mSkyGradientSprite.clearEntityModifiers();
		}
		if (mWaterGradientSprite != null) {
			mWaterGradientSprite.clearEntityModifiers();
		}

		// Fades from whatever colour the rectangle has now to the current start colour with cubic
		// easing over pTransitionLenght.
		mBackground.registerEntityModifier(new ColorModifier(pTransitionLenght, mBackground.getColor(), mService.mPreferencesContainer.getBackgroundGradientStartColor(), EaseCubicInOut.getInstance()));
		if (mSkyGradientSprite != null) {
			mSkyGradientSprite.registerEntityModifier(new ColorModifier(pTransitionLenght, mSkyGradientSprite.getColor(), mService.mPreferencesContainer.getBackgroundGradientFinishColor(),
					EaseCubicInOut.getInstance()));
		}
		if (mWaterGradientSprite != null) {
			mWaterGradientSprite.registerEntityModifier(new ColorModifier(pTransitionLenght, mWaterGradientSprite.getColor(), mService.mPreferencesContainer.getBackgroundGradientFinishColor(),
					EaseCubicInOut.getInstance()));
		} 

	}

	private void updateStars(float pTransitionLenght) {

		for (int i = 0; i < starObject.length; i++) {
			starObject[i].clearEntityModifiers();
		}

		// Modes 1, 2 and 3 force fixed alphas; any other mode follows daytime_list, and a daytime
		// value not listed keeps the default of 1.0.
		float alpha = 1.0f;

		if (mService.mPreferencesContainer.sky_stars_mode == 1) {
			alpha = 1.0f;
		}  else if (mService.mPreferencesContainer.sky_stars_mode == 2) {
			alpha = 0.5f;
		} else if(mService.mPreferencesContainer.sky_stars_mode == 3) {
			alpha = 0f;
		} else {
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.7f;
					break;
				case DayTimeList.DAY:
					alpha = 0.0f;
					break;
				case DayTimeList.EVENING:
					alpha = 0.2f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0.5f;
					break;
				case DayTimeList.NIGHT:
					alpha = 1f;
					break;
			}
		}

		for (int i = 0; i < starObject.length; i++) {
			// Every star fades from its own current alpha to the one shared target.
			starObject[i].registerEntityModifier(new AlphaModifier(pTransitionLenght, starObject[i].getAlpha(), alpha, EaseCubicInOut.getInstance()));
		}
	}

	private void updateMoon(float pTransitionLenght) {
		mMoonOrb.clearEntityModifiers();

		// The defaults apply to the fixed modes, so ZENITH, CENTER and SKYLINE change only y and
		// keep alpha 0.9 and x 0.1.
		float alpha = 0.9f;
		float x = 0.1f;
		float y = 0;

		if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.ZENITH) {
			y = 0.1f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.CENTER) {
			y = 0.425f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.SKYLINE) {
			y = 0.725f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.HIDE) {
			alpha = 0.0f;
			y = 0.85f;
		} else {
			// When the mode is none of the four above, position and alpha follow daytime_list; an
			// unlisted daytime leaves alpha 0.9 and y 0.
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.4f;
					x = 0.1f;
					y = 0.5f;
					break;
				case DayTimeList.DAY:
					alpha = 0.0f;
					x = 0.1f;
					y = 0.9f;
					break;
				case DayTimeList.EVENING:
					alpha = 0.15f;
					x = 0.1f;
					y = 0.4f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0.75f;
					x = 0.1f;
					y = 0.4f;
					break;
				case DayTimeList.NIGHT:
					alpha = 1f;
					x = 0.1f;
					y = 0.15f;
					break;
			}
		}

		mMoonOrb.updateAlpha(pTransitionLenght, alpha, EaseCubicInOut.getInstance());
		// Only x is scaled by mWideMultiplier; y is passed unchanged.
		mMoonOrb.updatePosition(pTransitionLenght, mWideMultiplier * x, y, EaseCubicInOut.getInstance());

	}

	private void updateSun(float pTransitionLenght) {
		mSunOrb.clearEntityModifiers();

		float alpha = 0.9f;
		// The sun uses the same scheme as the moon but sits at x 0.9 instead of 0.1.
		float x = 0.9f;
		float y = 0;

		if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.ZENITH) {
			y = 0.1f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.CENTER) {
			y = 0.425f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.SKYLINE) {
			y = 0.725f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.HIDE) {
			alpha = 0.0f;
			y = 0.85f;
		} else {
			// For example in DAY with multiplier 2 the sun gets alpha 1.0 and position (1.8, 0.1),
			// while TWILIGHT and NIGHT both hide it at y 0.9.
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.5f;
					x = 0.9f;
					y = 0.725f;
					break;
				case DayTimeList.DAY:
					alpha = 1.0f;
					x = 0.9f;
					y = 0.1f;
					break;
				case DayTimeList.EVENING:
					alpha = 1.0f;
					x = 0.9f;
					y = 0.6f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0;
					x = 0.9f;
					y = .9f;
					break;
				case DayTimeList.NIGHT:
					alpha = 0.0f;
					x = 0.9f;
					y = 0.9f;
					break;
			}
		}

		mSunOrb.updateAlpha(pTransitionLenght, alpha, EaseCubicInOut.getInstance());
		mSunOrb.updatePosition(pTransitionLenght, mWideMultiplier * x, y, EaseCubicInOut.getInstance());
	}

	/**
	 * Called from updateState only when the particle system exists.
	 */
	private void updateClouds(float pTransitionLenght) {

		if (mCloudsParticleSystem != null) {
			mCloudsParticleSystem.clearEntityModifiers();
		}

		// Tints the whole particle system from its current colour to the clouds colour preference.
		mCloudsParticleSystem.registerEntityModifier(new ColorModifier(pTransitionLenght, mCloudsParticleSystem.getColor(), mService.mPreferencesContainer.getCloudsColor(), EaseCubicInOut.getInstance()));
	}

	/**
	 * Reapplies the colours the constructor already set, using the same preference getters as
	 * updateSky.
	 */
	private void setSkyInitialState() {
		mBackground.setColor(mService.mPreferencesContainer.getBackgroundGradientStartColor());
		if (mSkyGradientSprite != null) {
			mSkyGradientSprite.setColor(mService.mPreferencesContainer.getBackgroundGradientFinishColor());
		}
		if (mWaterGradientSprite != null) {
			mWaterGradientSprite.setColor(mService.mPreferencesContainer.getBackgroundGradientFinishColor());
		}
	}

	/**
	 * Uses the same alpha table as updateStars, but sets the alpha directly instead of animating
	 * it.
	 */
	private void setStarsInitialState() {

		float alpha = 1.0f;

		if (mService.mPreferencesContainer.sky_stars_mode == 1) {
			alpha = 1.0f;
		}  else if (mService.mPreferencesContainer.sky_stars_mode == 2) {
			alpha = 0.5f;
		}  else if (mService.mPreferencesContainer.sky_stars_mode == 3) {
			alpha = 0f;
		} else {
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.7f;
					break;
				case DayTimeList.DAY:
					alpha = 0.0f;
					break;
				case DayTimeList.EVENING:
					alpha = 0.2f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0.5f;
					break;
				case DayTimeList.NIGHT:
					alpha = 1f;
					break;
			}
		}

		for (int i = 0; i < starObject.length; i++) {
			starObject[i].setAlpha(alpha);
		}

	}

	/**
	 * Uses the same table as updateMoon but places the orb at once through setAlpha and
	 * setOrbPosition.
	 */
	private void setMoonState() {
		mMoonOrb.clearEntityModifiers();

		float alpha = 0.9f;
		float x = 0.1f;
		float y = 0;

		if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.ZENITH) { // top
			y = 0.1f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.CENTER) { // center
			y = 0.425f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.SKYLINE) { // bottom
			y = 0.725f;
		} else if (mService.mPreferencesContainer.sky_moon_mode == OrbSettingsList.HIDE) { // off
			alpha = 0.0f;
			y = 0.85f;
		} else {
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.4f;
					x = 0.1f;
					y = 0.5f;
					break;
				case DayTimeList.DAY:
					alpha = 0.0f;
					x = 0.1f;
					y = 0.9f;
					break;
				case DayTimeList.EVENING:
					alpha = 0.15f;
					x = 0.1f;
					y = 0.4f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0.75f;
					x = 0.1f;
					y = 0.4f;
					break;
				case DayTimeList.NIGHT:
					alpha = 1.0f;
					x = 0.1f;
					y = 0.15f;
					break;
			}
		}

		mMoonOrb.setAlpha(alpha);
		mMoonOrb.setOrbPosition(mWideMultiplier * x, y);
	}

	/**
	 * Uses the same table as updateSun and applies it at once.
	 */
	private void setSunState() {
		mSunOrb.clearEntityModifiers();

		float alpha = 0.9f;
		float x = 0.9f;
		float y = 0;

		if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.ZENITH) { // top
			y = 0.1f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.CENTER) { // center
			y = 0.425f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.SKYLINE) { // bottom
			y = 0.725f;
		} else if (mService.mPreferencesContainer.sky_sun_mode == OrbSettingsList.HIDE) {
			alpha = 0.0f;
			y = 0.85f;
		} else {
			switch (mService.mPreferencesContainer.daytime_list) {
				case DayTimeList.MORNING:
					alpha = 0.5f;
					x = 0.9f;
					y = 0.725f;
					break;
				case DayTimeList.DAY:
					alpha = 1.0f;
					x = 0.9f;
					y = 0.1f;
					break;
				case DayTimeList.EVENING:
					alpha = 1.0f;
					x = 0.9f;
					y = 0.6f;
					break;
				case DayTimeList.TWILIGHT:
					alpha = 0.0f;
					x = 0.9f;
					y = 0.9f;
					break;
				case DayTimeList.NIGHT:
					alpha = 0.0f;
					x = 0.9f;
					y = 0.9f;
					break;
			}
		}

		mSunOrb.setAlpha(alpha);
		mSunOrb.setOrbPosition(mWideMultiplier * x, y);
	}

	private void setCloudsInitialState() {

		// Sets the clouds colour directly; updateClouds animates to the same preference value.
		mCloudsParticleSystem.setColor(mService.mPreferencesContainer.getCloudsColor());
	}

}
