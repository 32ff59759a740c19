package com.zaltanor.hometreewallpaperfree;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the wallpaper in its host, Robolectric, playing the system's part: settings into the
 * default SharedPreferences, the service, its attached wallpaper engine, a surface, visibility,
 * time, offsets and taps. Run by name (see the README); the tests use its steps too.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

	@Test
	public void run() throws Exception {
		final Properties settings = new Properties();
		final String file = System.getProperty("settings");
		if (file != null) {
			try (FileInputStream in = new FileInputStream(file)) {
				settings.load(in);
			}
		}
		lowRam(Boolean.getBoolean("lowram"));
		final MainWallpaperService service = start(settings);
		final WallpaperService.Engine engine = show(service, Boolean.getBoolean("preview"),
				Integer.getInteger("width", 1080), Integer.getInteger("height", 1920));
		play(Float.parseFloat(System.getProperty("seconds", "3")));
		for (String offset : System.getProperty("offsets", "").split(",")) {
			if (!offset.isEmpty()) {
				engine.onOffsetsChanged(Float.parseFloat(offset), 0, 0.25f, 0, 0, 0);
				play(1);
			}
		}
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				final String[] xy = tap.split(":");
				tap(engine, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				play(1);
			}
		}
		System.out.println(dump(service.getEngine().getScene()));
	}

	/**
	 * Booleans go in as booleans, "#AARRGGBB" as colours, *_position and sky_color_* as ints and
	 * everything else as strings, as the settings screen stores them.
	 */
	public static MainWallpaperService start(Properties pSettings) {
		final Context context = RuntimeEnvironment.getApplication();
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (String key : pSettings.stringPropertyNames()) {
			final String value = pSettings.getProperty(key).trim();
			if (value.equals("true") || value.equals("false")) {
				editor.putBoolean(key, Boolean.parseBoolean(value));
			} else if (value.startsWith("#")) {
				editor.putInt(key, Color.parseColor(value));
			} else if (key.endsWith("_position") || key.startsWith("sky_color_")) {
				editor.putInt(key, Integer.decode(value));
			} else {
				editor.putString(key, value);
			}
		}
		editor.commit();
		return Robolectric.setupService(MainWallpaperService.class);
	}

	public static void lowRam(boolean pLowRam) {
		final ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setIsLowRamDevice(pLowRam);
	}

	/**
	 * Asks the service for its wallpaper engine and attaches it as the system would, since
	 * Robolectric has no shadow for WallpaperService; then gives it a surface and shows it.
	 */
	public static WallpaperService.Engine show(MainWallpaperService pService, boolean pPreview, int pWidth, int pHeight) throws Exception {
		final WallpaperService.Engine engine = pService.onCreateEngine();
		final Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		final Object unsafe = unsafeField.get(null);
		final Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class)
				.invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", pPreview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, pWidth, pHeight);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/**
	 * Sets the default time zone so that the local clock reads pSeconds after midnight and half a
	 * second, whatever the real time. The caller restores the zone.
	 */
	public static void clock(int pSeconds) {
		final long day = 86400000L;
		final long offset = Math.floorMod(pSeconds * 1000L + 500 - System.currentTimeMillis(), day);
		TimeZone.setDefault(new SimpleTimeZone((int) (offset < day / 2 ? offset : offset - day), "clock"));
	}

	public static void play(float pSeconds) {
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	public static void tap(WallpaperService.Engine pEngine, float pX, float pY) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pX, pY, 0);
		pEngine.onTouchEvent(down);
		down.recycle();
	}

	/**
	 * Every entity of the given type below pRoot, in draw order.
	 */
	public static <T> List<T> findAll(IEntity pRoot, Class<T> pType) {
		final List<T> found = new ArrayList<>();
		for (int i = 0; i < pRoot.getChildCount(); i++) {
			final IEntity child = pRoot.getChildByIndex(i);
			if (pType.isInstance(child)) {
				found.add(pType.cast(child));
			}
			found.addAll(findAll(child, pType));
		}
		return found;
	}

	/**
	 * One line an entity, indented by depth: class, position, size, colour, alpha and visibility.
	 */
	public static String dump(IEntity pRoot) {
		final StringBuilder out = new StringBuilder();
		dump(pRoot, 0, out);
		return out.toString();
	}

	private static void dump(IEntity pEntity, int pDepth, StringBuilder pOut) {
		String name = pEntity.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		pOut.append("  ".repeat(pDepth)).append(String.format(Locale.ROOT,
				"%s x=%.1f y=%.1f size=%s rgb=(%.2f,%.2f,%.2f) alpha=%.2f %s%n", name, pEntity.getX(), pEntity.getY(),
				size(pEntity), pEntity.getRed(), pEntity.getGreen(), pEntity.getBlue(), pEntity.getAlpha(),
				pEntity.isVisible() ? "visible" : "hidden"));
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			dump(pEntity.getChildByIndex(i), pDepth + 1, pOut);
		}
	}

	private static String size(IEntity pEntity) {
		try {
			final Method width = pEntity.getClass().getMethod("getWidth");
			final Method height = pEntity.getClass().getMethod("getHeight");
			return String.format(Locale.ROOT, "%.1fx%.1f", ((Number) width.invoke(pEntity)).floatValue(), ((Number) height.invoke(pEntity)).floatValue());
		} catch (ReflectiveOperationException e) {
			return "-";
		}
	}
}
