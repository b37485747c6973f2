package com.calderio.user_impl;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calderio.face_export.FaceService;
import com.calderio.jointcore.AppJoint;
import com.calderio.jointcore.annotations.ServiceProvider;
import com.calderio.power.http.HttpResult;
import com.calderio.user_export.UserService;
import com.calderio.user_export.event.PtCoachAssessTypeEvent;
import com.calderio.user_export.event.PtUnreadAppealMsgEvent;
import com.calderio.user_export.event.PtUnreadLeaveCountEvent;
import com.calderio.user_export.event.PtUnreadMedalMsgEvent;
import com.calderio.user_export.event.PtUnreadMessageCountEvent;
import com.calderio.user_impl.http.WebService;
import com.calderio.user_impl.models.Pt;
import com.calderio.user_impl.models.UserConstant;
import com.calderio.user_impl.statics.HawkKey;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@ServiceProvider
public class UserServiceProvider implements UserService {

    private Pt getPt() {
        return Hawk.get(HawkKey.pt_user);
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(Hawk.get(HawkKey.token, ""));
    }

    @Override
    public boolean isPtLogin() {
        Pt pt = getPt();
        return isLogin() && pt != null && UserConstant.COACH_YES.equals(pt.getStatus());
    }

    @Override
    public String getPtCoachId() {
        Pt pt = getPt();
        return pt == null || pt.getCid() == null ? "" : pt.getCid();
    }

    @Override
    public String getPtUserId() {
        Pt pt = getPt();
        return pt == null || pt.getUid() == null ? "" : pt.getUid();
    }

    @Override
    public String getPtUserJson() {
        return new Gson().toJson(getPt());
    }

    @Override
    public void savePtUser(String ptUserJson) {
        Hawk.put(HawkKey.pt_user, new Gson().fromJson(ptUserJson, Pt.class));
    }

    /** 未读消息、请假、勋章、考核星级、申诉通知，各以一个事件发出 */
    @Override
    public void queryPtMessage() {
        if (!isPtLogin()) {
            return;
        }
        String cid = getPtCoachId();
        WebService service = WebService.Companion.getInstance();
        EventBus bus = EventBus.getDefault();
        request(service.queryPtMessage(cid, 1, 1),
                data -> bus.post(new PtUnreadMessageCountEvent(UserServiceProvider.class, data.unread_count)));
        request(service.unReadLeaveCount(cid),
                data -> bus.post(new PtUnreadLeaveCountEvent(UserServiceProvider.class, data)));
        request(service.getMedalMessage(cid),
                data -> bus.post(new PtUnreadMedalMsgEvent(UserServiceProvider.class, data == 1)));
        request(service.getCoachAssessType(cid),
                data -> bus.post(new PtCoachAssessTypeEvent(UserServiceProvider.class, data.getCoachType(), data.getStarLevel())));
        request(service.queryPtAppealMessage(cid),
                data -> bus.post(new PtUnreadAppealMsgEvent(UserServiceProvider.class, data)));
    }

    private <T> void request(Observable<HttpResult<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io()).subscribe(result -> {
            if (result.isOK() && result.getData() != null) {
                onData.accept(result.getData());
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void readPtAppealMessage() {
        WebService.Companion.getInstance().readPtAppealMessage(getPtCoachId())
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, Throwable::printStackTrace);
    }

    @Override
    public void deleteJPushAlias() {
        String cid = getPtCoachId();
        WebService.Companion.getInstance().saveCoachAlias(cid, cid, true)
                .subscribeOn(Schedulers.io()).subscribe(result -> { }, Throwable::printStackTrace);
    }

    @Override
    public void initUploadManager() {
        UserLayer.uploadManager = new UploadManager();
    }

    @Override
    public void initQualityFilter() {
        AppJoint.service(FaceService.class).initQualityFilter();
    }

    @Override
    public void startAboutUsActivity(String url, String title) {
        ARouter.getInstance().build("/user/aboutUsActivity")
                .withString("urlPath", url)
                .withString("title", title)
                .navigation();
    }
}
