/*
 * Shows one ActionBean in a sliding panel: its name, a count with a unit, three stacks of text
 * rows built from newline-separated fields, and one row per upper or lower child action.
 * setActionBean clears and rebuilds all four containers whenever a different bean is passed.
 * Tapping a child row makes that child the shown bean and reports its index to the
 * OnChildActionClickListener, so the panel moves through the action tree one level per tap. The
 * close control calls hide() from BaseEmbedView.
 */
package com.calderio.live_impl.ui.classroom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.live_impl.R;
import com.calderio.live_impl.model.LiveCourseDetail;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ActionExplanationView extends BaseEmbedView {
    private View closePopupView;
    private TextView tv_actionTtile;
    private TextView tv_actionCount;
    private TextView tv_action_upOrDown;

    private LinearLayout LLayout_action_effects;
    private LinearLayout LLayout_action_steps;
    private LinearLayout LLayout_action_points;
    private LinearLayout LLayout_action_upOrDown;

    /**
     * The bean on display; null before the first setActionBean call, and compared by reference, so
     * passing the same object again skips the rebuild.
     */
    private LiveCourseDetail.ActionCategoryListBean.ActionBean mAction;
    /**
     * May be null; click handlers read it at tap time, so a listener set after the rows were built
     * is still used, and with none a tap does nothing.
     */
    private OnChildActionClickListener onChildActionClickListener;

    public ActionExplanationView(Context context) {
        this(context, null);
    }

    public ActionExplanationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionExplanationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up views in the layout that super.initInflate has just inflated into this FrameLayout,
     * so it must run after that call.
     */
    private void findView() {
        closePopupView = findViewById(R.id.tv_close_popup);
        tv_actionTtile = findViewById(R.id.tv_action_title);
        tv_actionCount = findViewById(R.id.tv_action_count);
        tv_action_upOrDown = findViewById(R.id.tv_action_upOrDown);

        LLayout_action_effects = findViewById(R.id.LLayout_action_effects);
        LLayout_action_steps = findViewById(R.id.LLayout_action_steps);
        LLayout_action_points = findViewById(R.id.LLayout_action_points);
        LLayout_action_upOrDown = findViewById(R.id.LLayout_action_upOrDown);
    }

    /**
     * Inflates one row without attaching it, fills in image, name and tag, then adds it to
     * LLayout_action_upOrDown; type 0 marks an upper child and any other value a lower one. index
     * is the position in the child's own list: with two lower children and one upper, the rows are
     * lower 0, lower 1, upper 0, and tapping the last reports onUpperAction(0).
     */
    private View getUpperOrLowerAction(int index, int type, LiveCourseDetail.ActionCategoryListBean.ActionBean bean) {
        View actionView = LayoutInflater.from(mContext).inflate(R.layout.item_explanation_action_child,
                LLayout_action_upOrDown, false);
        RoundedImageView imageView = (RoundedImageView) actionView.findViewById(R.id.riv_action_img);
        Glide.with(mContext).load(bean.getImageUrl()).placeholder(R.drawable.bg_img_placeholder).into(imageView);

        TextView title = (TextView) actionView.findViewById(R.id.tv_action_title);
        title.setText(bean.getName());
        TextView tag = (TextView) actionView.findViewById(R.id.tv_action_tag);
        if (type == 0) {
            tag.setTextColor(Color.parseColor("#FF00C3AA"));
            tag.setBackgroundResource(R.drawable.live_bg_action_levelup);
            tag.setText("进阶");
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildActionClickListener != null) {
                        // Showing the child rebuilds LLayout_action_upOrDown, which removes this
                        // very row; in the upper case the panel updates before the listener is
                        // told.
                        setActionBean(bean);
                        onChildActionClickListener.onUpperAction(index);
                    }
                }
            });
        } else {
            tag.setTextColor(Color.parseColor("#FFFFAE2F"));
            tag.setBackgroundResource(R.drawable.live_bg_action_leveldown);
            tag.setText("退阶");
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildActionClickListener != null) {
                        // In the lower case the listener is told first and the child is shown
                        // afterwards, the reverse of the upper case.
                        onChildActionClickListener.onLowerAction(index);
                        setActionBean(bean);
                    }
                }
            });
        }

        LLayout_action_upOrDown.addView(actionView);
        return actionView;
    }

    private void initView() {
        closePopupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.popup_live_action_explanation;
    }

    /**
     * Runs from the BaseEmbedView constructor, before this class's constructor body. The fields
     * here carry no initializers, since one would run after this call and reset the views found
     * below.
     */
    @Override
    public void initInflate(Context context) {
        super.initInflate(context);
        findView();
        initView();
    }

    /**
     * bean must be non-null, with non-null meaning, step and keyPoint, since each is dereferenced;
     * passing the bean already shown returns at once and leaves the panel unchanged.
     */
    public void setActionBean(LiveCourseDetail.ActionCategoryListBean.ActionBean bean) {
        if (bean == mAction) {
            return;
        }
        // All four containers are cleared before any rows are added, so no row from the previous
        // bean remains.
        LLayout_action_effects.removeAllViews();
        LLayout_action_steps.removeAllViews();
        LLayout_action_points.removeAllViews();
        LLayout_action_upOrDown.removeAllViews();

        mAction = bean;
        tv_actionTtile.setText(bean.getName());


        String unit = "次";
        if (bean.getUnitType() != 1) {
            unit = "秒";
        }
        tv_actionCount.setText(bean.getNum() + unit);

        // split takes a regex and drops trailing empty strings: "a\nb" gives two rows, "a\n\nb"
        // three with an empty middle row, "a\n" one, and an empty string still gives one empty
        // row.
        String[] effects = bean.getMeaning().split("\\n");
        for (String effect : effects) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_explanation_text,
                    LLayout_action_effects, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_msg);
            textView.setText(effect);
            LLayout_action_effects.addView(view);
        }
        String[] steps = bean.getStep().split("\\n");
        for (String step : steps) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_explanation_text,
                    LLayout_action_steps, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_msg);
            textView.setText(step);
            LLayout_action_steps.addView(view);
        }
        String[] points = bean.getKeyPoint().split("\\n");
        for (String point : points) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_explanation_text,
                    LLayout_action_points, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_msg);
            textView.setText(point);
            LLayout_action_points.addView(view);
        }

        List<LiveCourseDetail.ActionCategoryListBean.ActionBean> lowerList = bean.getLowerList();
        List<LiveCourseDetail.ActionCategoryListBean.ActionBean> upperList = bean.getUpperList();
        // The heading shows when either list has at least one entry; lower rows are added before
        // upper rows.
        if ((lowerList != null && lowerList.size() > 0) ||
                (upperList != null && upperList.size() > 0)) {
            tv_action_upOrDown.setVisibility(View.VISIBLE);

            if (lowerList != null) {
                for (int i = 0; i < bean.getLowerList().size(); i++) {
                    getUpperOrLowerAction(i, 1, bean.getLowerList().get(i));
                }
            }
            if (upperList != null) {
                for (int i = 0; i < bean.getUpperList().size(); i++) {
                    getUpperOrLowerAction(i, 0, bean.getUpperList().get(i));
                }
            }

        } else {
            // With no children the container was already emptied above, so only the heading needs
            // hiding.
            tv_action_upOrDown.setVisibility(View.GONE);
        }


    }


    /**
     * Receives the index of the tapped child within its own upperList or lowerList, not the bean
     * itself.
     */
    public interface OnChildActionClickListener {
        void onUpperAction(int currentIndex);

        void onLowerAction(int currentIndex);
    }

    public void setOnChildActionClickListener(OnChildActionClickListener onChildActionClickListener) {
        this.onChildActionClickListener = onChildActionClickListener;
    }
}
