package com.tencent.tencentmap.mapsdk.maps.engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL renderer
 *
 */
public interface GlRenderer {

	boolean isReady();

	boolean onTouch(float x, float y);

	/**
	 * draw the renderer
	 *
	 * @param gl
	 *            GL10
	 */
	void draw(GL10 gl);

	/**
	 * handle pause event
	 */
	void onPause();

	/**
	 * handle resume event
	 */
	void onResume();

}
