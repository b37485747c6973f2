package com.yanzhenjie.album.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Base for a presentation layer bound to a host object. Subclasses supply the context, the menu
 * and the toolbar operations for that host.
 */
public abstract class Presenter<Host> {

    public Host host;

    public Presenter(Host host) {
        this.host = host;
    }

    public Host getHost() {
        return host;
    }

    /**
     * Context.
     *
     * @return context object.
     */
    public abstract Context getContext();

    /**
     * Menu.
     *
     * @return menu object.
     */
    public abstract Menu getMenu();

    /**
     * Supplies the inflater used to fill the menu returned by getMenu().
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Set title.
     *
     * @param title title.
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Set subtitle.
     *
     * @param subtitle subtitle.
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Initialize the toolbar.
     */
    public abstract void initToolbar();

    /**
     * Set navigation icon.
     *
     * @param drawable res.
     */
    public abstract void setNavigationIconRes(int drawable);

    /**
     * Set navigation icon.
     *
     * @param drawable navigation icon.
     */
    public abstract void setNavigationIcon(Drawable drawable);

    /**
     * Set toolbar listener.
     *
     * @param listener listener.
     */
    public abstract void setListener(ToolbarCallback listener);

    /**
     * Hide keyboard.
     */
    public abstract void hideKeyboard();

    /**
     * Receives the toolbar's menu item clicks and navigation clicks, as forwarded by a presenter.
     */
    public interface ToolbarCallback {

        /**
         * Menu item.
         *
         * @param menuItem click item.
         */
        void onMenuItemClick(MenuItem menuItem);

        /**
         * Navigation click.
         */
        void onNavigationClick();
    }
}
