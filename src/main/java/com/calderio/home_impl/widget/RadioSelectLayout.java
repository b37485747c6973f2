/*
 * Yes/no radio control that loads and saves a per-schedule notify setting through WebService.
 * initStatus must run first: it stores scheduleId and courseType, which the yes button's save
 * request reuses, and then queries the current setting. The view is made visible only when the
 * query returns data flagged to show. When the returned status is anything but "1", or after a
 * successful save, both buttons are locked with yes checked and the view is dimmed. A failed save
 * shows the server message and checks no again.
 */
package com.calderio.home_impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calderio.home_impl.R;
import com.calderio.home_impl.http.WebService;
import com.calderio.home_impl.models.CidNotifyStatus;
import com.calderio.home_impl.models.SaveCidNotifyStatus;
import com.calderio.power.http.HttpObserver;
import com.calderio.power.http.HttpResult;
import com.calderio.power.http.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RadioSelectLayout extends RelativeLayout {
    private RadioGroup mRgLayout;
    private RadioButton mRbNo;
    private RadioButton mRbYes;
    /**
     * Both are set by initStatus; scheduleId must parse as a long or Long.parseLong throws
     * NumberFormatException there and in saveCidNotifyStatus.
     */
    private String scheduleId, courseType;
    public RadioSelectLayout(Context context) {
        super(context);
        init(context,null,0,0);
    }

    public RadioSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0,0);
    }

    public RadioSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr,0);
    }

    public RadioSelectLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs,defStyleAttr,defStyleRes);
    }

    private RadioGroup.OnCheckedChangeListener listen=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            radioGroup.getCheckedRadioButtonId();
        }
    };

    /**
     * Inflates the layout into this view before looking up the group and buttons. Only the yes
     * button sends a request; tapping no sends nothing.
     */
    private void init(Context context,AttributeSet attrs,int defStyleAttr,int defStyleRes){
        LayoutInflater.from(context).inflate(R.layout.view_radio_select_layout,this);
        mRgLayout=(RadioGroup)findViewById(R.id.rg_view);
        mRbNo=(RadioButton)findViewById(R.id.rg_btn_no);
        mRbYes=(RadioButton)findViewById(R.id.rg_btn_yes);

        mRgLayout.setOnCheckedChangeListener(listen);
        mRbYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCidNotifyStatus();
            }
        });
    }

    /**
     * A null status or any value other than "1" locks the control.
     */
    private void initViewData(CidNotifyStatus cidNotifyStatus) {
        setVisibility(VISIBLE);
        if (cidNotifyStatus.getCidNotifyStatus() == null || !cidNotifyStatus.getCidNotifyStatus().equals("1"))
            setSelectClick();

    }

    private void saveCidNotifyStatus() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // view can be changed inside them.
        WebService.Companion.getInstance().saveCidNotifyStatus(Long.parseLong(scheduleId), courseType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<SaveCidNotifyStatus>("Save_Cid_Notify_Status") {
            @Override
            public void dOnSubscribe(Disposable e) {

            }

            @Override
            public void dOnCompleted() {

            }

            @Override
            public void onSuccess(HttpResult<SaveCidNotifyStatus> t) {
                setSelectClick();
            }

            @Override
            public void onFail(RetrofitException.ResponeThrowable e, HttpResult<SaveCidNotifyStatus> t) {
                // t can be null on failure, so the message is shown only when both t and its
                // message exist.
                if (t!=null&&t.getMsg()!=null)
                    Toast.makeText(getContext(), t.getMsg(),Toast.LENGTH_SHORT).show();
                // Puts the selection back on no after yes was tapped.
                mRbNo.setChecked(true);
            }
        });
    }

    /**
     * setClickable only blocks taps, so setChecked still marks yes programmatically after the
     * buttons are locked.
     */
    private void setSelectClick() {
        this.setAlpha(0.6f);
        mRbNo.setClickable(false);
        mRbYes.setClickable(false);
        mRbYes.setChecked(true);
    }

    public void initStatus(String scheduleId, String courseType) {
        this.scheduleId = scheduleId; this.courseType = courseType;
        WebService.Companion.getInstance().queryCidNotifyStatus(Long.parseLong(scheduleId), courseType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<CidNotifyStatus>("Query_Cid_Notify_Status") {
            @Override
            public void dOnSubscribe(Disposable e) {

            }

            @Override
            public void dOnCompleted() {

            }

            @Override
            public void onSuccess(HttpResult<CidNotifyStatus> t) {
                // When the data is missing or isShow is false, nothing changes here.
                if (t.getData() != null && t.getData().isShow())
                    initViewData(t.getData());
            }

            @Override
            public void onFail(RetrofitException.ResponeThrowable e, HttpResult<CidNotifyStatus> t) {
                if (t!=null&&t.getMsg()!=null)
                    Toast.makeText(getContext(), t.getMsg(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
