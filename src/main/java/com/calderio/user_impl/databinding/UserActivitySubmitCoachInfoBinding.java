/*
 * Binds the coach-info submission layout, whose root is a ConstraintLayout, to forty typed public
 * fields. Control follows the same route as the other bindings. Either inflate overload inflates
 * the layout and calls bind. bind finds thirty-nine children by id and uses the root itself for
 * the fortieth, then passes everything to the private constructor. Most input rows are the
 * module's own SubmitInputView, next to plain EditTexts, seven RecyclerViews and several text
 * views. If any child is absent, bind throws a NullPointerException naming the first missing id. A
 * wrong root class fails with ClassCastException.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;
import com.calderio.user_impl.ui.submitcoachinfostep.widget.SubmitInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references; it sets no listeners, adapters or text, so all behaviour is wired by
 * whoever owns the binding.
 */
public final class UserActivitySubmitCoachInfoBinding implements ViewBinding {
    /**
     * Same object as clSubmitCoachInfo; both come from the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cl-prefixed and et-prefixed fields down to etInputWeight all share the custom type
     * SubmitInputView, so the prefix says nothing about the class. A view with one of these ids
     * but a different class fails with ClassCastException at its lookup in bind.
     */
    @NonNull
    public final SubmitInputView clChooseCity;

    @NonNull
    public final SubmitInputView clChooseCoachType;

    @NonNull
    public final SubmitInputView clChooseQualifications;

    @NonNull
    public final SubmitInputView clChooseSex;

    /**
     * Not found by id: bind fills it with the root view itself, so it is the same ConstraintLayout
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clSubmitCoachInfo;

    @NonNull
    public final SubmitInputView etBankName;

    @NonNull
    public final SubmitInputView etCardNum;

    @NonNull
    public final SubmitInputView etCollegeMajor;

    @NonNull
    public final SubmitInputView etInputBirthplace;

    @NonNull
    public final SubmitInputView etInputHeight;

    @NonNull
    public final SubmitInputView etInputIdNum;

    @NonNull
    public final SubmitInputView etInputName;

    @NonNull
    public final SubmitInputView etInputNickname;

    @NonNull
    public final SubmitInputView etInputWeight;

    /**
     * These four are plain EditText rather than SubmitInputView, so their text is read straight
     * from the widget.
     */
    @NonNull
    public final EditText etPersonCase;

    @NonNull
    public final EditText etPersonExperience;

    @NonNull
    public final EditText etPersonIntro;

    @NonNull
    public final EditText etPersonIntroDetail;

    /**
     * Typed as plain View rather than ImageView, so only base View methods are reachable without a
     * cast.
     */
    @NonNull
    public final View ivPointCenter;

    @NonNull
    public final ImageView ivSubmitInfoBack;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final LinearLayout llSubmitProgressView;

    /**
     * Looked up like any other child; bind does not check which views it contains.
     */
    @NonNull
    public final NestedScrollView nsvSubmitInfo;

    /**
     * Seven RecyclerViews in all. The binding sets no adapter or layout manager on any of them, so
     * each must be configured by its owner before it can show items.
     */
    @NonNull
    public final RecyclerView recCasesImages;

    @NonNull
    public final RecyclerView recIdCardBehind;

    @NonNull
    public final RecyclerView recIdCardFront;

    @NonNull
    public final RecyclerView recIdCardHoldOn;

    @NonNull
    public final RecyclerView recPersonAppearance;

    @NonNull
    public final RecyclerView recPersonCase;

    @NonNull
    public final RecyclerView recPersonExperience;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvCasesImagesText;

    @NonNull
    public final TextView tvIdCardFrontTip;

    @NonNull
    public final TextView tvPersonIntro;

    /**
     * The binding keeps no link between these text views and the intro EditTexts; any text shown
     * here must be set by the owning code.
     */
    @NonNull
    public final TextView tvPersonIntroDetailSize;

    @NonNull
    public final TextView tvPersonIntroSize;

    /**
     * Three numbered text views, each found by its own id and required separately.
     */
    @NonNull
    public final TextView tvStepInterviewText1;

    @NonNull
    public final TextView tvStepInterviewText2;

    @NonNull
    public final TextView tvStepInterviewText3;

    @NonNull
    public final TextView tvSubmitInfo;

