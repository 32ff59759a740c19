// Stand-in for the AndEngine game engine (not rebuilt): a shader link failure (unchecked).
package org.andengine.opengl.shader.exception;

public class ShaderProgramLinkException extends ShaderProgramException {

	public ShaderProgramLinkException(final String pMessage) {
		super(pMessage);
	}
}
