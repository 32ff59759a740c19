// Stand-in for the AndEngine game engine (not rebuilt): the vertex buffer manager, only passed along here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
