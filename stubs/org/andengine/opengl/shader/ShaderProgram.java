// Stand-in for the AndEngine game engine (not rebuilt): a shader program, only so that subclasses compile (nothing is compiled or drawn).
package org.andengine.opengl.shader;

import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderProgram {

	protected int mProgramID;

	public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
	}

	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
	}

	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) throws ShaderProgramException {
	}

	public void unbind(final GLState pGLState) throws ShaderProgramException {
	}

	/** -1, as GL gives for an unknown uniform: no program is built. */
	public int getUniformLocation(final String pUniformName) {
		return -1;
	}
}
