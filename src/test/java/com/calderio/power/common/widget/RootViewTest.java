package com.calderio.power.common.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calderio.power.common.R;
import com.calderio.power.common.widget.rootview.RootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.calderio.host.HostTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(HostTestRunner.class)
public class RootViewTest {

    @Test
    public void switchesBetweenLoadingErrorEmptyAndContent() {
        RootView rootView = new RootView(RuntimeEnvironment.getApplication());
        int[] refreshes = {0};
        rootView.setOnRefreshListener(() -> refreshes[0]++);

        rootView.setRootViewState(RootView.State.Loading);
        View loading = rootView.getChildAt(0);
        assertEquals(View.VISIBLE, loading.getVisibility());

        rootView.setRootViewState(RootView.State.Error);
        Button refresh = rootView.findViewById(R.id.bt_refresh);
        assertEquals(View.GONE, loading.getVisibility());
        View error = (View) refresh.getParent();
        assertEquals(View.VISIBLE, error.getVisibility());

        // 点击重试：回调一次，回到加载中
        refresh.performClick();
        assertEquals(1, refreshes[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        rootView.setmEmptyMsg("暂无数据");
        rootView.setRootViewState(RootView.State.Empty);
        TextView empty = rootView.findViewById(R.id.tv_empty_msg);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        rootView.setRootViewState(RootView.State.Content);
        for (int i = 0; i < rootView.getChildCount(); i++) {
            assertEquals(View.GONE, rootView.getChildAt(i).getVisibility());
        }
    }
}
