// Stand-in for the AndEngine game engine (not rebuilt): a shader failure (unchecked).
package org.andengine.opengl.shader.exception;

public class ShaderProgramException extends RuntimeException {

	public ShaderProgramException(final String pMessage) {
		super(pMessage);
	}
}
