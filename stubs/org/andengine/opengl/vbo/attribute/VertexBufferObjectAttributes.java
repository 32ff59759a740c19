// Stand-in for the AndEngine game engine (not rebuilt): vertex attributes, only a parameter type here.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
