package com.calderio.basicres.widget

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calderio.basicres.widget.refresh.LazFooter
import com.calderio.basicres.widget.refresh.LazHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(HostTestRunner::class)
class RefreshTest {
    @Test
    fun lazFooterFollowsTheLoadStatesAndTheEndOfTheList() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> LazHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> LazFooter(context) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        layout.addView(TextView(activity))
        activity.setContentView(layout)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(layout.refreshHeader is LazHeader)
        val footer = layout.refreshFooter as LazFooter
        fun text() = (0 until footer.childCount).map { footer.getChildAt(it) }.filterIsInstance<TextView>().first().text.toString()

        footer.onStateChanged(layout, RefreshState.None, RefreshState.ReleaseToLoad)
        assertEquals("释放立即加载", text())
        footer.onStateChanged(layout, RefreshState.ReleaseToLoad, RefreshState.Loading)
        assertEquals("正在加载数据", text())
        layout.finishLoadMoreWithNoMoreData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("到底了", text())
        // 没有更多数据后，状态变化不再改文字
        footer.onStateChanged(layout, RefreshState.None, RefreshState.PullUpToLoad)
        assertEquals("到底了", text())
    }
}
