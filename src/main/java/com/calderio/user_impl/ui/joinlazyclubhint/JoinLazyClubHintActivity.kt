/*
 * Shows one status panel and a step bar for an application, chosen by the routed "flag" string.
 * ARouter fills flag, masterNode, hintMsg and interviewData, while plain intent extras supply the
 * coach id, apply version, status page and node list. onCreate first relabels or collapses the
 * step bar for version 2 in initApplyVersion2, then initView picks one show* panel and one set*
 * step style. Flags that no case names fall to otherNodeStatus, which matches masterNode against
 * each node's nodeNameEs and lets applyStatusPage choose the panel. Buttons route to the
 * submit-info screens or a web page, and most of them finish this activity.
 */
package com.calderio.user_impl.ui.joinlazyclubhint

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.common.base.BaseActivity
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityJoinLazyClubBinding
import com.calderio.user_impl.models.ApplyStatusBean
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/joinLazyClubHint")
class JoinLazyClubHintActivity : BaseActivity<UserActivityJoinLazyClubBinding>() {
    /**
     * Keeps -1 when the intent has no COACH_ID extra; it is forwarded unchanged as COACH_ID on
     * every navigation.
     */
    private var coachId = -1
    /**
     * Only the value 2 changes behaviour; any other value takes the branches that ignore
     * masterNodes.
     */
    private var applyVersion = 1
    /**
     * Values 1, 2 and 3 select the retry, failed and success panels in initNewNodeStatus; any
     * other value shows no panel.
     */
    private var applyStatusPage = 1

    /**
     * Read by initView right after injection, so it must arrive with the route or the lateinit
     * access throws.
     */
    @Autowired(name = "flag")
    lateinit var flag:String

    /**
     * Compared by substring: a node matches when its nodeNameEs contains this value.
     */
    @Autowired(name = "masterNode")
    lateinit var masterNode:String

    @Autowired(name = "hintMsg")
    lateinit var hintMsg:String

    /**
     * Read only on the INTERVIEW_ACCEPT path, in showInterviewNotice.
     */
    @Autowired(name = "interviewData")
    lateinit var interViewData:ApplyStatusBean.InterViewData

    /**
     * Null when the extra is absent; the checks below expect two or three nodes and index
     * positions 1 and 2.
     */
    var masterNodes: ArrayList<ApplyStatusBean.NodeBean>? = null

    override fun getViewBinding(): UserActivityJoinLazyClubBinding {
        return UserActivityJoinLazyClubBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because that reads the injected lateinit fields.
        ARouter.getInstance().inject(this)
        coachId = intent.getIntExtra("COACH_ID", -1)
        applyVersion = intent.getIntExtra("applyVersion", 1)
        applyStatusPage = intent.getIntExtra("applyStatusPage", 1)
        masterNodes = intent.getParcelableArrayListExtra("masterNodes")
        addBackAction(binding.ivSubmitInfoBack)
        // Runs before initView because the panels copy step label texts that this call may set.
        initApplyVersion2()
        initView()
    }

    /**
     * Returns true only for version 2 when the list has exactly two nodes or the third node
     * matches. Example: with three nodes, third nodeNameEs "A_B" and masterNode "B", the result is
     * true. The size check short-circuits, so index 2 is not read for a two-node list.
     */
    private fun getIsNodeEnd():Boolean{
        var isNodeEnd = false
        if (applyVersion == 2) {
            // with only two nodes the passed interview is already the last step
            if (masterNodes?.size == 2 || masterNodes!![2].nodeNameEs!!.contains(masterNode)) {
                isNodeEnd = true
            }
        }
        return isNodeEnd
    }

    /**
     * Marks all three steps done only for a three-node version 2 list whose third node matches;
     * every other case gets the two-step-done style.
     */
    private fun getNodeEndStatus() {
        if (applyVersion == 2) {
            if (masterNodes?.size == 3) {
                if (masterNodes!![2].nodeNameEs!!.contains(masterNode)) {
                    setPassedInterviewStyle()
                    return
                }
            }
        }
        setInterviewNoticeStyle()
    }

