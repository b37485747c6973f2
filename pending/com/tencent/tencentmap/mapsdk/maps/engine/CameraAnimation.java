package com.tencent.tencentmap.mapsdk.maps.engine;

import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

/**
 * camera animation animation implementation
 *
 */
public class CameraAnimation extends AnimatorBase {

	/**
	 * Supplies the live camera state that step() reads on its first call to fix the start of every
	 * component; postTask runs the finish and cancel callbacks.
	 */
	public static interface CameraHost {
		void postTask(Runnable runner);

		float getZoomLevel();

		int getMaxZoomLevel();

		GeoPoint getCenter();

		float getRotation();

		float getSkew();

		GeoPoint getAnchor();

		boolean isAnchorCentered();
	}

	/**
	 * onFinish is posted through the host rather than called from inside step().
	 */
	private final Runnable finishRunnable = new Runnable() {

		@Override
		public void run() {
			if (callback == null) {
				return;
			}
			callback.onFinish();
		};
	};
	private final Runnable cancelRunnable = new Runnable() {

		@Override
		public void run() {
			if (callback == null) {
				return;
			}
			callback.onCancel();
		};
	};
	private CameraHost host = null;
	protected long duration = 500;
	private boolean started = false;
	protected long startTime = 0;
	private Interpolator interpolator = new LinearInterpolator();// 动画变化率
	private TencentMap.CancelableCallback callback = null;
	private boolean useAnchor = false;
	private boolean done = false;

	// scroll part
	private boolean hasScroll = false;
	private int scrollTargetX = 0;
	private int scrollTargetY = 0;
	private int deltaX = 0;
	private int lastX = 0;
	private int deltaY = 0;
	private int lastY = 0;
	// zoom part
	private boolean hasZoomTarget = false;
	private boolean hasZoomDelta = false;
	private boolean hasScale = false;
	private boolean zoomReached = false;
	private float zoomTarget = 0;
	private float zoomDelta = 0;
	private double targetScale = 0;
	private double startScale = 0;
	private double currentScale = 0;
	private double scaleOffset = 0.0;
	private double baseScale = 1.0;
	// pivot part
	private boolean hasPivot = false;
	private int pivotX = 0;
	private int pivotY = 0;

	private boolean hasCenter = false;
	int targetLatE6 = 0;
	int targetLonE6 = 0;
	int startLatE6 = 0;
	int startLonE6 = 0;
	int deltaLatE6 = 0;
	int deltaLonE6 = 0;
	int centerLatE6 = 0;
	int centerLonE6 = 0;

	private boolean hasRotation = false;
	float targetRotation = 0;
	float startRotation = 0;
	float rotationDelta = 0;
	float rotation = 0;

	private boolean hasSkew = false;
	float targetSkew = 0;
	float startSkew = 0;
	float skewDelta = 0;
	float skew = 0;

	/**
	 * construct
	 *
	 * @param id
	 *            the id
	 */
	public CameraAnimation(int id) {
		super(id, null);
	}

	/**
	 * normalize the angle to [0, 360]
	 *
	 * @param rotation
	 * @return angle in [0, 360]
	 */
	private float normalizeAngle(float rotation) {
		float r = rotation;
		// Java % keeps the sign of the dividend, so the double modulo is needed for negatives: -30
		// gives -30, plus 360 is 330, and 330 % 360 stays 330.
		return (((r % 360.0f) + 360.0f) % 360.0f);
	}

	/**
	 * normalize the angle to [0, 45]
	 *
	 * @param skew
	 * @return angle in [0, 45]
	 */
	private float clampSkew(float skew) {
		// Same wrap as normalizeAngle, then capped: 50 gives 45, and -10 wraps to 350 and is also
		// capped to 45.
		float v = ((skew % 360.0f) + 360.0f) % 360.0f;
		if (v > 45.0f) {
			return 45.0f;
		}

		return v;
	}

	/**
	 * zoom by given amount
	 *
	 * @param zoomDelta
	 *            amount to be added to current zoom level
	 */
	public void zoomBy(float zoomDelta) {
		// A zero delta leaves the zoom component off, so hasZoom() stays false for it.
		if (zoomDelta == 0) {
			return;
		}

		this.zoomDelta = zoomDelta;
		this.hasZoomDelta = true;
	}

	/**
	 * set target center point
	 *
	 * @param latE6
	 *            target latitude
	 * @param lonE6
	 *            target longitude
	 */
	public void setCenter(int latE6, int lonE6) {
		targetLatE6 = latE6;
		targetLonE6 = lonE6;
		hasCenter = true;
	}

	/**
	 * get current time
	 *
	 * @return current time
	 */
	public long now() {
		return SystemClock.uptimeMillis();
	}

	/**
	 * get the y-direction delta offset in this step
	 *
	 * @return y-direction delta offset
	 */
	public int getDeltaY() {
		return deltaY;
	}

	/**
	 * decide whether zoom check is needed
	 *
	 * @return true if any of the zoom attributes is used
	 */
	public boolean hasZoom() {
		return hasZoomDelta || hasZoomTarget || hasScale;
	}

