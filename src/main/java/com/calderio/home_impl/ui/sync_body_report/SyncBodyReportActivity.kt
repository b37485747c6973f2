/*
 * Shows a QR code for syncing a body test report, or an error state when the request fails. The
 * presenter drives it through the View callbacks: it fetches the code, passes the payload text to
 * showQRCode, then polls until the report is ready. The root view's retry listener restarts that
 * flow through initData.
 */
package com.calderio.home_impl.ui.sync_body_report

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivitySyncBodyReportBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.power.picture.utils.EncodingUtils
import com.calderio.power.utils.ImageUtils
import com.calderio.power.utils.SizeUtils

@Route(path = "/home/syncBody/report")
class SyncBodyReportActivity : BaseActivity<HomeActivitySyncBodyReportBinding>(), SyncBodyReportContract.View {

    /**
     * Created at construction with this activity as its view. The presenter later casts that view
     * to AppCompatActivity to get its ViewModel and to observe LiveData.
     */
    private val mPresenter: SyncBodyReportContract.Presenter = bindPresenter(SyncBodyReportPresenter(this))

    private fun initView() {
        val back = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(back)


        val mTvBarTitle = findViewById<TextView>(R.id.tv_title)
        mTvBarTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mTvBarTitle.text = "体测报告同步"

        //状态页的重试点击
        binding.rootView.apply {
            // Retry calls initData, which cancels any running poll before asking for a new QR
            // code.
            setOnRefreshListener { mPresenter.initData() }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }



    override fun showQRCode(qrCode: String) {
        // The code is drawn 190 dp square, converted to pixels, with a 70 dp logo bitmap passed to
        // the encoder.
        val  width = SizeUtils.dp2px(190f)
        val  height = SizeUtils.dp2px(190f)

        val logo = ImageUtils.getBitmap(this@SyncBodyReportActivity, R.mipmap.ic_qrcode_logo, SizeUtils.dp2px(70f), SizeUtils.dp2px(70f))
        val bitmap = EncodingUtils.createQRCode(qrCode,
                width, height, logo)
        binding.ivQrCode.setImageBitmap(bitmap)

    }

    override fun showRequestFail() {
        binding.rootView.setRootViewState(RootView.State.Error)
    }

    override fun getViewBinding(): HomeActivitySyncBodyReportBinding {
        return HomeActivitySyncBodyReportBinding.inflate(layoutInflater)
    }
}
