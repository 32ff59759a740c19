// Stand-in for the AndEngine game engine (not rebuilt): the pixel format of a bitmap texture, only passed along here.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