	/**
	 * get the current scale
	 *
	 * @return the scale
	 */
	public float getScale() {
		return (float) currentScale;
	}

	/**
	 * Check whether pivot is set before, that is whether {@link #setPivot(int, int)} is called
	 *
	 * @return true if pivot is set
	 */
	public boolean isPivotSet(){
		return hasPivot;
	}

	/**
	 * get the current x-coordinate
	 *
	 * @return the x-coordinate of the pivot
	 */
	public int getPivotX() {
		return pivotX;
	}

	/**
	 * get the current y-coordinate
	 *
	 * @return the y-coordinate of the pivot
	 */
	public int getPivotY() {
		return pivotY;
	}

	/**
	 * check is the animation has a component to change the map center
	 *
	 * @return true if a center animation component is present
	 */
	public boolean hasCenter() {
		return hasCenter;
	}

	/**
	 * get the current center latitude
	 *
	 * @return the center latitude
	 */
	public int getCenterLatE6() {
		return centerLatE6;
	}

	/**
	 * get the current center longitude
	 *
	 * @return the center longitude
	 */
	public int getCenterLonE6() {
		return centerLonE6;
	}

	/**
	 * get the rotation of the camera in degree
	 *
	 * @return the rotation in degree
	 */
	public float getRotation() {
		return rotation;
	}

	/**
	 * decide whether rotation animation is needed
	 *
	 * @return true if rotation animation is needed
	 */
	public boolean hasRotation() {
		return hasRotation;
	}

	/**
	 * decide whether skew animation is needed
	 *
	 * @return true if skew animation is needed
	 */
	public boolean hasSkew() {
		return hasSkew;
	}

	/**
	 * get the skew of the camera in degree
	 *
	 * @return the skew in degree
	 */
	public float getSkew() {
		return skew;
	}

	/**
	 * Indicate whether calculation is anchor centered.
	 *
	 * @return true if calculation is anchor centered
	 */
	public boolean isUseAnchor() {
		return useAnchor;
	}

	/**
	 * Set the host.
	 *
	 */
	public void setHost(CameraHost host) {
		this.host = host;
	}

	/**
	 * Set the new skew for the camera.
	 *
	 * @param skew
	 *            the target camera skew
	 */
	public void setSkew(float skew) {
		this.targetSkew = clampSkew(skew);
		this.hasSkew = true;
	}

	/**
	 * Decide whether scroll is needed
	 *
	 * @return true if scroll is needed
	 */
	public boolean hasScroll() {
		return hasScroll;
	}

	/**
	 * get the x-direction delta offset in this step
	 *
	 * @return x-direction delta offset
	 */
	public int getDeltaX() {
		return deltaX;
	}

