/*
 * Wraps a native map engine for an OpenGL-rendered Android map view. Most settings calls are
 * forwarded to NativeMap, while viewport, padding, centre anchor, lifecycle and render-dirty state
 * are kept on the Java side. initEngine builds the tile loader, render frame, gesture layer and
 * location tracker and attaches the camera controller, and the other paths rely on those objects.
 * Each GL frame goes through drawFrame, which advances the camera, runs tasks handed to queueTask,
 * draws markers or a pending capture element, and reads snapshot bitmaps back through the inner
 * CaptureQueue. Language listeners, and a route overlay that redraws or clears its route on
 * language change, live in inner classes.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.tencent.map.lib.MapLanguage;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.lib.element.MapPoi;
import com.tencent.map.lib.gl.JNICallback;
import com.tencent.map.lib.listener.MapLanguageChangeListener;
import com.tencent.map.lib.mapstructure.BlockRouteCityData;
import com.tencent.map.lib.mapstructure.CircleInfo;
import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.map.lib.mapstructure.MaskLayer;
import com.tencent.map.lib.mapstructure.Polygon2D;
import com.tencent.map.lib.mapstructure.TappedElement;
import com.tencent.map.lib.util.SystemUtil;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.opengles.GL10;

/**
 * The overridden getters let the helpers built in the constructor reach the engine, viewport,
 * markers and camera through this object. onScaleChanged feeds camera scale changes back into the
 * scene-lock decision.
 */
public class MapController implements MapHost, ScaleListener {
    private Context context;
    private NativeMap nativeMap;
    private MapContext mapContext;
    private Rect viewport;
    private MarkerManager markers;
    private TouchHandler touchHandler;
    /**
     * Held weakly so the controller does not keep the hosting view alive; onResume checks get()
     * for null before calling it.
     */
    private WeakReference<MapViewHost> callbackRef;
    private CameraController cameraController;
    private CaptureQueue captureQueue;
    /**
     * Holds work that needs the GL context. queueTask adds to it from any caller, and drawFrame
     * empties it on the render pass, so work posted between frames runs before the next draw.
     */
    private LinkedBlockingQueue<GlTask> pendingTasks;
    /**
     * Volatile because setters and markDirty raise it outside drawFrame, which reads it to decide
     * whether to render and clears it after the frame is drawn.
     */
    private volatile boolean needsRender = false;
    /**
     * True until the first onResume, which starts the camera controller instead of resuming it.
     * onDestroy sets it back, so a later resume starts the camera again.
     */
    private boolean firstFrame = true;
    /**
     * Last value passed to setDragEnabled; onScaleChanged combines it with the camera's scaling
     * state to decide the scene lock.
     */
    private boolean centerLocked = true;
    private boolean active = true;
    /**
     * Cached so setMapSignVisible reaches the engine only when the value actually changes.
     */
    private boolean layerVisible = false;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private Rect padding;
    /**
     * Centre anchor as fractions of the full viewport, with 0.5, 0.5 as the middle. setCenter
     * reapplies it whenever padding changes the engine's drawable area.
     */
    private float anchorX = 0.5f;
    private float anchorY = 0.5f;
    private boolean lockCenter = true;
    private int maxZoom = 18;
    private int minZoom = 14;
    /**
     * Selects AND instead of OR when the drag flag and the scaling state are combined into the
     * scene lock.
     */
    private boolean alternateSync = false;
    private TileLoader textureLoader;
    private com.tencent.map.lib.a initConfig;
    private com.tencent.map.lib.b nameResolver;
    private com.tencent.map.lib.gl.b glHelper;
    private RenderFrame renderFrame;
    private JNICallback.h frameCallback;
    private GestureLayer gestureLayer;
    private LocationTracker locationTracker;
    /**
     * addPolygon fills it with each new polygon id and that polygon's borldLineId, and
     * setLayerLevel reads it.
     */
    private com.tencent.map.lib.util.c_2<Integer, Integer> polygonLineIds;
    private MapConfig mapConfig;
    private String mapName;
    private LanguageListeners languageListeners;
    private RouteOverlay routeOverlay;
    /**
     * Set by onPause, so onResume forwards resume to the native map only after a pause has
     * happened.
     */
    private boolean needsRedraw;
    /**
     * Set by setOnCameraListenerFlag; while it is true, onPause and onResume also pause and resume
     * the gesture layer.
     */
    private boolean overlayShown;

    /**
     * Builds the helpers in dependency order: the native map first, then the objects that take
     * this controller. The camera controller is handed to the native map before any frame is
     * drawn. Engine options, style and tile loading come later, from initEngine.
     */
    public MapController(Context context, MapViewHost callback) {
        this.context = context;
        callbackRef = new WeakReference<>(callback);
        nativeMap = new NativeMap(context, this);
        mapContext = new MapContext(this);
        viewport = new Rect();
        markers = new MarkerManager(this);
        touchHandler = new TouchHandler(mapContext, this);
        cameraController = new CameraController(this);
        nativeMap.setCameraController(cameraController);
        captureQueue = new CaptureQueue();
        pendingTasks = new LinkedBlockingQueue<>();
    }

