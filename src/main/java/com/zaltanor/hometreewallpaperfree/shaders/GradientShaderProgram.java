/*
 * Draws a texture with a horizontal nine-tap blur. Samples are spaced blurSize = 2/199 apart in x
 * and weighted 0.05 at the ends, rising to 0.16 at the centre, so the outer taps reach 8/199
 * (about 0.040) of the texture width each side. That is more than twice the 12/719 spread of the
 * pass-one blur. getInstance lazily creates a shared program, though the public constructor also
 * allows separate instances. link binds the attribute slots and caches uniform locations in static
 * fields that bind reads; bind disables attribute 1 and unbind re-enables it.
 */
package com.zaltanor.hometreewallpaperfree.shaders;

import android.opengl.GLES20;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class GradientShaderProgram extends ShaderProgram {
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
	    + "const float blurSize = 2.0/199.0;\t\n"
	    + "void main()\t\n"
	    + "{\t\t\t\t\n"
	    + "\tvec4 sum = vec4(0.0);\t\n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 4.0*blurSize, v_textureCoordinates.y)) * 0.05; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 3.0*blurSize, v_textureCoordinates.y)) * 0.09; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - 2.0*blurSize, v_textureCoordinates.y)) * 0.12; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x - blurSize, v_textureCoordinates.y)) * 0.15; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x, v_textureCoordinates.y)) * 0.16; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + blurSize, v_textureCoordinates.y)) * 0.15; \n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 2.0*blurSize, v_textureCoordinates.y)) * 0.12;\t\n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 3.0*blurSize, v_textureCoordinates.y)) * 0.09;\t\n"
	    + "\tsum += texture2D(u_texture_0, vec2(v_textureCoordinates.x + 4.0*blurSize, v_textureCoordinates.y)) * 0.05;\t\n"
	    + "\tgl_FragColor = sum;\t\n"
	    + "}\t\t\t\t\t\t\n";


	// ===========================================================
	// Fields
	// ===========================================================

	private static GradientShaderProgram instance;

	/**
	 * Set by link and shared by every instance; they hold 0 until the first link.
	 */
	public static int sUniformModelViewPositionMatrixLocation;
	public static int sUniformTexture0Location;

	// ===========================================================
	// Constructors
	// ===========================================================

	public static GradientShaderProgram getInstance() {
		// Builds the program on the first call and returns that same object afterwards.
		if(GradientShaderProgram.instance == null) {
			GradientShaderProgram.instance = new GradientShaderProgram();
		}
		return GradientShaderProgram.instance;
	}

	public GradientShaderProgram() {
		// The vertex stage passes texture coordinates through and transforms a_position by the
		// model-view-projection matrix.
		super("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", 
				FRAGMENTSHADER);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
		// Slots must be bound before super.link, since glBindAttribLocation applies only at the
		// next link; 0 is position and 3 is texture coordinates.
		GLES20.glBindAttribLocation(this.mProgramID, 0, "a_position");
		GLES20.glBindAttribLocation(this.mProgramID, 3, "a_textureCoordinates");

		super.link(pGLState);

		// Looked up after super.link, once the linked program can report them; a second instance
		// linking would overwrite these shared values.
		GradientShaderProgram.sUniformModelViewPositionMatrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
		GradientShaderProgram.sUniformTexture0Location = this.getUniformLocation("u_texture_0");
	}

	@Override
	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		// Color attribute is not used by this shader
		GLES20.glDisableVertexAttribArray(1);

		// glUniform calls write to the program in use, so they must follow super.bind.
		super.bind(pGLState, pVertexBufferObjectAttributes);

		// The matrix is read from GLState at bind time, so the transform current at that moment is
		// used.
		GLES20.glUniformMatrix4fv(GradientShaderProgram.sUniformModelViewPositionMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
		// The sampler reads texture unit 0.
		GLES20.glUniform1i(GradientShaderProgram.sUniformTexture0Location, 0);
	}

	@Override
	public void unbind(final GLState pGLState) throws ShaderProgramException {
		// Restores attribute 1, balancing the disable in bind.
		GLES20.glEnableVertexAttribArray(1);

		super.unbind(pGLState);
	}
}
