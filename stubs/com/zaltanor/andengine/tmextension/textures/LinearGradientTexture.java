// Replacement for the maker's AndEngine extension, which cannot be had: a texture filled with a linear colour gradient.
package com.zaltanor.andengine.tmextension.textures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A width × height ARGB_8888 bitmap going from colour 0 at (x0,y0) to colour 1 at (x1,y1) and
 * mirrored beyond, so a gradient over half the height fades in and out again. It is loaded
 * through the given manager at once.
 */
public class LinearGradientTexture extends BitmapTextureAtlas {

	private final Bitmap mBitmap;
	private final ITextureRegion mTextureRegion;

	public LinearGradientTexture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final int pX0, final int pY0, final int pX1, final int pY1, final int pColor0, final int pColor1) {
		super(pTextureManager, pWidth, pHeight, TextureOptions.BILINEAR);
		mBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
		final Paint paint = new Paint();
		paint.setShader(new LinearGradient(pX0, pY0, pX1, pY1, pColor0, pColor1, Shader.TileMode.MIRROR));
		new Canvas(mBitmap).drawPaint(paint);
		mTextureRegion = new TextureRegion(this, 0, 0, pWidth, pHeight);
		load();
	}

	/** The whole texture. */
	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
