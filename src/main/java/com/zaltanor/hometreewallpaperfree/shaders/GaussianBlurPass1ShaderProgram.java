/*
 * Draws a texture through a horizontal blur. The fragment shader mixes nine samples spaced
 * blurSize = 3/719 apart in x, weighted 0.05, 0.09, 0.12, 0.15 and 0.16 at the centre, then back
 * down, so the outer taps sit 12/719 (about 0.017) of the texture width to each side. getInstance
 * hands out one lazily built program. link fixes the attribute slots and stores uniform locations
 * in static fields that bind reads, so link must run before bind uploads anything. bind turns
 * attribute 1 off and unbind turns it back on.
 */
package com.zaltanor.hometreewallpaperfree.shaders;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class GaussianBlurPass1ShaderProgram extends ShaderProgram {
	// ===========================================================
	// Constants
	// ===========================================================
	/**
	 * Shader source code.
	 */
	public static final String FRAGMENTSHADER = 
	    "precision lowp float;\n"
	    + "uniform sampler2D u_texture_0;\n"
	    + "varying mediump vec2 v_textureCoordinates;\n"
	    + "const float blurSize = 3.0/719.0; \n"
	    + "void main() \n"
	    + "{    \n"
	    + " vec4 sum = vec4(0.0); \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 4.0*blurSize, v_textureCoordinates.y)) * 0.05; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 3.0*blurSize, v_textureCoordinates.y)) * 0.09; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 2.0*blurSize, v_textureCoordinates.y)) * 0.12; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - blurSize, v_textureCoordinates.y)) * 0.15; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x, v_textureCoordinates.y)) * 0.16; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + blurSize, v_textureCoordinates.y)) * 0.15; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 2.0*blurSize, v_textureCoordinates.y)) * 0.12; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 3.0*blurSize, v_textureCoordinates.y)) * 0.09; \n"
	    + " sum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 4.0*blurSize, v_textureCoordinates.y)) * 0.05; \n"
	    + " gl_FragColor = sum; \n"
	    + "}      \n";


	// ===========================================================
	// Fields
	// ===========================================================

	private static GaussianBlurPass1ShaderProgram instance;

	/**
	 * These are static so link stores them once; they read -1 until then, and GLES ignores
	 * glUniform calls aimed at location -1.
	 */
	public static int sUniformModelViewPositionMatrixLocation = -1;
	public static int sUniformTexture0Location = -1;

	// ===========================================================
	// Constructors
	// ===========================================================

	public static GaussianBlurPass1ShaderProgram getInstance() {
		// The first call builds the program and later calls return the same object; since the
		// constructor is private, this is the only way to get one.
		if(GaussianBlurPass1ShaderProgram.instance == null) {
			GaussianBlurPass1ShaderProgram.instance = new GaussianBlurPass1ShaderProgram();
		}
		return GaussianBlurPass1ShaderProgram.instance;
	}

	private GaussianBlurPass1ShaderProgram() {
		// The vertex stage passes a_textureCoordinates through unchanged and places a_position
		// with the model-view-projection matrix; the gradient and shockwave programs use this same
		// vertex source.
		super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", 
				FRAGMENTSHADER);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
		// Slots are bound before super.link because glBindAttribLocation only takes effect at the
		// next link; position goes to 0 and texture coordinates to 3, leaving slot 1 unused.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

		super.link(pGLState);

		// Locations exist only once the program has linked, so they are looked up after
		// super.link.
		GaussianBlurPass1ShaderProgram.sUniformModelViewPositionMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		GaussianBlurPass1ShaderProgram.sUniformTexture0Location = this.getUniformLocation("u_texture_0");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		// Color attribute is not used by this shader
		GLES20.glDisableVertexAttribArray(1);

		// Uniforms are uploaded after super.bind because glUniform calls write to the program
		// currently in use.
		super.bind(pGLState, pVertexBufferObjectAttributes);

		// Sends the matrix GLState holds at this moment, so each draw uses the transform active
		// when it binds.
		GLES20.glUniformMatrix4fv(GaussianBlurPass1ShaderProgram.sUniformModelViewPositionMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		// The sampler reads texture unit 0.
		GLES20.glUniform1i(GaussianBlurPass1ShaderProgram.sUniformTexture0Location, 0);
	}

	@Override
	public void unbind(final GLState pGLState) throws ShaderProgramException {
		// Undoes the disable in bind, so later draws that read attribute 1 get their array again.
		GLES20.glEnableVertexAttribArray(1);

		super.unbind(pGLState);
	}
}
