/*
 * Wraps PopupWindow so subclasses supply size, layout, touch, mask and animation settings through
 * the abstract getters, which the constructor reads once in init before handing the content view
 * to initView. There are two modes. With the internal mask, the content sits in a full-size
 * FrameLayout that can be tinted and clicked to close, and show and hide animations run on the
 * content view. Without it, a window animation style is used, and the host Activity window is
 * dimmed to 0.5 alpha while shown if a mask is wanted. dismiss is the hinge: while the view is
 * marked showing, it first plays the hide animation, whose end listener calls dismiss again to
 * really close.
 */
package com.calderio.power.common.widget.basewindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.calderio.power.utils.ScreenUtils;

/**
 * popupWindow,把原有弹出窗生命周期改变，控制了弹出隐藏动画<br>
 * 还可以设置是否响应点击外部关闭窗口，
 */
public abstract class BasePopup extends PopupWindow {
    /**
     * Set when the show animation starts and cleared when the hide animation ends or the window
     * really closes; dismiss and the show methods read it to choose the animated path.
     */
    private boolean isAnimViewShowing;
    private Animation showAnim;
    private Animation hideAnim;
    /**
     * The inflated layout; animations run on it, never on the mask.
     */
    private View mPopupView;
    public Context mContext;
    /**
     * Created only when getIsInternalMask returns true and null otherwise, so each use is guarded
     * by that check.
     */
    private FrameLayout maskView;

    public abstract boolean getIsShowAnim();//判断是否有动画

    public abstract int getInitHeight();//初始化高度

    public abstract int getInitWidth();//初始化宽度

    public abstract boolean getIsShowMask();//是否自己做背景遮罩

    public abstract boolean getIsInitTouchable();//为false时，弹出窗口时不影响后面的按钮可响应

    public abstract int getLayoutResId();//初始化布局layout

    /**
     * Window animation style, used only without the internal mask; 0 keeps the default.
     */
    public abstract int getAnimStyle();//动画样式

    /**
     * Animation resource ids used only in internal-mask mode; 0 means no animation for that
     * direction.
     */
    public abstract int getShowAnimResId();

    public abstract int getHideAnimResId();

    public abstract boolean getIsInternalMask();//如果想要使用内置的自动点击背景关闭当前窗口，点击内容不关闭，应该返回true

    public abstract void initView(View view);

