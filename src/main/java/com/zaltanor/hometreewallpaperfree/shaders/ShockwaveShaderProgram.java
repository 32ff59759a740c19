/*
 * Draws a texture with a ring-shaped ripple. Fragments whose texture-space distance from center
 * lies within 0.02 of time have their sample point pushed along the line from center: outward
 * beyond the ring radius, inward inside it. All other fragments are copied unchanged. getInstance
 * lazily creates a shared program. link caches four uniform locations in static fields; bind then
 * sets the matrix, the sampler and a fixed center of (0.5, 0.5), but never time. bind disables
 * attribute 1 and unbind re-enables it.
 */
package com.zaltanor.hometreewallpaperfree.shaders;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Worked offset: with time 0.3, a fragment at distance 0.31 has diff 0.01 and |0.1|^0.8 ≈ 0.158,
 * so powDiff ≈ 0.842 and the sample moves 0.0084 outward. At diff 0, or beyond ±0.02, nothing
 * moves.
 */
public class ShockwaveShaderProgram extends ShaderProgram {
	// ===========================================================
	// Constants
	// ===========================================================
	/**
	 * Shader source code.
	 */
	public static final String FRAGMENTSHADER =
	    "precision lowp float;\n"
	    + "uniform lowp sampler2D u_texture_0;\n"
	    + "varying mediump vec2 v_textureCoordinates;\n"
	    + "uniform vec2 center;\n"
	    + "uniform float time;\n"
	    + "const vec3 params = vec3(10.0, 0.8, 0.02);\n"
	    + "void main()\t\n"
	    + "{\t\t\t\t\n"
	    + "\tmediump vec2 texCoord = v_textureCoordinates;\n"
	    + "\tfloat distance = distance(texCoord, center);\n"
	    + "\tif ( (distance <= (time + params.z)) && (distance >= (time - params.z)) )\n"
	    + "\t{\n"
	    + "\t\tfloat diff = (distance - time);\n"
	    + "\t\tfloat powDiff = 1.0 - pow(abs(diff*params.x), params.y);\n"
	    + "\t\tfloat diffTime = diff  * powDiff;\n"
	    + "\t\tvec2 diffUV = normalize(texCoord - center);\n"
	    + "\t\ttexCoord = texCoord + (diffUV * diffTime);\n"
	    + "\t}\n"
	    + "\tgl_FragColor = texture2D(u_texture_0, texCoord);\n"
	    + "}\t\t\n";


	// ===========================================================
	// Fields
	// ===========================================================

	private static ShockwaveShaderProgram instance;

	/**
	 * Filled in by link and shared by all instances; they are 0 until then.
	 */
	public static int sUniformModelViewPositionMatrixLocation;
	public static int sUniformTexture0Location;

	/**
	 * time is never uploaded in this class, so it must be set through sUniformTimeLocation while
	 * the program is bound; otherwise the shader keeps the uniform's last value, which is 0 if it
	 * was never set.
	 */
	public static int sUniformCenterLocation;
	public static int sUniformTimeLocation;

	// ===========================================================
	// Constructors
	// ===========================================================

	public static ShockwaveShaderProgram getInstance() {
		// The first call creates the program and later calls return it.
		if(ShockwaveShaderProgram.instance == null) {
			ShockwaveShaderProgram.instance = new ShockwaveShaderProgram();
		}
		return ShockwaveShaderProgram.instance;
	}

	public ShockwaveShaderProgram() {
		// Same vertex stage as the blur programs: texture coordinates pass through and a_position
		// is transformed by the model-view-projection matrix.
		super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", 
				FRAGMENTSHADER);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
		// Bound before super.link, because glBindAttribLocation only affects the next link.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

		super.link(pGLState);

		// Read after super.link, once the linked program can report them.
		ShockwaveShaderProgram.sUniformModelViewPositionMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		ShockwaveShaderProgram.sUniformTexture0Location = this.getUniformLocation("u_texture_0");
		ShockwaveShaderProgram.sUniformCenterLocation = this.getUniformLocation("center");
		ShockwaveShaderProgram.sUniformTimeLocation = this.getUniformLocation("time");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		// Color attribute is not used by this shader
		GLES20.glDisableVertexAttribArray(1);

		// Uniforms follow super.bind because glUniform writes to the program in use.
		super.bind(pGLState, pVertexBufferObjectAttributes);

		GLES20.glUniformMatrix4fv(ShockwaveShaderProgram.sUniformModelViewPositionMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		GLES20.glUniform1i(ShockwaveShaderProgram.sUniformTexture0Location, 0);
		// Fixes the ripple centre at the middle of the texture on every bind, replacing any other
		// value set between draws.
		GLES20.glUniform2f(ShockwaveShaderProgram.sUniformCenterLocation, 0.5f, 0.5f);
	}

	@Override
	public void unbind(final GLState pGLState) throws ShaderProgramException {
		// Restores attribute 1, balancing the disable in bind.
		GLES20.glEnableVertexAttribArray(1);

		super.unbind(pGLState);
	}
}
