package com.calderio.user_impl.ui.modify_personal;

import android.content.Context;

/**
 * 一次多图上传：七牛 token 与已传/待传的张数
 */
public class UploadConfig {
    public Context context;
    public String coachId;
    public String qiniuToken;
    public int uploadTotal;
    public int uploadCount;
}
