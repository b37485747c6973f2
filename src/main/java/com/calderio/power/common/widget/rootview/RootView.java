/*
 * Frame layout that overlays a loading, network-error or empty-content view on its other children
 * according to setRootViewState. Each overlay is inflated on first request, given the background
 * color from the layout attributes and added as the last child so it draws above the content;
 * later requests only make it visible again. Showing one overlay hides the other two, and the
 * Content state hides all three. The error view's refresh button calls the registered listener and
 * then switches to the loading overlay.
 */
package com.calderio.power.common.widget.rootview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.R;

public class RootView extends FrameLayout {

    private Context mContext;

    private View errorView;
    private View loadingView;
    private View emptyView;
    private int mBackgroundColor;
    /**
     * Empty-view message, read from the rv_errorMsg attribute or set through setmEmptyMsg; when it
     * is null the layout's own text is left in place.
     */
    private String mEmptyMsg;

    private onRefreshClickListener errorRefreshListener;

    public RootView(@NonNull Context context) {
        this(context, null);
    }

    public RootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RootView);
        initParamsValue(typedArray, context);
        initView(context);
    }

    private void initParamsValue(TypedArray ta, Context context) {
        // Defaults to white when the attribute is absent; every overlay uses this color.
        mBackgroundColor = ta.getColor(R.styleable.RootView_rv_backgroundColor, Color.WHITE);
        mEmptyMsg = ta.getString(R.styleable.RootView_rv_errorMsg);
    }

    private void initView(Context context) {
        this.mContext = context;
    }

    /**
     * 显示加载中...
     */
    private void showLoadingView() {
        if (loadingView == null) {
            // Inflated without attaching so that addView can append it last, above the existing
            // children; later calls reuse the same instance.
            loadingView = LayoutInflater.from(mContext).inflate(R.layout.view_loading, this, false);
            loadingView.setBackgroundColor(mBackgroundColor);
            addView(loadingView);
        } else {
            loadingView.setVisibility(VISIBLE);
        }
        hideErrorView();
        hideEmptyView();
    }

    /**
     * 显示网络错误
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = LayoutInflater.from(mContext).inflate(R.layout.view_network_error, this, false);
            errorView.setBackgroundColor(mBackgroundColor);

            Button refreshButton = errorView.findViewById(R.id.bt_refresh);
            refreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing and the error view stays. The
                    // callback runs before the switch to loading, so a state set synchronously
                    // inside refresh() is replaced by the loading overlay.
                    if (errorRefreshListener != null) {
                        errorRefreshListener.refresh();
                        hideErrorView();
                        showLoadingView();
                    }
                }
            });
            addView(errorView);
        } else {
            errorView.setVisibility(VISIBLE);
        }
        hideLoadingView();
        hideEmptyView();
    }

    /**
     * 无内容提示视图
     */
    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, this, false);
            emptyView.setBackgroundColor(mBackgroundColor);
            // The message is applied here only at first inflation; afterwards setmEmptyMsg updates
            // the view directly.
            if (mEmptyMsg != null) {
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_msg);
                tvEmpty.setText(mEmptyMsg);
            }
            addView(emptyView);
        } else {
            emptyView.setVisibility(VISIBLE);
        }
        hideLoadingView();
        hideErrorView();
    }

    /**
     * 隐藏加载视图
     */
    private void hideLoadingView() {
        // Null means the overlay was never shown, so there is nothing to hide.
        if (loadingView != null && loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * 隐藏网络错误视图
     */
    private void hideErrorView() {
        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 隐藏空数据提示视图
     */
    private void hideEmptyView() {
        if (emptyView != null && emptyView.getVisibility() != GONE) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 设置刷新回调
     */
    public void setOnRefreshListener(onRefreshClickListener errorRefreshListener) {
        this.errorRefreshListener = errorRefreshListener;
    }

    /**
     * 设置rootView状态
     */
    public void setRootViewState(State state) {
        switch (state) {
            case Loading:
                showLoadingView();
                break;
            case Error:
                showErrorView();
                break;
            case Empty:
                showEmptyView();
                break;
            // Content has no view of its own; hiding every overlay exposes the underlying
            // children.
            case Content:
                hideLoadingView();
                hideEmptyView();
                hideErrorView();
                break;
            default:
                hideLoadingView();
                hideEmptyView();
                hideErrorView();
                break;
        }
    }

    /**
     * Stores the message for a later first inflation, or rewrites the existing empty view's text
     * at once, whether or not that view is visible.
     */
    public void setmEmptyMsg(String mEmptyMsg) {
        this.mEmptyMsg = mEmptyMsg;
        if (emptyView != null) {
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_msg);
            tvEmpty.setText(mEmptyMsg);
        }
    }

    public enum State {
        Loading, Error, Empty, Content
    }

    public interface onRefreshClickListener {
        void refresh();
    }

}
