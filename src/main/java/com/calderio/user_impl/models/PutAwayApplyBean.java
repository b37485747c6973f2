/*
 * Describes one listing application for a coach. It holds the application number, cid, bank card
 * and bank name, stage name, avatar fields, profile text, status, review message, two timestamps,
 * and image and experience lists shaped like those in the audit model. Both timestamps are
 * Strings, so ordering or date arithmetic needs an explicit parse first. toString flattens every
 * field into one line, and nested lists print through their own toString.
 */
package com.calderio.user_impl.models;

import java.util.List;

/**
 * Every field starts null except cid, which starts at 0. No accessor validates or copies its
 * value.
 */
public class PutAwayApplyBean {

    /**
     * applyNo : 1
     * cid : 166
     * coachBankCard :
     * bankName : 中国工商银行
     * stageName : 三个
     * defaultAvatar : 默认头像
     * defaultAvatarExample : 上传头像示例
     * personalProfile : 个人简介
     * applyStatus : dealing
     * checkInfo : 审核信息
     * updateTime : 1562827904000
     * createTime : 1562827895000
     * personImage : ["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]
     * growthExperience : [{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}]
     * successfulCase : [{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}]
     */

    private String applyNo;
    /**
     * cid is an int here, so an application with no cid set reads 0 rather than null.
     */
    private int cid;
    private String coachBankCard;
    private String bankName;
    private String stageName;
    private String defaultAvatar;
    private String defaultAvatarExample;
    private String personalProfile;
    /**
     * applyStatus and checkInfo are free-form Strings that pair a review state with its message.
     * Nothing keeps them consistent with each other.
     */
    private String applyStatus;
    private String checkInfo;
    /**
     * If the timestamps hold epoch-millisecond digits as in the sample, parse them with
     * Long.parseLong before comparing. String order puts "9" after "10". Long.parseLong throws
     * NumberFormatException on null or empty values.
     */
    private String updateTime;
    private String createTime;
    /**
     * The three lists are stored by reference, and any of them may be null when not set.
     */
    private List<String> personImage;
    private List<GrowthExperienceBean> growthExperience;
    private List<SuccessfulCaseBean> successfulCase;

    public String getApplyNo() {
        return applyNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public int getCid() {
        return cid;
    }

    public String getCoachBankCard() {
        return coachBankCard;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultAvatar() {
        return defaultAvatar;
    }

    public String getDefaultAvatarExample() {
        return defaultAvatarExample;
    }

    public List<GrowthExperienceBean> getGrowthExperience() {
        return growthExperience;
    }

    public List<String> getPersonImage() {
        return personImage;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public String getStageName() {
        return stageName;
    }

    public List<SuccessfulCaseBean> getSuccessfulCase() {
        return successfulCase;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCoachBankCard(String coachBankCard) {
        this.coachBankCard = coachBankCard;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAvatar(String defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public void setDefaultAvatarExample(String defaultAvatarExample) {
        this.defaultAvatarExample = defaultAvatarExample;
    }

    public void setGrowthExperience(List<GrowthExperienceBean> growthExperience) {
        this.growthExperience = growthExperience;
    }

    public void setPersonImage(List<String> personImage) {
        this.personImage = personImage;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setSuccessfulCase(List<SuccessfulCaseBean> successfulCase) {
        this.successfulCase = successfulCase;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * String fields are printed inside quotes, but updateTime and createTime are not, so a null
     * timestamp prints as bare null. The nested beans define no toString of their own, so the
     * lists print class-name-and-hash text for each entry instead of field values.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "applyNo='" + applyNo + '\'' +
                ", cid=" + cid +
                ", coachBankCard='" + coachBankCard + '\'' +
                ", bankName='" + bankName + '\'' +
                ", stageName='" + stageName + '\'' +
                ", defaultAvatar='" + defaultAvatar + '\'' +
                ", defaultAvatarExample='" + defaultAvatarExample + '\'' +
                ", personalProfile='" + personalProfile + '\'' +
                ", applyStatus='" + applyStatus + '\'' +
                ", checkInfo='" + checkInfo + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", personImage=" + personImage +
                ", growthExperience=" + growthExperience +
                ", successfulCase=" + successfulCase +
                '}';
    }

    /**
     * One successful case: a description plus its image URLs, with the list kept by reference.
     */
    public static class SuccessfulCaseBean {
        /**
         * desc : 文字描述一
         * imgUrl : ["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]
         */

        private String desc;
        private List<String> imgUrl;

        public String getDesc() {
            return desc;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Has the same shape as SuccessfulCaseBean but is a distinct type, so a list of one cannot
     * stand in for the other.
     */
    public static class GrowthExperienceBean {
        /**
         * desc : 文字描述一
         * imgUrl : ["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]
         */

        private String desc;
        private List<String> imgUrl;

        public String getDesc() {
            return desc;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
