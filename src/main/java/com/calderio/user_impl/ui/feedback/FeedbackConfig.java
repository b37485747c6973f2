package com.calderio.user_impl.ui.feedback;

import com.yanzhenjie.album.AlbumFile;

import java.util.List;

public class FeedbackConfig {
    public String qiniuToken;
    public List<AlbumFile> mPicList;
    public String contactWay;
    public String description;
    public String mQuestionType;
}