    /**
     * init runs here, so the subclass getters are called before the subclass constructor body runs
     * and must not rely on its fields.
     */
    public BasePopup(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        //初始化遮罩view
        if (getIsInternalMask()) {
            maskView = new FrameLayout(mContext);
            maskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //初始化内容view
        mPopupView = LayoutInflater.from(mContext).inflate(getLayoutResId(), maskView, false);
        //拦截点击内容不销毁
        mPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (getIsInternalMask()) {
            maskView.addView(mPopupView);
            setContentView(maskView);
        }else{
            setContentView(mPopupView);
        }

        setWidthAndHeight();//设置宽高
        setInitIsTouchable();//设置是否响应点击外部关闭
        setMaskView();//设置背景遮罩
        initAnim();//设置动画
        // setAttachedInDecor exists from API 22 on; it ties the popup's bounds to the parent
        // window's decor frame.
        if (Build.VERSION.SDK_INT >= 22) {
            this.setAttachedInDecor(true);
        }
        // Runs last, after size, touch, mask and animation are set, and receives the content view,
        // not the mask.
        initView(mPopupView);
    }

    /**
     * The show listener's start callback marks the view as showing. The hide listener's end
     * callback clears that flag before calling dismiss, so the second dismiss takes the plain
     * close path instead of looping.
     */
    private void initAnim() {
        if (!getIsShowAnim()) return;
        if (getIsInternalMask()){
            if (getShowAnimResId() != 0) {
                showAnim = AnimationUtils.loadAnimation(mContext, getShowAnimResId());
                showAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimViewShowing = true;
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
             }
            if (getHideAnimResId() != 0) {
                hideAnim = AnimationUtils.loadAnimation(mContext, getHideAnimResId());
                hideAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isAnimViewShowing = false;
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }else {
            if (getAnimStyle() != 0) {
                setAnimationStyle(getAnimStyle());
            }
        }
    }

    /**
     * Outside-touch and focus follow the same flag. In internal-mask mode the mask covers the
     * window, so a click on it closes the popup. Otherwise, on API 23 and below, a background
     * drawable is set, because PopupWindow there needs one for outside touches to close it.
     */
    private void setInitIsTouchable() {
        setOutsideTouchable(getIsInitTouchable());
        setFocusable(getIsInitTouchable());
        if (getIsInitTouchable()) {
            //实现自己做的背景点击触发窗口关闭(internal才有意义)
            if (getIsInternalMask()){
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }else{
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
                    setBackgroundDrawable(new BitmapDrawable());
                }
            }
        }
    }

    private void setMaskView() {
        if (!getIsShowMask()) return;
        if (getIsInternalMask()) {
            // Black at alpha 0x80, which is 128 of 255, or about half opacity.
            maskView.setBackgroundColor(Color.parseColor("#80000000"));
        }
    }

    private void setWidthAndHeight() {
        setWidth(getInitWidth());
        setHeight(getInitHeight());
    }

    /**
     * Changes the whole host window's alpha: 0.5 while shown without the internal mask, and back
     * to 1 on dismiss. mContext must be an Activity here, since it is cast.
     */
    private void setWindowMask(Float alpha){
        if (!getIsShowMask()) return;
        Activity context= (Activity) mContext;
        Window window=context.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.alpha=alpha;
        window.setAttributes(params);
    }

    /**
     * Replaces whatever mask-click behaviour init set, so callers can turn closing on mask click
     * on or off later; it has no effect without the internal mask.
     */
    public void setInternalMaskTouchable(boolean isConsumeTouchEvent) {//是否响应内部背景遮罩的点击
        if (!getIsInternalMask()) return;
        if (isConsumeTouchEvent) {
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            maskView.setOnClickListener(null);
        }
    }

    /**
     * The popup closes only in hideAnim's end listener, not here.
     */
    private void startHideAnim() {
        if (!getIsShowAnim()) return;
        if (getHideAnimResId() == 0) return;//无动画隐藏
        if (hideAnim != null) {
            showAnim.cancel();
            mPopupView.startAnimation(hideAnim);//在结束监听里分发dismiss
        }
    }

    /**
     * Cancelling first makes the animation restart from its beginning if it was already running.
     */
    private void startShowAnim() {
        if (!getIsShowAnim()) return;
        if (getShowAnimResId() == 0) return;//无动画显示
        if (showAnim != null) {
            showAnim.cancel();
            mPopupView.startAnimation(showAnim);
        }
    }


    /**
     * Sends the one-argument form through the offset overload, so height fitting and the show
     * animation apply.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor,0,0);
    }

    @Override
    public void dismiss() {
        // A first call while the view is shown plays the hide animation and returns. The end
        // listener clears isAnimViewShowing and calls dismiss again, which then falls through to
        // restoring alpha and the real close.
        if (getIsInternalMask() && isAnimViewShowing && hideAnim != null){
            startHideAnim();
        }else {
            isAnimViewShowing = false;
            if (getIsShowMask()){
                setWindowMask(1f);
            }
            super.dismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // In internal-mask mode the animation starts only when not already marked showing, so a
        // repeated show call does not restart it; without the internal mask the host window is
        // dimmed instead.
        if (getIsInternalMask() && !isAnimViewShowing){
            startShowAnim();
        }else {
            if (!getIsInternalMask()){
                setWindowMask(0.5f);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor,xoff,yoff, Gravity.BOTTOM);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        //高度为MATCH_PARENT时，计算锚点下方可用的高度
        if (getInitHeight() == ViewGroup.LayoutParams.MATCH_PARENT && Build.VERSION.SDK_INT >= 24) {
            //获取可以显示的高度
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: an anchor whose top is at 200 px and that is 100 px tall gives y = 300. On
            // a 2000 px screen with a 100 px navigation bar, the popup gets 2000 - 100 - 300 =
            // 1600 px.
            int y = location[1] + anchor.getHeight();
            int height = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getNavigationBarHeight(mContext) - y;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Same choice between show animation and window dimming as in showAtLocation.
        if (getIsInternalMask() && !isAnimViewShowing){
            startShowAnim();
        }else {
            if (!getIsInternalMask()){
                setWindowMask(0.5f);
            }
        }
    }

}
