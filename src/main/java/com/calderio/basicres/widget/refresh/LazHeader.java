/*
 * Provides a minimal pull-to-refresh header for the SmartRefresh layout that shows only a centred
 * spinner. The constructors build the layout and onFinish returns a fixed delay; every other
 * callback does nothing, so the header looks the same in every refresh state.
 */
package com.calderio.basicres.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.calderio.power.utils.SizeUtils;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class LazHeader extends LinearLayout implements RefreshHeader {

  private ProgressBar progressBar;

  public LazHeader(Context context) {
    super(context);
    initView(context);
  }

  public LazHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public LazHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Each constructor calls this to set up a centred horizontal row with 8dp padding that holds one
   * 20dp square spinner. The spinner stays visible because nothing changes its visibility.
   */
  private void initView(Context context){
    int progressSize = SizeUtils.dp2px(20);
    int pading = SizeUtils.dp2px(8);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    setPadding(pading,pading,pading,pading);
    progressBar=new ProgressBar(context);
    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(progressSize,progressSize);
    progressBar.setLayoutParams(layoutParams);
    addView(progressBar);
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    // Translate makes the header move with the content while it is pulled.
    return SpinnerStyle.Translate;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  @Override
  public int onFinish(RefreshLayout refreshLayout, boolean success) {

    // Delay in milliseconds that the layout waits after a refresh finishes before it closes the
    // header.
    return 500;
  }

  @Override
  public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height,
      int maxDragHeight) {

  }

  @Override
  public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    // Both listed states break without acting and other states are not matched, so state changes
    // have no effect on this header.
    switch (newState) {
      case None:
        break;
      case Refreshing:
        break;
    }
  }

  @Override
  public void setPrimaryColors(int... colors) {

  }
}
