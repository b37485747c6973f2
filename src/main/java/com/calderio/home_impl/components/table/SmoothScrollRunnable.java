/*
 * Plays a fling on a view one frame at a time. start sets up an Android Scroller fling kept within
 * 0..maxX and 0..maxY, records the start point and posts this runnable to the view. Each run moves
 * the scroller forward, scrolls the view by the change since the last frame, and posts itself
 * again while the fling goes on. forceFinished makes the next run return at once.
 */
package com.calderio.home_impl.components.table;

import android.view.View;
import android.widget.Scroller;

class SmoothScrollRunnable implements Runnable{

    private final View mView;
    private Scroller mScroller;
    private int mLastX;
    private int mLastY;

    public SmoothScrollRunnable(View view) {
        mView = view;
        mScroller = new Scroller(view.getContext());
    }

    public void forceFinished(){
        if (!mScroller.isFinished()){
            mScroller.forceFinished(true);
        }
    }

    public boolean isFinished(){
        return mScroller.isFinished();
    }

    @Override
    public void run() {
        if(mScroller.isFinished()){
            return;
        }

        boolean more = mScroller.computeScrollOffset();
        int currX = mScroller.getCurrX();
        int currY = mScroller.getCurrY();

        // The delta is last minus current, so the view scrolls against the scroller's direction;
        // moving from 100 to 80 gives scrollBy(20).
        int dX = mLastX - currX;
        int dY = mLastY - currY;

        if ((dX != 0) || (dY != 0)) {
            mView.scrollBy(dX, dY);

            mLastX = currX;
            mLastY = currY;
        }

        if (more) {
            mView.post(this);
        }
    }

    public void start(int initialX, int initialY, int initialVelocityX, int initialVelocityY,int maxX ,int maxY ){
        mScroller.fling(initialX, initialY, initialVelocityX, initialVelocityY,
            0,
            maxX,
            0,
            maxY
        );

        // Resetting the last point here makes the first frame's delta count from the fling's start
        // rather than from an earlier fling.
        mLastX = initialX;
        mLastY = initialY;

        mView.post(this);
    }
}
