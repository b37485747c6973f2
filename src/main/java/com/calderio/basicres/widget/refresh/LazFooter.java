/*
 * Builds a load-more footer for the SmartRefresh layout from a spinner and a status label placed
 * side by side, and keeps the label in step with the layout's callbacks. onStateChanged picks the
 * label text for each loading state. onFinish hides the spinner and shows a success or failure
 * text. setNoMoreData switches into an end-of-list state, and while that flag is set, state
 * changes leave the label alone until setNoMoreData(false) is called.
 */
package com.calderio.basicres.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calderio.power.utils.SizeUtils;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class LazFooter extends LinearLayout implements RefreshFooter {

  private TextView mHeaderText;
  /**
   * True once the layout reports no more data; onStateChanged checks it first so the end-of-list
   * text is not overwritten.
   */
  private boolean mNoMoreData;
  private ProgressBar progressBar;

  public LazFooter(Context context) {
    super(context);
    initView(context);
  }

  public LazFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public LazFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    // Translate makes the footer move along with the content as it is pulled, instead of staying
    // fixed.
    return SpinnerStyle.Translate;
  }

  @Override
  public View getView() {
    return this;
  }

  public void initView(Context context) {

    // All three constructors end here, so every instance gets the same children: a 20dp square
    // spinner with an 8dp end margin, then a wrap-content label, centred in a row with 8dp
    // padding.
    int progressSize = SizeUtils.dp2px(20);
    int pading = SizeUtils.dp2px(8);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    setPadding(pading, pading, pading, pading);
    progressBar = new ProgressBar(context);
    mHeaderText = new TextView(context);
    mHeaderText.setTextSize(14);
    mHeaderText.setTextColor(Color.parseColor("#FF909090"));
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(progressSize,
        progressSize);
    layoutParams.setMarginEnd(pading);
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    progressBar.setLayoutParams(layoutParams);
    mHeaderText.setLayoutParams(textParams);
    addView(progressBar);
    addView(mHeaderText);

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
    // The spinner stays hidden after a finish until a None or loading state, or
    // setNoMoreData(false), makes it visible again.
    progressBar.setVisibility(View.GONE);
    if (success) {
      mHeaderText.setText("加载完成");
    } else {
      mHeaderText.setText("加载失败");
    }
    // The return value is the delay in milliseconds that the layout waits after finishing before
    // it closes the footer, which leaves time to read the result text.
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
    // PullUpToLoad and ReleaseToLoad change only the text and leave the spinner as it is; states
    // not listed here leave the footer unchanged.
    if (!mNoMoreData) {
      switch (newState) {
        case None:
          progressBar.setVisibility(View.VISIBLE);
          mHeaderText.setText("上拉加载数据");
          break;
        case Loading:
        case LoadReleased:
        case Refreshing:
          mHeaderText.setText("正在加载数据");
          progressBar.setVisibility(View.VISIBLE);
          break;
        case ReleaseToLoad:
          mHeaderText.setText("释放立即加载");
          break;
        case PullUpToLoad:
          mHeaderText.setText("上拉加载数据");
          break;
      }
    }
  }

  @Override
  public boolean setNoMoreData(boolean noMoreData) {
    // Repeated calls with the same value do nothing, so the label is rewritten only on a real
    // change; returning true tells the layout that this footer shows the no-more-data state
    // itself.
    if (mNoMoreData != noMoreData) {
      mNoMoreData = noMoreData;
      if (noMoreData) {
        mHeaderText.setText("到底了");
        progressBar.setVisibility(View.GONE);
      } else {
        mHeaderText.setText("上拉加载更多");
        progressBar.setVisibility(View.VISIBLE);
      }
    }
    return true;
  }

  @Override
  public void setPrimaryColors(int... colors) {

  }
}
