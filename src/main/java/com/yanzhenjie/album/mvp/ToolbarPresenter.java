/*
 * Connects the Presenter contract to an Activity and an optional appcompat Toolbar. Title,
 * subtitle, navigation icon and menu calls go to the toolbar when one is set and are skipped
 * otherwise. setToolbar, which initToolbar calls with the view whose id is R.id.toolbar, installs
 * click listeners. Those listeners read mListener at click time, so setListener may be called
 * before or after setToolbar. Keyboard hiding goes through the input method service, using the
 * focused view's window token.
 */
package com.yanzhenjie.album.mvp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.core.content.ContextCompat;
import com.yanzhenjie.album.R;

public class ToolbarPresenter extends Presenter<Activity> {

    public Toolbar mToolbar;
    public ToolbarCallback mListener;
    public Drawable mNavigationDrawable;

    public View mContentView;

    public ToolbarPresenter(Activity host) {
        super(host);
        this.mContentView = host.findViewById(android.R.id.content);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public final void setTitle(CharSequence title) {
        if (mToolbar != null)
            mToolbar.setTitle(title);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        if (mToolbar != null)
            mToolbar.setSubtitle(subtitle);
    }

    @Override
    public void initToolbar() {
        // The view is cast to Toolbar, and a layout without that id passes null, so the
        // toolbar-dependent calls then do nothing.
        setToolbar((Toolbar) getHost().findViewById(R.id.toolbar));
    }

    @Override
    public Menu getMenu() {
        return mToolbar == null ? null : mToolbar.getMenu();
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call; nothing is cached.
        return new SupportMenuInflater(getContext());
    }


    @Override
    public void setNavigationIconRes(int drawable) {
        // The resource is resolved against the host activity, and the result goes through
        // setNavigationIcon so it is remembered even without a toolbar.
        setNavigationIcon(ContextCompat.getDrawable(getContext(), drawable));
    }

    @Override
    public void setNavigationIcon(Drawable drawable) {
        // The drawable is stored before the null check, so it is kept even when no toolbar is
        // attached yet.
        this.mNavigationDrawable = drawable;
        if (mToolbar != null)
            mToolbar.setNavigationIcon(drawable);
    }

    @Override
    public void setListener(ToolbarCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void hideKeyboard() {
        Activity activity = getHost();
        // Only a focused view supplies a window token; with nothing focused there is nothing to
        // hide.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Set the toolbar.
     *
     * @param toolbar {@link Toolbar}.
     */
    public void setToolbar(Toolbar toolbar) {
        this.mToolbar = toolbar;

        Activity activity = getHost();
        if (mToolbar != null) {
            setTitle(activity.getTitle());
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mListener != null)
                        mListener.onMenuItemClick(item);
                    // Returning true reports the item as handled even when no listener is set.
                    return true;
                }
            });
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onNavigationClick();
                }
            });
            // This replaces any icon remembered earlier with the new toolbar's own icon, which may
            // be null.
            mNavigationDrawable = mToolbar.getNavigationIcon();
        }
    }
}
