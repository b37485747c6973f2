/*
 * A full-screen dialog with a white background that shows an image and a percentage text from its
 * layout. Both constructors build the view at once, so setDialogProgress and setLoadingIcon work
 * before show. The back key cancels it; outside touches do not.
 */
package com.calderio.rebellion.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.rebellion.R;

public class LoadingDialog extends Dialog {
    private TextView tv_dialog_msg;// msg文本
    private ImageView iv_loading_icon;
    /**
     * Defaults to the rebellion_dialog_full style. The other constructor accepts any theme.
     */
    public LoadingDialog(Context context) {
        //设置这个Dialog的style
        super(context, R.style.rebellion_dialog_full);
        onCreateView(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        onCreateView(context);
    }

    private void onCreateView(Context context) {
        //获取布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout params given to addContentView decide its
        // size.
        View contentView = inflater.inflate(R.layout.rebe_dialog_download, null);
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Setting MATCH_PARENT for both window dimensions makes the dialog fill the screen
        // whatever size the theme gives.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv_loading_icon = (ImageView)contentView.findViewById(R.id.iv_rebe_loadingIcon);
        tv_dialog_msg = (TextView) contentView.findViewById(R.id.tv_rebe_dialog_msg);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Shows the number followed by a percent sign, e.g. 42 gives "42%". There is no range check,
     * so 150 or -1 appear as given.
     */
    public void setDialogProgress(int progress) {
        tv_dialog_msg.setText(progress + "%");
    }
    public void setLoadingIcon(int iconRes) {
        // 0 means no icon and falls back to the round launcher mipmap; any other id is loaded as
        // given.
        if (iconRes != 0) {
            iv_loading_icon.setImageResource(iconRes);
        } else {
            iv_loading_icon.setImageResource(R.mipmap.ic_launcher_round);
        }
    }

}
