/*
 * Gives typed access to the nine child views of the message-center layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each child by id and stores it in an
 * instance whose fields never change. bind can also be called directly on a tree that was inflated
 * elsewhere. getRoot returns the outer LinearLayout.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.user_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserActivityMessageCenterBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. It is not the same as the public rootView field, which holds
   * the child found under R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btOpenNotification;

  @NonNull
  public final IconButton iconBtNavBack;

  @NonNull
  public final ImageButton imgBtCleanAll;

  @NonNull
  public final LinearLayout llayoutNotificationNotOpen;

  @NonNull
  public final RecyclerView recMsgList;

  @NonNull
  public final RootView rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewToolbar;

  private UserActivityMessageCenterBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btOpenNotification, @NonNull IconButton iconBtNavBack,
      @NonNull ImageButton imgBtCleanAll, @NonNull LinearLayout llayoutNotificationNotOpen,
      @NonNull RecyclerView recMsgList, @NonNull RootView rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewToolbar) {
    this.rootView_ = rootView_;
    this.btOpenNotification = btOpenNotification;
    this.iconBtNavBack = iconBtNavBack;
    this.imgBtCleanAll = imgBtCleanAll;
    this.llayoutNotificationNotOpen = llayoutNotificationNotOpen;
    this.recMsgList = recMsgList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UserActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout params, and attaching
    // is done by addView below. So a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.user_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the earliest. For example, if tv_title and view_toolbar are both absent, id still
      // holds R.id.tv_title at the break, and view_toolbar is never searched.
      id = R.id.bt_open_notification;
      Button btOpenNotification = rootView.findViewById(id);
      if (btOpenNotification == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = rootView.findViewById(id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.imgBt_cleanAll;
      ImageButton imgBtCleanAll = rootView.findViewById(id);
      if (imgBtCleanAll == null) {
        break missingId;
      }

      id = R.id.llayout_notification_not_open;
      LinearLayout llayoutNotificationNotOpen = rootView.findViewById(id);
      if (llayoutNotificationNotOpen == null) {
        break missingId;
      }

      id = R.id.rec_msgList;
      RecyclerView recMsgList = rootView.findViewById(id);
      if (recMsgList == null) {
        break missingId;
      }

      id = R.id.rootView;
      // This local holds the child RootView, and its name is the reverse of the fields. It becomes
      // the constructor's rootView argument, while the cast outer view becomes rootView_.
      RootView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      FrameLayout viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a LinearLayout then
      // fails with ClassCastException, not the missing-view message.
      return new UserActivityMessageCenterBinding((LinearLayout) rootView, btOpenNotification,
          iconBtNavBack, imgBtCleanAll, llayoutNotificationNotOpen, recMsgList, rootView_,
          smartRefresh, tvTitle, viewToolbar);
    }
    // Turns the numeric id left by the break into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
