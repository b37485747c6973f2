/*
 * Loads the existing introduction from the launching intent and compares it with the edited text
 * on back. Non-empty text is submitted through the view model. On success, the submitted text goes
 * back to the caller under the "introduce" extra with RESULT_OK, and the screen finishes.
 */
package com.calderio.user_impl.ui.modify_introduce

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService

import androidx.lifecycle.ViewModelProviders

class ModifyIntroducePresenter(val mView: ModifyIntroduceContract.View): BasePresenter(), ModifyIntroduceContract.Presenter{
   override var startAgainRefresh: Boolean = false

   private val mViewModel: ModifyIntroduceViewModel by lazy {
      when(mView){
         is Fragment-> ViewModelProviders.of(mView).get(ModifyIntroduceViewModel::class.java)
         else -> ViewModelProviders.of(mView as AppCompatActivity).get(ModifyIntroduceViewModel::class.java)
      } as ModifyIntroduceViewModel
   }
   private var oldIntroduce:String? = null
   /**
    * onCommit records this before validation so the success observer can return exactly the text
    * that was sent.
    */
   private var input:String? = null
   private fun subModifyResult() {
      mViewModel.getModifyResult().observe(mView as AppCompatActivity){ result ->
         mView.hideLoading()
         if(result.isOK()){
            mView.showToast("提交修改成功，等待审核")
            val intent = Intent()
            intent.putExtra("introduce",input)
            (mView as AppCompatActivity).setResult(Activity.RESULT_OK,intent)
            (mView as AppCompatActivity).finish()
         }else{
            mView.showToast(result.msg)
         }
      }
   }

   override fun initData() {
      val introduce = (mView as AppCompatActivity).intent.getStringExtra(ModifyIntroduceActivity.INC)?:""
      oldIntroduce = introduce
      mView.showIntroduce(introduce)
   }

    /**
     * Empty text, or text equal to the original, exits at once; any other text triggers the save
     * prompt. For example, clearing an existing introduction to "" exits without a prompt.
     */
    override fun onBack(input: String) {
        if(input == ""){
           (mView as AppCompatActivity).finish()
        }else{
           if(input == oldIntroduce){
              (mView as AppCompatActivity).finish()
           }else{
              mView.showAlert()
           }
        }
    }

    override fun onCommit(input: String) {
       this.input = input
       if(input.isEmpty()){
         mView.showToast("请输入简介")
       }else{
          mView.showLoading("正在提交")
          mViewModel.modifyCoachInfo(AppJoint.service(UserService::class.java).getPtCoachId(),input)
       }
    }

   override fun onCreat() {
      super.onCreat()
      // Touching the lazy property creates the view model before the observer is attached.
      mViewModel
      subModifyResult()
   }

}