	/**
	 * step the animation
	 *
	 * @return true if the animation is finished, false otherwise
	 */
	@Override
	public boolean step() {
		// Start values are read on the first step, not when targets are set, so the animation
		// starts from wherever the camera is at that moment.
		if (!started) {
			started = true;
			if (hasScroll) {
				lastX = 0;
				lastY = 0;
			}
			if (hasZoomTarget || hasZoomDelta || hasScale) {
				// Scale halves for each level below 20: level 20 gives 1.0 and level 18 gives 1/4.
				startScale = 1.0 / Math.pow(2.0, 20.0f - host.getZoomLevel());
			}
			if (hasZoomTarget) {
				int MAX_ZOOM_LEVEL = 20;
				if (host.isAnchorCentered()) {
					// anchor centered mode allows zoom level up to 22
					MAX_ZOOM_LEVEL = 22;
				}
				// The target is capped at the smaller of the host maximum and 20, or 22 when
				// anchor centered; with a host maximum of 21, a target of 23 becomes 21.
				int maxLevel = host != null ? Math.min(host.getMaxZoomLevel(), MAX_ZOOM_LEVEL) : MAX_ZOOM_LEVEL;
			    if (zoomTarget >= maxLevel){
		            zoomTarget = maxLevel;
		        }
			    if (null != host){
	                float scale = host.getZoomLevel();
	                // A target within 0.001 of the current level counts as reached, so zoom alone
	                // does not clear done.
	                if (Math.abs(zoomTarget - scale) < 0.001) {
	                    zoomReached = true;
	                }     
				}
				targetScale = 1.0 / Math.pow(2.0, 20 - zoomTarget);
			} else if (hasZoomDelta) {
			    if (Math.abs(zoomDelta) < 0.001) {
				    zoomReached = true;
				}
				// From level 16 with a delta of 2, this gives 1 / 2^(20 - 18) = 1/4.
				targetScale = 1.0 / Math.pow(2.0, 20 - (host.getZoomLevel() + zoomDelta));
			}
			if (hasCenter && host != null) {
				GeoPoint startPoint = null;
				if (useAnchor) {
					startPoint = host.getAnchor();
				}else{
					startPoint = host.getCenter();
				}
				// If the host returns no point, start and delta keep their previous values.
				if (startPoint != null) {
					startLatE6 = startPoint.getLatitudeE6();
					startLonE6 = startPoint.getLongitudeE6();
					deltaLatE6 = targetLatE6 - startLatE6;
					deltaLonE6 = targetLonE6 - startLonE6;
				}
			}
			if (hasRotation) {
				if (host != null) {
					startRotation = host.getRotation();
				}
				// Takes the short way round: from 350 to 10 the raw delta is -340 and becomes +20.
				// The result is not wrapped, so rotation runs from 350 up to 370.
				rotationDelta = targetRotation - startRotation;
				if (rotationDelta > 180.0f) {
					rotationDelta -= 360.0f;
				} else if (rotationDelta < -180.0f) {
					rotationDelta += 360.0f;
				}
			}
			if (hasSkew && host != null) {
				startSkew = host.getSkew();
				skewDelta = targetSkew - startSkew;
			}

			// The clock starts after the host reads, so they do not count against the duration.
			startTime = now();
		}

		float fValue;
		// After cancel() sets done, the next step jumps every component straight to its end value.
		if (done) {
			fValue = 1;
		} else {
			// Elapsed fraction, capped at 1: 250 ms into a 500 ms duration gives 0.5.
			fValue = (float) (now() - startTime) / duration;
			if (fValue > 1) {
				fValue = 1;
			}
		}

		float t = interpolator.getInterpolation(fValue);
		// Each active component with distance left clears done. If none does, done stays true and
		// the next step jumps to the end.
		done = true;

		if (hasScroll) {
			// Scroll is reported as per-step increments. With a target of 100 and t of 0.3 and
			// then 0.5, the deltas are 30 and then 20, and they always sum to the truncated total.
			int nextX = (int) (scrollTargetX * t);
			int nextY = (int) (scrollTargetY * t);
			deltaX = nextX - lastX;
			deltaY = nextY - lastY;
			lastX = nextX;
			lastY = nextY;
			if (Math.abs(scrollTargetX) > 0 || Math.abs(scrollTargetY) > 0) {
				done = false;
			}
		}

		if (hasZoomTarget || hasZoomDelta || hasScale) {
			// Interpolates in scale, not in level: halfway from 1/4 to 1 is 0.625, which is about
			// level 19.3, not 19.
			currentScale = startScale + (targetScale - startScale) * t;
			if (!zoomReached) {
			    done = false;
			}
		}

		if (hasCenter) {
			// Center is absolute per step, unlike scroll.
			centerLatE6 = startLatE6 + (int) (deltaLatE6 * t);
			centerLonE6 = startLonE6 + (int) (deltaLonE6 * t);
			if (Math.abs(deltaLatE6) > 1 || Math.abs(deltaLonE6) > 1) {
				done = false;
			}
		}

		if (hasRotation) {
			rotation = startRotation + rotationDelta * t;
			if (Math.abs(rotationDelta) > 1.0f) {
				done = false;
			}
		}

		if (hasSkew) {
			skew = startSkew + skewDelta * t;
			if (Math.abs(skewDelta) > 1.0f) {
				done = false;
			}
		}

		// Completion depends only on elapsed time, never on done. onFinish is posted only when
		// both a callback and a host are set.
		if (fValue >= 1) {
			if (callback != null && host != null) {
				host.postTask(finishRunnable);
			}
			return true;
		}
		return false;
	}

	/**
	 * set pivot
	 *
	 * @param x
	 *            x-coordinate
	 * @param y
	 *            y-coordinate
	 */
	public void setPivot(int x, int y) {
		pivotX = x;
		pivotY = y;
		hasPivot = true;
	}

	/**
	 * set rotation
	 *
	 * @param rotation
	 *            rotation angle
	 */
	public void setRotation(float rotation) {
		//
		// normalize the angle into [0, 360]
		//
		this.targetRotation = normalizeAngle(rotation);
		this.hasRotation = true;
	}

	/**
	 * abort animation
	 */
	@Override
	public void cancel() {
		super.cancel();

		// Any step() after cancel snaps to the end values.
		done = true;

		if (callback != null && host != null) {
			host.postTask(cancelRunnable);
		}

	}

	/**
	 * scroll by given amount
	 *
	 * @param dx
	 *            x-direction delta
	 * @param dy
	 *            y-direction delta
	 */
	public void scrollBy(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			hasScroll = false;
		}
		scrollTargetX = dx;
		scrollTargetY = dy;
		hasScroll = true;
	}

	/**
	 * zoom to given level, that is, set the scale
	 *
	 * @param scale
	 *            target scale
	 */
	public void zoomTo(float scale) {
		// Non-positive levels are ignored, and any earlier target is kept.
		if (scale <= 0)
			return;
		this.zoomTarget = scale;
		this.hasZoomTarget = true;
	}

	/**
	 * set callback
	 *
	 * @param callback
	 *            the callback
	 */
	public void setCallback(TencentMap.CancelableCallback callback) {
		this.callback = callback;
	}

	/**
	 * set the duration of animation
	 *
	 * @param duration
	 *            duration of animation
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * set the use anchor flag
	 *
	 * @param useAnchor
	 *            anchor flag
	 */
	public void setUseAnchor(boolean useAnchor) {
		this.useAnchor = useAnchor;
	}
}