    /**
     * Private so instances come only from bind, after every lookup has succeeded. The parameter
     * order must match the argument list at the end of bind. clSubmitCoachInfo receives the same
     * object as rootView, so adding or reordering a view means changing the fields, this signature
     * and that call together.
     */
    private UserActivitySubmitCoachInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull SubmitInputView clChooseCity, @NonNull SubmitInputView clChooseCoachType,
            @NonNull SubmitInputView clChooseQualifications, @NonNull SubmitInputView clChooseSex,
            @NonNull ConstraintLayout clSubmitCoachInfo, @NonNull SubmitInputView etBankName,
            @NonNull SubmitInputView etCardNum, @NonNull SubmitInputView etCollegeMajor,
            @NonNull SubmitInputView etInputBirthplace, @NonNull SubmitInputView etInputHeight,
            @NonNull SubmitInputView etInputIdNum, @NonNull SubmitInputView etInputName,
            @NonNull SubmitInputView etInputNickname, @NonNull SubmitInputView etInputWeight,
            @NonNull EditText etPersonCase, @NonNull EditText etPersonExperience,
            @NonNull EditText etPersonIntro, @NonNull EditText etPersonIntroDetail,
            @NonNull View ivPointCenter, @NonNull ImageView ivSubmitInfoBack,
            @NonNull LinearLayout llBottomView, @NonNull LinearLayout llSubmitProgressView,
            @NonNull NestedScrollView nsvSubmitInfo, @NonNull RecyclerView recCasesImages,
            @NonNull RecyclerView recIdCardBehind, @NonNull RecyclerView recIdCardFront,
            @NonNull RecyclerView recIdCardHoldOn, @NonNull RecyclerView recPersonAppearance,
            @NonNull RecyclerView recPersonCase, @NonNull RecyclerView recPersonExperience,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCasesImagesText,
            @NonNull TextView tvIdCardFrontTip, @NonNull TextView tvPersonIntro,
            @NonNull TextView tvPersonIntroDetailSize, @NonNull TextView tvPersonIntroSize,
            @NonNull TextView tvStepInterviewText1, @NonNull TextView tvStepInterviewText2,
            @NonNull TextView tvStepInterviewText3, @NonNull TextView tvSubmitInfo) {
        this.rootView = rootView;
        this.clChooseCity = clChooseCity;
        this.clChooseCoachType = clChooseCoachType;
        this.clChooseQualifications = clChooseQualifications;
        this.clChooseSex = clChooseSex;
        this.clSubmitCoachInfo = clSubmitCoachInfo;
        this.etBankName = etBankName;
        this.etCardNum = etCardNum;
        this.etCollegeMajor = etCollegeMajor;
        this.etInputBirthplace = etInputBirthplace;
        this.etInputHeight = etInputHeight;
        this.etInputIdNum = etInputIdNum;
        this.etInputName = etInputName;
        this.etInputNickname = etInputNickname;
        this.etInputWeight = etInputWeight;
        this.etPersonCase = etPersonCase;
        this.etPersonExperience = etPersonExperience;
        this.etPersonIntro = etPersonIntro;
        this.etPersonIntroDetail = etPersonIntroDetail;
        this.ivPointCenter = ivPointCenter;
        this.ivSubmitInfoBack = ivSubmitInfoBack;
        this.llBottomView = llBottomView;
        this.llSubmitProgressView = llSubmitProgressView;
        this.nsvSubmitInfo = nsvSubmitInfo;
        this.recCasesImages = recCasesImages;
        this.recIdCardBehind = recIdCardBehind;
        this.recIdCardFront = recIdCardFront;
        this.recIdCardHoldOn = recIdCardHoldOn;
        this.recPersonAppearance = recPersonAppearance;
        this.recPersonCase = recPersonCase;
        this.recPersonExperience = recPersonExperience;
        this.rlTitleBar = rlTitleBar;
        this.tvCasesImagesText = tvCasesImagesText;
        this.tvIdCardFrontTip = tvIdCardFrontTip;
        this.tvPersonIntro = tvPersonIntro;
        this.tvPersonIntroDetailSize = tvPersonIntroDetailSize;
        this.tvPersonIntroSize = tvPersonIntroSize;
        this.tvStepInterviewText1 = tvStepInterviewText1;
        this.tvStepInterviewText2 = tvStepInterviewText2;
        this.tvStepInterviewText3 = tvStepInterviewText3;
        this.tvSubmitInfo = tvSubmitInfo;
    }

    /**
     * Returns the ConstraintLayout root, the same object on every call and the same one held in
     * clSubmitCoachInfo.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes in the XML are not resolved against any
     * container.
     */
    @NonNull
    public static UserActivitySubmitCoachInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly to add the
     * root.
     */
    @NonNull
    public static UserActivitySubmitCoachInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root; inflating with true would return the parent, which bind could not
        // use.
        View root = inflater.inflate(R.layout.user_activity_submit_coach_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child with ViewBindings.findChildViewById, which searches the tree under
     * rootView. Any null leaves the labelled block with id still holding the failing lookup's
     * resource. For example, if cl_choose_city and cl_choose_coach_type exist but
     * cl_choose_qualifications does not, id is R.id.cl_choose_qualifications when the break fires.
     */
    @NonNull
    public static UserActivitySubmitCoachInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id in "id".
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing;
            // only the first in this sequence reaches the message.
            id = R.id.cl_choose_city;
            SubmitInputView clChooseCity = ViewBindings.findChildViewById(rootView, id);
            if (clChooseCity == null) {
                break missingId;
            }

            id = R.id.cl_choose_coach_type;
            SubmitInputView clChooseCoachType = ViewBindings.findChildViewById(rootView, id);
            if (clChooseCoachType == null) {
                break missingId;
            }

            id = R.id.cl_choose_qualifications;
            SubmitInputView clChooseQualifications = ViewBindings.findChildViewById(rootView, id);
            if (clChooseQualifications == null) {
                break missingId;
            }

            id = R.id.cl_choose_sex;
            SubmitInputView clChooseSex = ViewBindings.findChildViewById(rootView, id);
            if (clChooseSex == null) {
                break missingId;
            }

            // No lookup and no break here. The root itself fills this field, so a root that is not
            // a ConstraintLayout throws ClassCastException at this point, before any later lookup
            // runs. id still holds R.id.cl_choose_sex, but that value is overwritten by the next
            // step.
            ConstraintLayout clSubmitCoachInfo = (ConstraintLayout) rootView;

            // Lookups resume; from here on each missing view is reported through id as before.
            id = R.id.et_bank_name;
            SubmitInputView etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.et_card_num;
            SubmitInputView etCardNum = ViewBindings.findChildViewById(rootView, id);
            if (etCardNum == null) {
                break missingId;
            }

            id = R.id.et_college_major;
            SubmitInputView etCollegeMajor = ViewBindings.findChildViewById(rootView, id);
            if (etCollegeMajor == null) {
                break missingId;
            }

            id = R.id.et_input_birthplace;
            SubmitInputView etInputBirthplace = ViewBindings.findChildViewById(rootView, id);
            if (etInputBirthplace == null) {
                break missingId;
            }

            id = R.id.et_input_height;
            SubmitInputView etInputHeight = ViewBindings.findChildViewById(rootView, id);
            if (etInputHeight == null) {
                break missingId;
            }

            id = R.id.et_input_id_num;
            SubmitInputView etInputIdNum = ViewBindings.findChildViewById(rootView, id);
            if (etInputIdNum == null) {
                break missingId;
            }

            id = R.id.et_input_name;
            SubmitInputView etInputName = ViewBindings.findChildViewById(rootView, id);
            if (etInputName == null) {
                break missingId;
            }

            id = R.id.et_input_nickname;
            SubmitInputView etInputNickname = ViewBindings.findChildViewById(rootView, id);
            if (etInputNickname == null) {
                break missingId;
            }

            id = R.id.et_input_weight;
            SubmitInputView etInputWeight = ViewBindings.findChildViewById(rootView, id);
            if (etInputWeight == null) {
                break missingId;
            }

            // The four EditText lookups follow the same pattern; an absent one stops binding even
            // if every SubmitInputView above was found.
            id = R.id.et_person_case;
            EditText etPersonCase = ViewBindings.findChildViewById(rootView, id);
            if (etPersonCase == null) {
                break missingId;
            }

            id = R.id.et_person_experience;
            EditText etPersonExperience = ViewBindings.findChildViewById(rootView, id);
            if (etPersonExperience == null) {
                break missingId;
            }

            id = R.id.et_person_intro;
            EditText etPersonIntro = ViewBindings.findChildViewById(rootView, id);
            if (etPersonIntro == null) {
                break missingId;
            }

            id = R.id.et_person_intro_detail;
            EditText etPersonIntroDetail = ViewBindings.findChildViewById(rootView, id);
            if (etPersonIntroDetail == null) {
                break missingId;
            }

            // Assigned to a plain View local, so any view class with this id passes the lookup.
            id = R.id.iv_point_center;
            View ivPointCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivPointCenter == null) {
                break missingId;
            }

            id = R.id.iv_submit_info_back;
            ImageView ivSubmitInfoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSubmitInfoBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.ll_submit_progress_view;
            LinearLayout llSubmitProgressView = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitProgressView == null) {
                break missingId;
            }

            // Found by id like the other children.
            id = R.id.nsv_submit_info;
            NestedScrollView nsvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (nsvSubmitInfo == null) {
                break missingId;
            }

            // Each RecyclerView is required; a missing list view fails bind just as a missing text
            // view does.
            id = R.id.rec_casesImages;
            RecyclerView recCasesImages = ViewBindings.findChildViewById(rootView, id);
            if (recCasesImages == null) {
                break missingId;
            }

            id = R.id.rec_idCard_behind;
            RecyclerView recIdCardBehind = ViewBindings.findChildViewById(rootView, id);
            if (recIdCardBehind == null) {
                break missingId;
            }

            id = R.id.rec_idCard_front;
            RecyclerView recIdCardFront = ViewBindings.findChildViewById(rootView, id);
            if (recIdCardFront == null) {
                break missingId;
            }

            id = R.id.rec_idCard_hold_on;
            RecyclerView recIdCardHoldOn = ViewBindings.findChildViewById(rootView, id);
            if (recIdCardHoldOn == null) {
                break missingId;
            }

            id = R.id.rec_person_appearance;
            RecyclerView recPersonAppearance = ViewBindings.findChildViewById(rootView, id);
            if (recPersonAppearance == null) {
                break missingId;
            }

            id = R.id.rec_person_case;
            RecyclerView recPersonCase = ViewBindings.findChildViewById(rootView, id);
            if (recPersonCase == null) {
                break missingId;
            }

            id = R.id.rec_person_experience;
            RecyclerView recPersonExperience = ViewBindings.findChildViewById(rootView, id);
            if (recPersonExperience == null) {
                break missingId;
            }

            // Looked up by id below the root like every other child; only the root itself is
            // exempt from lookup.
            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_casesImages_text;
            TextView tvCasesImagesText = ViewBindings.findChildViewById(rootView, id);
            if (tvCasesImagesText == null) {
                break missingId;
            }

            id = R.id.tv_idCard_front_tip;
            TextView tvIdCardFrontTip = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardFrontTip == null) {
                break missingId;
            }

            id = R.id.tv_person_intro;
            TextView tvPersonIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonIntro == null) {
                break missingId;
            }

            id = R.id.tv_person_intro_detail_size;
            TextView tvPersonIntroDetailSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonIntroDetailSize == null) {
                break missingId;
            }

            id = R.id.tv_person_intro_size;
            TextView tvPersonIntroSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonIntroSize == null) {
                break missingId;
            }

            id = R.id.tv_step_interview_text1;
            TextView tvStepInterviewText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStepInterviewText1 == null) {
                break missingId;
            }

            id = R.id.tv_step_interview_text2;
            TextView tvStepInterviewText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStepInterviewText2 == null) {
                break missingId;
            }

            id = R.id.tv_step_interview_text3;
            TextView tvStepInterviewText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStepInterviewText3 == null) {
                break missingId;
            }

            // Last lookup; if it fails, id holds R.id.tv_submit_info and that name appears in the
            // message.
            id = R.id.tv_submit_info;
            TextView tvSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitInfo == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups succeeded. The cast was already made for
            // clSubmitCoachInfo at the same root, so it cannot fail here.
            return new UserActivitySubmitCoachInfoBinding((ConstraintLayout) rootView, clChooseCity,
                    clChooseCoachType, clChooseQualifications, clChooseSex, clSubmitCoachInfo,
                    etBankName, etCardNum, etCollegeMajor, etInputBirthplace, etInputHeight, etInputIdNum,
                    etInputName, etInputNickname, etInputWeight, etPersonCase, etPersonExperience,
                    etPersonIntro, etPersonIntroDetail, ivPointCenter, ivSubmitInfoBack, llBottomView,
                    llSubmitProgressView, nsvSubmitInfo, recCasesImages, recIdCardBehind, recIdCardFront,
                    recIdCardHoldOn, recPersonAppearance, recPersonCase, recPersonExperience, rlTitleBar,
                    tvCasesImagesText, tvIdCardFrontTip, tvPersonIntro, tvPersonIntroDetailSize,
                    tvPersonIntroSize, tvStepInterviewText1, tvStepInterviewText2, tvStepInterviewText3,
                    tvSubmitInfo);
        }
        // getResourceName turns the integer id into its full package:type/name string, so the
        // message names the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, but a layout that does not match
        // these fields fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
