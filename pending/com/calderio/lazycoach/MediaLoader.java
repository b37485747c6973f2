package com.calderio.lazycoach;

import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

import unnamed.kx1;
import unnamed.m30;
import unnamed.s30;

public class MediaLoader implements kx1 {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.r());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // placeholder image while loading and on failure
        ((s30) ((s30) m30.t(imageView.getContext()).k(url).h(R.drawable.bg_img_placeholder)).W(R.drawable.bg_img_placeholder))
                .w0(imageView);
    }
}
