// Stand-in for the AndEngine game engine (not rebuilt): the camera, only a parameter type here (nothing is drawn).
package org.andengine.engine.camera;

public class Camera {
}
