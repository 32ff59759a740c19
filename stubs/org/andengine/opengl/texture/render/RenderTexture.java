// Stand-in for the AndEngine game engine (not rebuilt): a render-to-texture target, only a field type here.
package org.andengine.opengl.texture.render;

public class RenderTexture {
}
