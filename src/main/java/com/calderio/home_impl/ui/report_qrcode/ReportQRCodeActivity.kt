/*
 * Screen reached at route "/home/report/qrcode" that shows a QR code for the sport risk screening
 * flow. It only renders what its presenter sends: a hint text through `showHint`, and a string
 * that `showQRCode` encodes into a 190 dp square bitmap with a 70 dp logo in the middle. The
 * presenter is created while the activity is constructed, with the activity passed as its view.
 */
package com.calderio.home_impl.ui.report_qrcode

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityReportQrcodeBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.picture.utils.EncodingUtils
import com.calderio.power.utils.ImageUtils
import com.calderio.power.utils.SizeUtils

@Route(path = "/home/report/qrcode")
class ReportQRCodeActivity: BaseActivity<HomeActivityReportQrcodeBinding>(), ReportQRCodeContract.View {
    private val mPresenter: ReportQRCodeContract.Presenter = bindPresenter(ReportQRCodePresenter(this))

    private fun initView() {
        addBackAction(findViewById(R.id.iconBt_navBack))
        findViewById<TextView>(R.id.tv_title).text = "运动风险筛查"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showHint(msg: String) {
        binding.tvQrMsg.text = msg
    }

    override fun showQRCode(qrCode: String) {
        // Sizes are converted from dp to pixels so the code keeps the same physical size on every
        // screen density.
        val qrcodeSize = SizeUtils.dp2px(190f)
        val logoSize = SizeUtils.dp2px(70f)
        val bitmapQR = EncodingUtils.createQRCode(qrCode, qrcodeSize, qrcodeSize
            , logo = ImageUtils.getBitmap(this, R.mipmap.ic_qrcode_logo, logoSize, logoSize)
        )
        binding.ivQrCode.setImageBitmap(bitmapQR)
    }

    override fun getViewBinding(): HomeActivityReportQrcodeBinding {
        // Layout is inflated through view binding, which gives the `binding` that `showHint` and
        // `showQRCode` write to.
        return HomeActivityReportQrcodeBinding.inflate(layoutInflater)
    }

}