    /**
     * Copies nodeNameCs into the step labels. For a non-null list whose size is not 3, the bar
     * collapses to two steps: the first line is widened to weight 4 and the second line, third
     * point and third label are hidden, while an empty spacer label is shown. A null list leaves
     * the layout untouched.
     */
    private fun initApplyVersion2(){
        if (applyVersion == 2){
            masterNodes?.let {
                if (it.size>=2){
                    binding.tvStepSubmitInfo.text = it[0].nodeNameCs
                    binding.tvStepInterviewOffline.text = it[1].nodeNameCs
                }

                if (it.size==3){
                    binding.tvStepUpdateInfo.text = it[2].nodeNameCs
                }else{
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // apply the new weight.
                    binding.vLineOne.layoutParams = (binding.vLineOne.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 4f
                    }
                    binding.vLineTwo.visibility = View.GONE
                    binding.ivPointThree.visibility = View.GONE
                    binding.tvStepEmpty.visibility = View.VISIBLE
                    binding.tvStepUpdateInfo.visibility = View.GONE
                }
            }
        }
    }

    private fun initNewNodeStatus(){
        when(applyStatusPage){
            1 -> {
                showAgainReview()
            }
            2 -> {
                showFailReview()
            }
            3 -> {
                showSuccessReview()
            }
        }
    }

    /**
     * Pairs each known flag with one panel and one step style. INTERVIEW_ACCEPT and INTERVIEW_FAIL
     * take their style from the node list through getNodeEndStatus.
     */
    private fun initView() {
        when (flag) {
            //接受面试
            "INTERVIEW_ACCEPT" -> {
                showInterviewNotice()
                getNodeEndStatus()
            }
            //初级审核中
            "APPLY_DEALING" -> {
                showReviewing()
                setSubmitInfoStyle()
            }
            //面试通过
            "INTERVIEW_SUCCESS" -> {
                showPassedInterview()
                setPassedInterviewStyle()
            }

            //信息审核不通过
            "PUBLISH_FAIL" -> {
                // This path uses showInfoError, whose button always opens the step-two screen.
                showInfoError("审核不通过")
                setInfoErrorStyle()
            }
            //初审不通过
            "APPLY_FAIL" -> {
                showFailReviewInfo()
                setSubmitInfoStyle()
            }
            //面试不通过
            "INTERVIEW_FAIL" -> {
                showFailInterView()
                getNodeEndStatus()
            }
            //信息审核中
            "PUBLISH_DEALING" -> {
                showReviewing()
                setPassedInterviewStyle()
            }

            else -> {
                otherNodeStatus()
            }
        }
    }

    /**
     * Acts only for version 2 with a non-null list. With three nodes, a match on the second or
     * third node shows the page panel. The third-node check decides the style, so a value that
     * matches both nodes gets the all-done style. With two nodes only the second node is checked.
     * When nothing matches, no panel is made visible.
     */
    private fun otherNodeStatus(){
        if (applyVersion == 2) {
            if (masterNodes != null) {
                if (masterNodes!!.size == 3) {
                    if (masterNodes!![1].nodeNameEs!!.contains(
                            masterNode
                        ) || masterNodes!![2].nodeNameEs!!.contains(masterNode)
                    ) {
                        initNewNodeStatus()
                        if (masterNodes!![2].nodeNameEs!!.contains(masterNode)) {
                            setPassedInterviewStyle()
                        } else {
                            setInterviewNoticeStyle()
                        }
                        return
                    }
                }
                if (masterNodes!!.size == 2) {
                    if (masterNodes!![1].nodeNameEs!!.contains(masterNode)
                    ) {
                        initNewNodeStatus()
                        setInterviewNoticeStyle()
                    }
                }
            }
        }
    }

    /**
     * Same points and lines as setPassedInterviewStyle, but it also overwrites the first step
     * label, replacing any text set by initApplyVersion2.
     */
    private fun setInfoErrorStyle() {
        binding.ivPointOne.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointTwo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointThree.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )

        binding.vLineOne.setBackgroundColor(
            Color.parseColor("#00C3AA")
        )
        binding.vLineTwo.setBackgroundColor(
            Color.parseColor("#00C3AA")
        )

        binding.tvStepSubmitInfo.text = "资料审核中"
        binding.tvStepSubmitInfo.isEnabled = true
        binding.tvStepInterviewOffline.isEnabled = true
        binding.tvStepUpdateInfo.isEnabled = true
    }

    /**
     * The first two points are green and the third is gray. The first line gets the colour used
     * with the green points and the second line the colour used with the gray ones.
     */
    private fun setInterviewNoticeStyle() {
        binding.ivPointOne.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointTwo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointThree.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_gray)
        )

        binding.vLineOne.setBackgroundColor(
            Color.parseColor("#00C3AA")
        )
        binding.vLineTwo.setBackgroundColor(
            Color.parseColor("#F5F5F5")
        )

        binding.tvStepSubmitInfo.isEnabled = true
        binding.tvStepInterviewOffline.isEnabled = true
        binding.tvStepUpdateInfo.isEnabled = false
    }

    /**
     * All three points and both lines use the green-paired colour, and all labels are enabled.
     */
    private fun setPassedInterviewStyle() {
        binding.ivPointOne.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointTwo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointThree.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )

        binding.vLineOne.setBackgroundColor(
            Color.parseColor("#00C3AA")
        )
        binding.vLineTwo.setBackgroundColor(
            Color.parseColor("#00C3AA")
        )

        binding.tvStepSubmitInfo.isEnabled = true
        binding.tvStepInterviewOffline.isEnabled = true
        binding.tvStepUpdateInfo.isEnabled = true
    }

    /**
     * Only the first step is active; both lines use the gray-paired colour.
     */
    private fun setSubmitInfoStyle() {
        binding.ivPointOne.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_green)
        )
        binding.ivPointTwo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_gray)
        )
        binding.ivPointThree.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.shape_circle_6dp_gray)
        )

        binding.vLineOne.setBackgroundColor(
            Color.parseColor("#F5F5F5")
        )
        binding.vLineTwo.setBackgroundColor(
            Color.parseColor("#F5F5F5")
        )

        binding.tvStepSubmitInfo.isEnabled = true
        binding.tvStepInterviewOffline.isEnabled = false
        binding.tvStepUpdateInfo.isEnabled = false
    }

    /**
     * Builds the text from the on-screen step label instead of the node data, so it reflects
     * whatever initApplyVersion2 wrote there. A match on the second node names that step, and
     * anything else names the third step.
     */
    private fun showAgainReview() {
        binding.llAgainReview.visibility = View.VISIBLE
        if (masterNodes!![1].nodeNameEs!!.contains(masterNode)) {
            binding.tvAgainReview.text = binding.tvStepInterviewOffline.text.toString() + "中"
        } else {
            binding.tvAgainReview.text = binding.tvStepUpdateInfo.text.toString() + "中"
        }
    }

    /**
     * Shows hintMsg verbatim as the failure reason.
     */
    private fun showFailInterView() {
        binding.llFailInterview.visibility = View.VISIBLE
        binding.tvFailInterviewHint.text = hintMsg
    }

    /**
     * Uses the same second-node or third-node rule as showAgainReview to choose which step label
     * heads the title.
     */
    private fun showFailReview() {
        binding.llFailReview.visibility = View.VISIBLE
        if (masterNodes!![1].nodeNameEs!!.contains(masterNode)) {
            binding.tvFailReviewTitle.text = binding.tvStepInterviewOffline.text.toString() + "不通过"
        } else {
            binding.tvFailReviewTitle.text = binding.tvStepUpdateInfo.text.toString() + "不通过"
        }
        binding.tvFailReviewText.text = hintMsg
    }

    /**
     * The modify button target depends on flag: APPLY_FAIL goes through startChangeMsgView, and
     * PUBLISH_FAIL opens the step-two screen and closes this one.
     */
    private fun showFailReviewInfo() {
        binding.llInfoError.visibility = View.VISIBLE
        binding.tvInfoErrorHint.text = hintMsg
        when(flag){
            "APPLY_FAIL" -> {
                binding.tvJoinToModify.setOnClickListener {
                    startChangeMsgView()
                }
            }
            "PUBLISH_FAIL" -> {
                binding.tvJoinToModify.setOnClickListener {
                    ARouter.getInstance().build("/user/submitInfoStepTwo")
                        .withInt("COACH_ID", coachId).navigation()
                    finish()
                }
            }
        }

    }

    /**
     * Unlike showFailReviewInfo, this sets the title from its argument and always routes to the
     * step-two screen.
     */
    private fun showInfoError(title: String) {
        binding.llInfoError.visibility = View.VISIBLE
        binding.tvInfoErrorTitle.text = title
        binding.tvInfoErrorHint.text = hintMsg
        binding.tvJoinToModify.setOnClickListener {
            ARouter.getInstance().build("/user/submitInfoStepTwo")
                .withInt("COACH_ID", coachId).navigation()
            finish()
        }
    }

    private fun showInterviewNotice() {
        binding.llNoticeInterview.visibility = View.VISIBLE
        // drop the trailing seconds from the interview time
        val subStr = interViewData.time!!.subSequence(0, interViewData.time!!.length - 3)
        // City and studio name are concatenated without a separator.
        binding.tvJoinInterviewDate.text =
            "已经预约你在${subStr}，在${interViewData.city + interViewData.studioName}进行面试，请准时到达"
        binding.tvJoinInterviewAddress.text = "门店地址\n${interViewData.studioAddress}"
    }

    /**
     * At the end node the submit button is hidden and a fixed label replaces hintMsg. Otherwise
     * the button opens the step-two screen and finishes.
     */
    private fun showPassedInterview() {
        binding.llPassedInterview.visibility = View.VISIBLE
        if (getIsNodeEnd()){
            binding.tvPrepareInfo.text = "待上架"
            binding.tvJoinToSubmit.visibility = View.GONE
        }else{
            binding.tvPrepareInfo.text = hintMsg
            binding.tvJoinToSubmit.setOnClickListener {
                ARouter.getInstance().build("/user/submitInfoStepTwo").withInt("COACH_ID", coachId)
                    .navigation()
                finish()
            }
        }
    }

    /**
     * The modify button target depends on flag, following the same split as showFailReviewInfo.
     */
    private fun showReviewing() {
        binding.llReviewing.visibility = View.VISIBLE
        when(flag){
            "APPLY_DEALING"->{
                binding.tvJoinModifyInfo.setOnClickListener {
                    startChangeMsgView()
                }
            }
            "PUBLISH_DEALING"->{
                binding.tvJoinModifyInfo.setOnClickListener {
                    ARouter.getInstance().build("/user/submitInfoStepTwo")
                        .withInt(
                        "COACH_ID",
                        coachId
                    ).navigation()
                    finish()
                }
            }
        }

    }

    /**
     * Reuses the passed-interview panel and picks the step name by the same node rule as
     * showAgainReview. The submit button is always hidden here.
     */
    private fun showSuccessReview() {
        binding.llPassedInterview.visibility = View.VISIBLE
        if (masterNodes!![1].nodeNameEs!!.contains(masterNode)) {
            binding.tvPrepareTitle.text = "恭喜您通过了" + binding.tvStepInterviewOffline.text
        } else {
            binding.tvPrepareTitle.text = "恭喜您通过了" + binding.tvStepUpdateInfo.text
        }
        binding.tvPrepareInfo.text = "待上架"
        binding.tvJoinToSubmit.visibility = View.GONE
    }

    /**
     * Version 2 opens a web page whose link is BaseUrl.PTQOS plus a fixed path, and this activity
     * stays open. Other versions open the step-one screen with the coach id and flag, then finish.
     */
    private fun startChangeMsgView() {
        if (applyVersion == 2) {
            ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/coachOccupancy").navigation()
        } else {
            ARouter.getInstance().build("/user/submitInfoStepOne")
                .withInt("COACH_ID", coachId)
                .withString("FLAG", flag)
                .navigation()
            finish()
        }
    }
}