    /**
     * Called when the gesture overlay is shown, so the native map is suspended while the overlay
     * is up; resumeNative reverses this when the overlay is hidden.
     */
    private void suspendNative() {
        if (nativeMap != null) {
            nativeMap.suspend();
        }
    }

    private void resumeNative() {
        if (nativeMap != null) {
            nativeMap.resume();
        }
    }

    /**
     * These static accessors let the inner classes reach private fields of their enclosing
     * controller.
     */
    public static NativeMap nativeMapOf(MapController mapController) {
        return mapController.nativeMap;
    }

    public static com.tencent.map.lib.gl.b glHelperOf(MapController mapController) {
        return mapController.glHelper;
    }

    public static CameraController cameraOf(MapController mapController) {
        return mapController.cameraController;
    }

    public static Context contextOf(MapController mapController) {
        return mapController.context;
    }

    public static Rect viewportOf(MapController mapController) {
        return mapController.viewport;
    }

    public boolean isTracking() {
        if (locationTracker == null) {
            return false;
        }
        return locationTracker.isTracking();
    }

    public void stopTracking() {
        if (locationTracker != null && locationTracker.isTracking()) {
            locationTracker.stop();
        }
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }

    public String getMapStyle() {
        return nativeMap != null ? nativeMap.getMapStyle() : null;
    }

    @Deprecated
    public boolean isSatelliteMode() {
        if (nativeMap != null) {
            return nativeMap.isSatelliteMode();
        }
        return false;
    }

    public ArrayList<MapPoi> getPoiList() {
        if (nativeMap == null) {
            return null;
        }
        return this.nativeMap.getPoiList();
    }

    public String getCityName() {
        if (nativeMap == null) {
            return null;
        }
        return nativeMap.getCityName();
    }

    public String getDistrictName() {
        if (nativeMap == null) {
            return null;
        }
        return nativeMap.getDistrictName();
    }

    public void notifyRenderCallback() {
        if (frameCallback != null) {
            frameCallback.q();
        }
    }

    @Override
    public NativeMap getNativeMap() {
        return nativeMap;
    }

    @Override
    public Rect getViewport() {
        return viewport;
    }

    /**
     * Falls back to 1.0 when no context is held, which is the case after onDestroy clears it.
     */
    @Override
    public float getDensity() {
        if (context == null) {
            return 1.0f;
        }
        return SystemUtil.getDensity(context);
    }

    public NativeMap getEngine() {
        return nativeMap;
    }

    public boolean isNativeReady() {
        if (nativeMap == null) {
            return false;
        }
        return nativeMap.isReady();
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * Skipped entirely when there is no native map. The first call starts the camera controller
     * and later calls resume it. The native map is told to resume only if onPause ran before.
     * needsRender is forced on so the first frame after resuming is drawn even if the engine
     * reports no change.
     */
    public void onResume() {
        if (nativeMap == null) {
            return;
        }
        needsRender = true;
        active = true;
        if (firstFrame) {
            cameraController.start();
            firstFrame = false;
        } else {
            cameraController.resume();
        }
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onMapResumed();
        }
        if (needsRedraw) {
            nativeMap.onResume();
        }
        if (overlayShown && gestureLayer != null) {
            gestureLayer.resume();
        }

        if (locationTracker != null) {
            locationTracker.resume();
        }
    }

    /**
     * Clears the render flag, then pauses the tracker, the camera and the native map in that
     * order. It also records needsRedraw, so the next onResume resumes the native map as well.
     */
    public void onPause() {
        if (nativeMap == null) {
            return;
        }
        needsRender = false;
        active = false;

        if (locationTracker != null) {
            locationTracker.pause();
        }
        cameraController.pause();
        nativeMap.onPause();
        needsRedraw = true;
        if (overlayShown && gestureLayer != null) {
            gestureLayer.pause();
        }
    }

    /**
     * Removes this controller from the camera controller and the route overlay from language
     * events, then destroys the camera, tracker, gesture layer and native map. The nativeMap field
     * keeps its reference and only the context is cleared, so getDensity returns 1.0 afterwards.
     */
    public void onDestroy() {
        cameraController.detach(this);
        if (routeOverlay != null) {
            routeOverlay.detach();
        }
        cameraController.destroy();
        firstFrame = true;
        if (locationTracker != null) {
            locationTracker.destroy();
        }
        if (gestureLayer != null) {
            gestureLayer.destroy();
        }
        if (nativeMap != null) {
            nativeMap.destroy();
        }
        context = null;
    }

    public TileLoader getTextureLoader() {
        return textureLoader;
    }

    public Rect getPadding() {
        return padding;
    }

    public void markDirty() {
        needsRender = true;
    }

    /**
     * Returns -1 when there is no native map, which callers can tell apart from a real zoom level.
     */
    public int getZoomLevel() {
        return nativeMap != null ? nativeMap.getZoomLevel() : -1;
    }

    public void zoomIn() {
        if (nativeMap != null) {
            nativeMap.zoomIn();
        }
    }

    public void zoomOut() {
        if (nativeMap != null) {
            nativeMap.zoomOut();
        }
    }

