package com.zaltanor.hometreewallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.textures.LinearGradientTexture;
import com.zaltanor.hometreewallpaperfree.MainWallpaperService;
import com.zaltanor.hometreewallpaperfree.WallpaperHost;

import java.util.Properties;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * Job 3: sky colours by phase or custom, sky and water gradients, the haze band and dithering.
 */
@RunWith(RobolectricTestRunner.class)
public class Job03SkyTest {

	private boolean mDithered;

	private A_Background show(String... pSettings) throws Exception {
		final Properties settings = new Properties();
		for (int i = 0; i < pSettings.length; i += 2) {
			settings.setProperty(pSettings[i], pSettings[i + 1]);
		}
		final MainWallpaperService service = WallpaperHost.start(settings);
		WallpaperHost.show(service, false, 720, 1280);
		WallpaperHost.play(1);
		return (A_Background) service.getEngine().getScene().getChildByIndex(1);
	}

	private static void assertColor(int pRed, int pGreen, int pBlue, IEntity pEntity) {
		assertEquals(pRed / 255f, pEntity.getRed(), 0.002f);
		assertEquals(pGreen / 255f, pEntity.getGreen(), 0.002f);
		assertEquals(pBlue / 255f, pEntity.getBlue(), 0.002f);
	}

	/** Height of the sprite's gradient texture. */
	private static int gradient(Sprite pSprite) {
		return ((LinearGradientTexture) pSprite.getTextureRegion().getTexture()).getHeight();
	}

	/** Draws the sky gradient with a GL state that notes dithering. */
	private boolean dithers(Sprite pSky) throws Exception {
		mDithered = false;
		ReflectionHelpers.callInstanceMethod(Sprite.class, pSky, "preDraw", ClassParameter.from(GLState.class, new GLState() {
			@Override
			public void enableDither() {
				mDithered = true;
			}
		}), ClassParameter.from(Camera.class, new Camera()));
		return mDithered;
	}

	/**
	 * Sunrise: the sky runs from the top colour (rectangle) to the bottom colour (gradient over 70%
	 * of the height); the water gradient takes the bottom colour over the lower 30%;
	 * the haze band is centred on the 70% line; smooth_background dithers.
	 */
	@Test
	public void phaseSkyWithGradientsHazeAndDithering() throws Exception {
		final A_Background background = show("daytime_list", "1", "smooth_background", "true");
		final Sprite sky = getField(background, "mSkyGradientSprite");
		final Sprite water = getField(background, "mWaterGradientSprite");
		final Sprite haze = (Sprite) background.getChildByIndex(background.getChildCount() - 1);
		assertColor(60, 80, 160, background.getParent().getChildByIndex(0));
		assertColor(255, 235, 100, sky);
		assertColor(255, 235, 100, water);
		assertEquals(720 * 1.065f, sky.getWidth(), 0.01f);
		assertEquals(896, gradient(sky));
		assertEquals(384, gradient(water));
		assertEquals(1280 - 384, water.getY(), 0f);
		assertEquals(102, gradient(haze));
		assertEquals(896 - 51, haze.getY(), 0f);
		assertEquals(true, dithers(sky));
	}

	/** Custom colours replace the phase colours; no dithering without smooth_background. */
	@Test
	public void customColoursWithoutDithering() throws Exception {
		final A_Background background = show("daytime_list", "5", "sky_color_custom", "true",
				"sky_color_space", "#FF112233", "sky_color_atmospheric", "#FF445566");
		final Sprite sky = getField(background, "mSkyGradientSprite");
		assertColor(0x11, 0x22, 0x33, background.getParent().getChildByIndex(0));
		assertColor(0x44, 0x55, 0x66, sky);
		assertColor(0x44, 0x55, 0x66, (IEntity) getField(background, "mWaterGradientSprite"));
		assertEquals(false, dithers(sky));
	}

	/** Without sky_objects_gradient only the rectangle and the haze band remain. */
	@Test
	public void noGradients() throws Exception {
		final A_Background background = show("sky_objects_gradient", "false");
		assertNull(getField(background, "mSkyGradientSprite"));
		assertNull(getField(background, "mWaterGradientSprite"));
		assertEquals(896 - 51, background.getChildByIndex(background.getChildCount() - 1).getY(), 0f);
	}
}
