/*
 * Holds one application's status as plain mutable fields. Each field is nullable or defaulted, so
 * an instance can start empty and be filled in field by field. Only the nested interview and
 * review-node types are Parcelable, so only they can be passed in an Android Parcel.
 */
package com.calderio.user_impl.models

import android.os.Parcel
import android.os.Parcelable

class ApplyStatusBean {
    var applyNo: String? = null //申请编号
    var cid = 0
    var applyFor: String? = null //申请人名称
    /**
     * Typed as Any?, so nothing here checks its shape; the comment lists the keys it is expected
     * to carry.
     */
    var coachBankCard: Any? = null //bank银行 bankBranch支行 name银行名 no银行卡号
    var applyVersion: Int? = null //申请工作流的版本id
    var masterNodes: ArrayList<NodeBean>? = null //根审核节点
    var masterNode: String? = null //根node名称
    var applyStatus: String? = null //0申请中,1通过,-1未通过
    /**
     * Starts at 1, so an instance that is never filled in reads as the under-review state.
     */
    var applyStatusPage = 1  //0未投递，1审核中，2未续签，3审核通过
    var applyMsg: String? = null
    var createTime: String? = null
    var interviewData: InterViewData? = null

    class InterViewData() : Parcelable {
        var city: String? = null
        var studioName: String? = null
        var studioAddress: String? = null
        var time: String? = null
        /**
         * Reads the four strings in the same order writeToParcel writes them; changing either
         * order alone would swap field values on the way back.
         */
        constructor(parcel: Parcel) : this() {
            city = parcel.readString()
            studioName = parcel.readString()
            studioAddress = parcel.readString()
            time = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(studioName)
            parcel.writeString(studioAddress)
            parcel.writeString(time)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR to rebuild the object, so the companion
         * must keep this name.
         */
        companion object CREATOR : Parcelable.Creator<InterViewData> {
            override fun createFromParcel(parcel: Parcel): InterViewData {
                return InterViewData(parcel)
            }

            override fun newArray(size: Int): Array<InterViewData?> {
                return arrayOfNulls(size)
            }
        }

    }


    class NodeBean() : Parcelable {
        var nodeNameEs:String? = null
        var nodeNameCs:String? = null

        /**
         * Must mirror writeToParcel: nodeNameEs first, then nodeNameCs.
         */
        constructor(parcel: Parcel) : this() {
            nodeNameEs = parcel.readString()
            nodeNameCs = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nodeNameEs)
            parcel.writeString(nodeNameCs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NodeBean> {
            override fun createFromParcel(parcel: Parcel): NodeBean {
                return NodeBean(parcel)
            }

            override fun newArray(size: Int): Array<NodeBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Lists every field; interviewData and masterNodes entries print default object text, since
     * the nested classes do not override toString.
     */
    override fun toString(): String {
        return "ApplyStatusBean(applyNo=$applyNo, cid=$cid, applyFor=$applyFor, coachBankCard=$coachBankCard, " +
                "applyVersion=$applyVersion, masterNodes=$masterNodes, masterNode=$masterNode, applyStatus=$applyStatus, " +
                "applyStatusPage=$applyStatusPage, applyMsg=$applyMsg, createTime=$createTime, interviewData=$interviewData)"
    }

}