    @Override
    public String toString() {
        return mapContext != null ? mapContext.toString() : "";
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    /**
     * Creating the overlay here also registers it as a language listener through its constructor.
     */
    public void clearRouteOverlay() {
        if (routeOverlay == null) {
            routeOverlay = new RouteOverlay();
        }
        routeOverlay.clear();
    }

    /**
     * Invalidating the camera alone does not force a draw. Setting needsRender makes the next
     * drawFrame render even when the engine is not dirty.
     */
    public void redraw() {
        cameraController.invalidate();
        needsRender = true;
    }

    /**
     * Lazily creates the listener holder; the language itself is read from the native map, not
     * from stored state.
     */
    public MapLanguage getLanguage() {
        if (languageListeners == null) {
            languageListeners = new LanguageListeners();
        }
        return languageListeners.getLanguage();
    }

    @Override
    public MapContext getMapContext() {
        return mapContext;
    }

    public RenderFrame getRenderFrame() {
        return renderFrame;
    }

    public String getMapName() {
        return mapName;
    }

    /**
     * Creates the render frame, gesture layer and location tracker that drawing,
     * setOnCameraListenerFlag and tracking rely on, so it has to run before them; config must not
     * be null. The tile loader's begin and end bracket the native init call, and end runs even if
     * init throws. The gesture layer and tracker are created only when missing, so a second call
     * keeps the existing ones. Returns the native init result, and the rest of the setup runs
     * whether init succeeded or not.
     */
    public boolean initEngine(Context context, com.tencent.map.lib.a config, ByteRequest request) {
        boolean result = false;
        initConfig = config;
        if (initConfig.d() != null) {
            com.tencent.map.lib.d.a = initConfig.d().a();
        }
        com.tencent.map.lib.d.c("initEngine");
        mapConfig = config.a();
        nativeMap.setEngineOptions(config.b());
        glHelper = new com.tencent.map.lib.gl.b(0x64);
        nameResolver = config.c();
        textureLoader = new TileLoader(context, this, mapConfig, nameResolver);
        String styleId = mapConfig.getStyleId();
        String packageName = mapConfig.getPackageName();
        String customStyle = mapConfig.getCustomStyle();
        try {
            textureLoader.begin();
            result = nativeMap.init(context, textureLoader, styleId, packageName, customStyle, 2.0f);
        } finally {
            textureLoader.end();
        }
        renderFrame = new RenderFrame(this, glHelper, nativeMap);
        if (gestureLayer == null) {
            gestureLayer = new GestureLayer(this, request);
        }
        if (locationTracker == null) {
            locationTracker = new CompassController(this, initConfig.b());
        }
        nativeMap.refreshScene();
        nativeMap.setDefaultEnabled(true);
        nativeMap.setUpperLimit(20);
        nativeMap.setLowerLimit(3);
        // The scene starts unlocked; setDragEnabled and onScaleChanged recompute the lock later.
        setSceneLocked(false);
        // Attached last, after every helper above exists; onDestroy undoes this with detach.
        cameraController.attach(this);
        return result;
    }

    @Override
    public WeakReference<MapViewHost> getHostRef() {
        return callbackRef;
    }

    @Override
    public MarkerManager getMarkerManager() {
        return markers;
    }

    @Override
    public RenderHost getRenderHost() {
        return touchHandler;
    }

    public void setBuildingsEnabled(boolean flag) {
        if (nativeMap != null) {
            nativeMap.setBuildingsEnabled(flag);
        }
    }

    public void setCameraEnabled(boolean flag) {
        cameraController.setEnabled(flag);
    }

    public void setRoadsVisible(boolean flag) {
        if (nativeMap != null) {
            nativeMap.setRoadsVisible(flag);
        }
    }

    public void setCameraLocked(boolean flag) {
        if (cameraController != null) {
            cameraController.setLocked(flag);
        }
    }

    /**
     * Polls until the queue returns null rather than iterating over a size snapshot, so tasks
     * queued while draining also run in this frame. A task that throws is logged and the remaining
     * tasks still run. drawFrame calls this while holding the native map lock.
     */
    private void drainTasks(GL10 gl) {
        if (pendingTasks.size() == 0) {
            return;
        }
        boolean hasTask = true;
        while (hasTask) {
            GlTask task = pendingTasks.poll();
            if (task != null) {
                try {
                    task.run(gl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hasTask = false;
            }
        }
    }

    /**
     * Changes only the Java viewport; unlike onSizeChanged it tells neither the engine nor the
     * camera.
     */
    public void updateViewport(int w, int h) {
        if (viewport != null) {
            viewport.set(0, 0, w, h);
        }
    }

    /**
     * Stores the flag for onScaleChanged, then locks the scene from the flag and the camera's
     * isScaling state: by default either one is enough, and with alternateSync both are needed.
     * Example: flag true while not scaling locks the scene normally but leaves it unlocked when
     * alternateSync is on.
     */
    public void setDragEnabled(boolean flag) {
        centerLocked = flag;
        boolean scaling = cameraController.isScaling();
        if (alternateSync) {
            setSceneLocked(flag && scaling);
        } else {
            setSceneLocked(flag || scaling);
        }
    }

    public void setAlternateSync(boolean flag) {
        alternateSync = flag;
    }

    public boolean isLayerEnabled(int type) {
        if (nativeMap == null) {
            return false;
        }
        return nativeMap.isLayerEnabled(type);
    }

    /**
     * Does nothing before initEngine, since creating a tracker needs initConfig. Otherwise it
     * creates the tracker if missing and passes the flag on.
     */
    public void setTrackingEnabled(boolean flag) {
        if (initConfig == null) {
            return;
        }
        if (locationTracker == null) {
            locationTracker = new CompassController(this, initConfig.b());
        }
        locationTracker.setEnabled(flag);
    }

    public void setRoadsVisibleFlag(boolean flag) {
        if (nativeMap != null) {
            nativeMap.setRoadsVisibleFlag(flag);
        }
    }

    /**
     * Marks the view dirty only when the engine exists, so the new level is drawn on the next
     * frame.
     */
    public void setZoomLevel(int level) {
        if (nativeMap != null) {
            nativeMap.setZoomLevel(level);
            needsRender = true;
        }
    }

    public void setMapType(int type) {
        if (nativeMap != null) {
            nativeMap.setMapType(type);
        }
    }

    /**
     * Runs on each GL frame and returns whether anything was rendered. The camera step and the
     * queued tasks run under the native map lock, the same lock used around onFrameDrawn. A frame
     * renders when the engine reports dirty or needsRender was raised; otherwise only endFrame
     * runs.
     */
    public boolean drawFrame(GL10 gl) {
        if (nativeMap == null) {
            return false;
        }
        synchronized (nativeMap) {
            cameraController.onDrawFrame();
            drainTasks(gl);
        }
        nativeMap.prepareFrame();
        boolean rendered = false;
        if (nativeMap.isDirty() || needsRender) {
            rendered = true;
        }
        if (rendered) {
            // With no capture pending, markers are drawn normally. With one pending, markers are
            // skipped, and only satellite mode draws the capture element.
            CaptureRequest request = captureQueue.startCapture(gl);
            if (request == null) {
                markers.draw(renderFrame, touchHandler);
            } else if (captureQueue != null && nativeMap.isSatelliteMode()) {
                captureQueue.renderElement(gl, renderFrame, touchHandler);
            }

            // needsRender is reset together with onFrameDrawn, under the same lock as the camera
            // step and task drain.
            synchronized (nativeMap) {
                nativeMap.onFrameDrawn();
                needsRender = false;
            }
            // In satellite mode a pending capture is read back on its first rendered frame.
            // Otherwise it counts rendered frames and is read back once the count reaches 100. The
            // counter goes back to 0 when the capture is taken or the request is already finished.
            if (!captureQueue.isEmpty() && request != null) {
                if (!request.isFinished()) {
                    if (nativeMap.isSatelliteMode() || CaptureRequest.getRetryCount(request) >= 100) {
                        CaptureRequest.setRetryCount(request, 0);
                        captureQueue.finishCapture(gl, renderFrame, touchHandler);
                    } else {
                        CaptureRequest.incrementRetryCount(request);
                    }
                } else {
                    CaptureRequest.setRetryCount(request, 0);
                }
            }
            if (renderFrame != null) {
                renderFrame.onFrameRendered();
            }
        }
        if (renderFrame != null) {
            renderFrame.endFrame();
        }
        return rendered;
    }

    /**
     * Clamps the value to 0..255 and inverts it, so the engine receives 255 minus the caller's
     * value, and a result of 0 is sent as 1. Example: 100 becomes 155; 255 becomes 0 and is sent
     * as 1; -5 clamps to 0 and becomes 255.
     */
    public void setMapAlpha(int layerId, int value) {
        if (value < 0) {
            value = 0;
        }
        if (value > 255) {
            value = 255;
        }
        value = 255 - value;
        if (nativeMap == null) {
            return;
        }

        nativeMap.setAlpha(layerId, value == 0 ? 1 : value);
    }

    public void applyLineWidth(int layPix) {
        if (nativeMap != null) {
            nativeMap.setLineWidth(layPix);
        }
    }

    public void setLayerAlpha(int layerId, int value) {
        if (nativeMap != null) {
            nativeMap.setLayerAlpha(layerId, value);
        }
    }

    /**
     * Reads polygonLineIds.a for this id and uses 0 when it yields null, then sends both values to
     * the engine. Does nothing until addPolygon has run at least once.
     */
    public void setLayerLevel(int alpha) {
        if (nativeMap != null && polygonLineIds != null) {
            Integer lineWidth = 0;
            if (polygonLineIds.a(alpha) != null) {
                lineWidth = polygonLineIds.a(alpha);
            }
            nativeMap.setPolygonLine(alpha, lineWidth);
        }
    }

    public void setLayerRange(int min, int max) {
        if (nativeMap != null) {
            nativeMap.setLayerRange(min, max);
        }
    }

    /**
     * Skips the engine call when the value is unchanged; the cached flag is updated even when
     * there is no native map.
     */
    public void setMapSignVisible(boolean flag) {
        if (layerVisible == flag) {
            return;
        }
        layerVisible = flag;
        if (nativeMap != null) {
            nativeMap.setMapSignVisible(flag);
        }
    }

    private void setSceneLocked(boolean flag) {
        if (nativeMap != null) {
            nativeMap.setSceneLocked(flag);
        }
    }

    public void setMapName(String name) {
        mapName = name;
    }

    /**
     * The queue is created without a capacity, so put waits only if Integer.MAX_VALUE tasks are
     * already pending. On interrupt the task is not queued and the trace is printed.
     */
    public void queueTask(GlTask task) {
        try {
            pendingTasks.put(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CameraController getCameraController() {
        return cameraController;
    }

    /**
     * Does nothing without a native map, or before initEngine creates glHelper.
     */
    public void flushGl(GL10 gl) {
        if (nativeMap == null) {
            return;
        }
        if (glHelper != null) {
            glHelper.a();
        }
    }

    public void drawPolygon(Polygon2D polygon) {
        if (nativeMap != null && polygon != null) {
            nativeMap.drawPolygon(polygon);
        }
    }

    public void setMapOption(int value) {
        if (nativeMap == null) {
            return;
        }
        nativeMap.setMapOption(value);
    }

    /**
     * Resets the engine viewport to the full size and passes false to applyViewport, so the centre
     * anchor is not reapplied here. Padding set earlier is not subtracted again until
     * setPaddingRect runs.
     */
    public void onSizeChanged(int w, int h) {
        if (nativeMap == null) {
            return;
        }
        needsRender = true;
        viewport.set(0, 0, w, h);
        applyViewport(0, 0, w, h, false);
        cameraController.onSizeChanged();
    }

    public void setOverlayShown(boolean flag) {
        nativeMap.setOverlayShown(flag);
    }

    public void setNativeMapName(String name) {
        if (nativeMap != null) {
            nativeMap.setMapName(name);
        }
    }

    public void removeLanguageListener(MapLanguageChangeListener listener) {
        if (languageListeners == null) {
            languageListeners = new LanguageListeners();
        }
        languageListeners.remove(listener);
    }

    /**
     * Keeps the rect and sends the engine a viewport shrunk by it, with its origin at the left and
     * bottom padding. Example: a 1080×1920 view with left 0, top 100, right 0 and bottom 200 gives
     * origin (0, 200) and size 1080×1620, after which setCenter reapplies the stored anchor.
     * Ignored while the rect is null.
     */
    public void setPaddingRect(Rect rect) {
        if (viewport != null && rect != null) {
            padding = rect;
            int height = viewport.height();
            int width = viewport.width();
            applyViewport(padding.left,
                    padding.bottom,
                    width - padding.right - padding.left,
                    height - padding.bottom - padding.top, true);
        }
    }

    /**
     * Records the engine viewport size in viewWidth and viewHeight, which setCenter uses to
     * rescale the anchor. changed is true only when setPaddingRect calls this.
     */
    private void applyViewport(int left, int bottom, int width, int height, boolean changed) {
        nativeMap.setViewport(left, bottom, width, height);
        viewWidth = width;
        viewHeight = height;
        if (changed) {
            setCenter(anchorX, anchorY, lockCenter);
        }
    }

    /**
     * Converts an anchor given as a fraction of the full view into a fraction of the padded engine
     * viewport, keeping its pixel distance from the centre. Example: view height 1000, engine
     * height 800 and y 0.25 give 0.5 − 0.25 × 1000 / 800 = 0.1875, while y 0.5 stays 0.5. A zero
     * engine size leaves that axis unchanged.
     */
    public void setCenter(float x, float y, boolean flag) {
        anchorX = x;
        anchorY = y;
        double offsetX = x;
        double offsetY = y;
        if (viewport != null) {
            if (viewHeight > 0) {
                offsetY = 0.5 - (0.5 - offsetY) * viewport.height() / viewHeight;
            }
            if (viewWidth > 0) {
                offsetX = 0.5 - (0.5 - offsetX) * viewport.width() / viewWidth;
            }
        }
        nativeMap.setCenterOffset((float) offsetX, (float) offsetY, flag);
    }

    /**
     * Acts only after initEngine has created the gesture layer. Showing the layer suspends the
     * native map and hiding it resumes the map, and the stored flag drives pause and resume of the
     * layer in the lifecycle methods.
     */
    public void setOnCameraListenerFlag(boolean flag) {
        if (gestureLayer != null) {
            overlayShown = flag;
            if (flag) {
                suspendNative();
                gestureLayer.show();
            } else {
                resumeNative();
                gestureLayer.hide();
            }
        }
    }

    /**
     * Returns -1 when there is no engine or no polygon. Each returned id is passed, together with
     * the polygon's borldLineId, to polygonLineIds so that setLayerLevel can read it later.
     */
    public int addPolygon(Polygon2D polygon) {
        int result = -1;
        if (nativeMap != null && polygon != null) {
            result = nativeMap.addPolygon(polygon);
            if (polygonLineIds == null) {
                polygonLineIds = new com.tencent.map.lib.util.c_2<>();
            }
            polygonLineIds.a(result, polygon.borldLineId);
        }
        return result;
    }

    public int addCircle(CircleInfo circleInfo) {
        int result = -1;
        if (nativeMap != null && circleInfo != null) {
            result = nativeMap.addCircle(circleInfo);
        }
        return result;
    }

    public void updateCircle(int id, CircleInfo circleInfo) {
        if (nativeMap != null && circleInfo != null) {
            nativeMap.updateCircle(id, circleInfo);
        }
    }

    /**
     * -1, which addCircle returns when it adds nothing, is ignored.
     */
    public void removeCircle(int id) {
        if (nativeMap != null && id != -1) {
            nativeMap.removeCircle(id);
        }
    }

    /**
     * Each channel is clamped to 0..255, and alpha is inverted before it reaches the engine.
     * Example: a = 64 becomes 191, and a = 300 clamps to 255 and becomes 0. The mask takes the
     * viewport size at this moment, which is 0×0 if the size was never set. Returns -1 without an
     * engine; otherwise it returns the engine's index, which is also registered with the marker
     * manager along with its layer.
     */
    public int addMask(int r, int g, int b, int a, int layer, float zIndex) {
        if (nativeMap == null) {
            return -1;
        }
        if (r < 0) {
            r = 0;
        }
        if (r > 255) {
            r = 255;
        }
        if (g < 0) {
            g = 0;
        }
        if (g > 255) {
            g = 255;
        }
        if (b < 0) {
            b = 0;
        }
        if (b > 255) {
            b = 255;
        }
        if (a < 0) {
            a = 0;
        }
        if (a > 255) {
            a = 255;
        }
        MaskLayer mask = new MaskLayer();
        mask.color = new int[]{r, g, b, 255 - a};
        if (viewport != null) {
            mask.width = viewport.width();
            mask.height = viewport.height();
        }
        mask.zIndex = zIndex;
        mask.layer = layer;
        int nativeIndex = nativeMap.addMask(mask);
        markers.registerMask(nativeIndex, layer);
        return nativeIndex;
    }

    /**
     * Creating the overlay here registers it for language changes. The stored sections let a
     * switch back to Chinese redraw the route.
     */
    public void setRouteSections(List<MapRouteSectionWithName> result, List<GeoPoint> points) {
        if (routeOverlay == null) {
            routeOverlay = new RouteOverlay();
        }
        routeOverlay.setSections(result, points);
    }

    public List<Integer> getOverlappedIds(Rect rect, int level) {
        return nativeMap.getOverlappedIds(rect, level);
    }

    public void setBlockRoutes(List<BlockRouteCityData> datas) {
        nativeMap.setBlockRoutes(datas);
    }

    /**
     * Asks nameResolver first, which is only set after initEngine, and falls back to the engine
     * when the answer is null. Returns an empty string when there is no engine.
     */
    public String resolveAddress(GeoPoint geoPoint) {
        if (initConfig != null && nameResolver != null) {
            String address = nameResolver.a(geoPoint);
            if (address != null) {
                return address;
            }
        }
        if (nativeMap == null) {
            return "";
        }
        return nativeMap.resolveAddress(geoPoint);
    }

    public void setCityCode(String code) {
        if (nativeMap != null)
            nativeMap.setCityCode(code);
    }

    /**
     * Recomputes the scene lock from the drag flag and a scale delta above 1e-10, combined with
     * OR, or with AND under alternateSync. Example: drag off with a delta of 0.2 locks the scene
     * by default but leaves it unlocked with alternateSync. When DeviceCheck.isSupported() is
     * false and the camera is scaling, the scene is also refreshed.
     */
    @Override
    public void onScaleChanged(double value) {
        boolean scaling = cameraController.getScaleDelta() > 1e-10;
        boolean activeNow;
        if (alternateSync) {
            activeNow = centerLocked && scaling;
        } else {
            activeNow = centerLocked || scaling;
        }
        setSceneLocked(activeNow);

        if (!DeviceCheck.isSupported() && cameraController.isScaling()) {
            nativeMap.refreshScene();
        }
    }

    public void setVisibleLayers(String[] visibleLayers) {
        if (nativeMap != null)
            nativeMap.setVisibleLayers(visibleLayers);
    }

    public void setOnMapListener(JNICallback.e cameraListener) {
        if (nativeMap != null)
            nativeMap.setOnMapListener(cameraListener);
    }

    /**
     * Returns -1 when there is no engine.
     */
    public int addLayer(int cityId, boolean forceRefresh) {
        if (nativeMap != null)
            return nativeMap.addLayer(cityId, forceRefresh);
        return -1;
    }

    public void setMarkerIcon(int id, int layer, int iconId) {
        if (nativeMap == null) {
            return;
        }
        nativeMap.setMarkerIcon(id, layer, iconId);
    }

    public void setOnTapListener(JNICallback.d listener) {
        if (nativeMap != null) {
            nativeMap.setOnTapListener(listener);
        }
    }

    public void setOnLoadListener(JNICallback.k delegate) {
        if (nativeMap != null) {
            nativeMap.setOnLoadListener(delegate);
        }
    }

    public void setOnCameraListener(JNICallback.b listener) {
        if (nativeMap != null) {
            nativeMap.setOnCameraListener(listener);
        }
    }

    public void setOnGestureListener(JNICallback.c_2 delegate) {
        if (nativeMap != null) {
            nativeMap.setOnGestureListener(delegate);
        }
    }

    public void setOnRenderListener(JNICallback.l delegate) {
        if (nativeMap != null) {
            nativeMap.setOnRenderListener(delegate);
        }
    }

    /**
     * Null and duplicate listeners are ignored by LanguageListeners.add.
     */
    public void addLanguageListener(MapLanguageChangeListener listener) {
        if (languageListeners == null) {
            languageListeners = new LanguageListeners();
        }
        languageListeners.add(listener);
    }

    public TappedElement pickElement(float x, float y) {
        if (nativeMap == null) {
            return null;
        }
        return nativeMap.pickElement(x, y);
    }

    public void setAssetPath(String vectorMapPath, String caefilePath) {
        if (nativeMap == null) {
            return;
        }
        nativeMap.setAssetPath(vectorMapPath, caefilePath);
    }

    /**
     * Read by notifyRenderCallback, which does nothing while it is null.
     */
    public void setFrameCallback(JNICallback.h cb) {
        frameCallback = cb;
    }

    /**
     * Work handed to queueTask; run receives the GL10 of the frame being drawn.
     */
    public interface GlTask {
        public void run(GL10 gl);
    }

    /**
     * Serves snapshot requests from drawFrame over several frames. startCapture moves the camera
     * to frame the head request, finishCapture reads the pixels and calls back, and removeRequest
     * ends the camera capture. Only the head of the list is served at a time.
     */
    public class CaptureQueue {
        private CaptureRequest current;
        private final ArrayList<CaptureRequest> queue = new ArrayList<>();

        private CaptureQueue() {
        }

        /**
         * Returns null when the list is empty, and also when the head is finished, after removing
         * it. Otherwise it begins camera capture and fits the request's rect inside a centred area
         * the size of the image plus a 20 dp margin. Example: view 1080×1920, image 400×300 and
         * density 3 give a margin of 60, left and right edges of 400, and top and bottom edges of
         * 870. This repeats on every rendered frame while the request is pending.
         */
        public synchronized CaptureRequest startCapture(GL10 gl) {
            this.current = peekQueue();
            if (this.current == null) {
                return null;
            }
            if (this.current.isFinished()) {
                removeRequest(this.current);
                return null;
            } else {
                cameraController.beginCapture();
                Rect rect = CaptureRequest.getRect(current);
                int imageWidth = CaptureRequest.getWidth(current);
                int imageHeight = CaptureRequest.getHeight(current);
                Rect edges = new Rect();
                float density = SystemUtil.getDensity(contextOf(MapController.this));
                int basePadding = (int) (20.0f * density);
                edges.left = edges.right = (viewportOf(MapController.this).width() - imageWidth) / 2 + basePadding;
                edges.top = edges.bottom = (viewportOf(MapController.this).height() - imageHeight) / 2 + basePadding;
                cameraController.fitBounds(rect, edges);
                return current;
            }

        }

        /**
         * Reads the pixels even when no callback is set, and skips the callback once the request
         * has been cleared. The request is then removed, which ends the camera capture.
         */
        public synchronized void finishCapture(GL10 gl, RenderFrame renderFrame, RenderHost host) {
            if (current == null || current.isFinished()) {
                return;
            }
            int imageWidth = CaptureRequest.getWidth(this.current);
            int imageHeight = CaptureRequest.getHeight(this.current);
            CaptureCallback callback = CaptureRequest.getCallback(current);
            com.tencent.map.lib.element.j element = CaptureRequest.getElement(current);
            Bitmap bitmap = captureBitmap(gl, imageWidth, imageHeight);
            if (callback != null && !current.isCleared()) {
                callback.onCaptured(bitmap, element);
            }
            removeRequest(current);
        }

        /**
         * Called from drawFrame only in satellite mode with a pending request. It calls a() first
         * when the element is an instance of element.a, then b(), and then ends the frame.
         */
        public synchronized void renderElement(GL10 gl, RenderFrame renderFrame, RenderHost host) {
            if (nativeMap == null) {
                return;
            }
            com.tencent.map.lib.element.j element = CaptureRequest.getElement(current);
            if (element != null) {
                if (element instanceof com.tencent.map.lib.element.a) {
                    ((com.tencent.map.lib.element.a) element).a(renderFrame, host);
                }
                element.b(renderFrame, host);
            }
            renderFrame.endFrame();
        }

        /**
         * Locks the list itself rather than this object's monitor, as isEmpty and removeRequest
         * also do.
         */
        private CaptureRequest peekQueue() {
            synchronized (queue) {
                return queue.size() > 0 ? queue.get(0) : null;
            }
        }

        /**
         * Cleared requests are skipped, so endCapture runs at most once per request even if
         * startCapture and finishCapture both try to remove it.
         */
        private void removeRequest(CaptureRequest request) {
            if (request == null || request.isCleared()) {
                return;
            }
            request.clear();
            synchronized (queue) {
                queue.remove(request);
            }
            cameraController.endCapture();
        }

        public boolean isEmpty() {
            synchronized (queue) {
                return queue == null || queue.isEmpty();
            }
        }

        /**
         * Reads a width×height block centred in the view, the same area that startCapture framed.
         * Example: a 400×300 image in a 1080×1920 view is read from (340, 810). Each call
         * allocates two int arrays of width×height.
         */
        private Bitmap captureBitmap(GL10 gl, int width, int height) {
            int[] pixels = new int[width * height];
            int[] image = new int[width * height];
            IntBuffer pixelBuffer = IntBuffer.wrap(pixels);
            pixelBuffer.position(0);

            int screenWidth = MapController.this.viewport.width();
            int screenHeight = MapController.this.viewport.height();

            int left = (screenWidth - width) / 2;
            int bottom = (screenHeight - height) / 2;

            gl.glReadPixels(left, bottom, width, height, 6408, 5121, pixelBuffer);
            // swap the red and blue bytes and flip the rows vertically
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int pix = pixels[row * width + col];
                    // Example: 0xFF112233 becomes 0xFF332211. Row 0 of the read data lands in the
                    // last bitmap row, because GL rows start at the bottom.
                    int blue = (pix >> 16) & 255;
                    int red = pix << 16 & 16711680;
                    pix = pix & 0xff00ff00 | red | blue;
                    image[(height - row - 1) * width + col] = pix;
                }
            }
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(image, width, height, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                bitmap = Bitmap.createBitmap(image, width, height, Bitmap.Config.RGB_565);
            }
            return bitmap;
        }
    }

    /**
     * Per-snapshot state that drawFrame and CaptureQueue read through static accessors; isFinished
     * tests for state 1.
     */
    public class CaptureRequest {
        private int retryCount;
        private CaptureCallback callback;
        private com.tencent.map.lib.element.j element;
        private int width;
        private int height;
        private Rect rect;
        // 2 once the request has been cleared
        private int state;

        public static int getRetryCount(CaptureRequest request) {
            return request.retryCount;
        }

        /**
         * Returns the count before incrementing; drawFrame does not use the result.
         */
        public static int incrementRetryCount(CaptureRequest request) {
            return request.retryCount++;
        }

        public static Rect getRect(CaptureRequest request) {
            return request.rect;
        }

        public static int getWidth(CaptureRequest request) {
            return request.width;
        }

        public static int getHeight(CaptureRequest request) {
            return request.height;
        }

        public static com.tencent.map.lib.element.j getElement(CaptureRequest request) {
            return request.element;
        }

        public static CaptureCallback getCallback(CaptureRequest request) {
            return request.callback;
        }

        public static int setRetryCount(CaptureRequest request, int value) {
            request.retryCount = value;
            return value;
        }

        /**
         * Also resets retryCount. removeRequest calls this before it removes the request, and
         * isCleared reports it.
         */
        public synchronized void clear() {
            state = 2;
            retryCount = 0;
        }

        public boolean isFinished() {
            return state == 1;
        }

        public synchronized boolean isCleared() {
            return state == 2;
        }
    }

    /**
     * add and remove lock the list so that the contains check and the change happen together;
     * iteration over the copy-on-write list needs no lock.
     */
    public class LanguageListeners {
        private List<MapLanguageChangeListener> listeners = new CopyOnWriteArrayList<>();

        /**
         * Language code 1 from the engine gives English; any other code, or a missing engine,
         * gives Chinese.
         */
        public MapLanguage getLanguage() {
            if (nativeMapOf(MapController.this) == null) {
                return MapLanguage.LAN_CHINESE;
            }
            if (nativeMapOf(MapController.this).getLanguage() == 1) {
                return MapLanguage.LAN_ENGLISH;
            }
            return MapLanguage.LAN_CHINESE;
        }

        public void remove(MapLanguageChangeListener listener) {
            if (listener == null) {
                return;
            }
            synchronized (listeners) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        }

        public void add(MapLanguageChangeListener listener) {
            if (listener == null) {
                return;
            }
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    /**
     * Keeps the last route sections and points so the route can be redrawn when the language
     * returns to Chinese. Any other language clears the drawn route but keeps the stored data.
     */
    public class RouteOverlay implements MapLanguageChangeListener {
        private List<MapRouteSectionWithName> sections;
        private List<GeoPoint> points;

        /**
         * Registers itself with the outer listeners on construction; detach, called from
         * onDestroy, removes it.
         */
        public RouteOverlay() {
            addLanguageListener(this);
        }

        public void detach() {
            removeLanguageListener(this);
        }

        /**
         * Because the stored data is dropped, a later switch back to Chinese leaves the route
         * cleared.
         */
        public void clear() {
            nativeMapOf(MapController.this).clearRoute();
            sections = null;
            points = null;
        }

        @Override
        public void onLanguageChange(MapLanguage language) {
            if (language == MapLanguage.LAN_CHINESE) {
                if (sections != null && points != null) {
                    nativeMapOf(MapController.this).setRoute(sections, points);
                }
            } else {
                nativeMapOf(MapController.this).clearRoute();
            }
        }

        /**
         * Stores both lists by reference and draws them immediately, whatever the current
         * language.
         */
        public void setSections(List<MapRouteSectionWithName> sections, List<GeoPoint> points) {
            this.sections = sections;
            this.points = points;
            nativeMapOf(MapController.this).setRoute(sections, points);
        }
    }
}
