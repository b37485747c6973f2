/*
 * Carries the review state of four editable profile parts: head photo, personal images, stage name
 * and personal introduction. Each part is its own nested bean that pairs the submitted content
 * with an applyStatus string. PtAuditInfo only groups the four beans and has no overall status, so
 * a caller checks each part's applyStatus separately. PersonalBean nests further, holding a list
 * of image URLs plus lists of GrowthExperienceBean and SuccessfulCaseBean, each a description with
 * its own image list. Every accessor reads or writes its field directly.
 */
package com.calderio.user_impl.models;

import java.util.List;

/**
 * Each of the four parts can be null on its own, so a caller must check the part before calling
 * its getApplyStatus.
 */
public class PtAuditInfo {

    /**
     * headPhoto : {"headPhoto":"http://example.com/images/headPhoto.jpg","applyStatus":"ling"}
     * personalImage : {"personImage":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"],"growthExperience":[{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}],"successfulCase":[{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}],"applyStatus":"approving"}
     * stageName : {"stageName":"","applyStatus":"approved"}
     * personalIntroduction : {"personalIntroduction":"个人简介","applyStatus":"reject"}
     */

    private HeadPhotoBean headPhoto;
    /**
     * The field is typed PersonalBean, which has a single applyStatus. That one status covers the
     * image list, growth experiences and successful cases together rather than each list
     * separately.
     */
    private PersonalBean personalImage;
    private StageNameBean stageName;
    private PersonalIntroductionBean personalIntroduction;

    public HeadPhotoBean getHeadPhoto() {
        return headPhoto;
    }

    public PersonalBean getPersonalImage() {
        return personalImage;
    }

    public PersonalIntroductionBean getPersonalIntroduction() {
        return personalIntroduction;
    }

    public StageNameBean getStageName() {
        return stageName;
    }

    public void setHeadPhoto(HeadPhotoBean headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setPersonalImage(PersonalBean personalImage) {
        this.personalImage = personalImage;
    }

    public void setPersonalIntroduction(PersonalIntroductionBean personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public void setStageName(StageNameBean stageName) {
        this.stageName = stageName;
    }

    /**
     * The inner field has the same name as the outer one, so the photo value is read as
     * getHeadPhoto().getHeadPhoto().
     */
    public static class HeadPhotoBean {
        /**
         * headPhoto : http://example.com/images/headPhoto.jpg
         * applyStatus : ling
         */

        private String headPhoto;
        /**
         * applyStatus is an unrestricted String. No enum or check limits the values it holds, so
         * comparisons must use equals against the exact literal expected.
         */
        private String applyStatus;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
    }

    /**
     * Groups three kinds of image content under one review status. Any of the three lists may be
     * null or empty independently of the others.
     */
    public static class PersonalBean {
        /**
         * personImage : ["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]
         * growthExperience : [{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}]
         * successfulCase : [{"desc":"文字描述一","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]},{"desc":"文字描述二","imgUrl":["http://example.com/images/imageUrl1.jpg","http://example.com/images/imageUrl2.jpg"]}]
         * applyStatus : approving
         */

        private String applyStatus;
        /**
         * Holds bare URL strings with no description, unlike the entries in the two lists that
         * follow.
         */
        private List<String> personImage;
        private List<GrowthExperienceBean> growthExperience;
        private List<SuccessfulCaseBean> successfulCase;

        public String getApplyStatus() {
            return applyStatus;
        }

        public List<GrowthExperienceBean> getGrowthExperience() {
            return growthExperience;
        }

        public List<String> getPersonImage() {
            return personImage;
        }

        public List<SuccessfulCaseBean> getSuccessfulCase() {
            return successfulCase;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setGrowthExperience(List<GrowthExperienceBean> growthExperience) {
            this.growthExperience = growthExperience;
        }

        public void setPersonImage(List<String> personImage) {
            this.personImage = personImage;
        }

        public void setSuccessfulCase(List<SuccessfulCaseBean> successfulCase) {
            this.successfulCase = successfulCase;
        }

        /**
         * One growth-experience entry: a text description and its image URLs, with the list stored
         * by reference.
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

        /**
         * Has the same shape as GrowthExperienceBean but is a separate type, so the two lists are
         * not interchangeable.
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
    }

    /**
     * Like HeadPhotoBean, the name is read as getStageName().getStageName(). An empty name and a
     * missing one are separate states.
     */
    public static class StageNameBean {
        /**
         * stageName :
         * applyStatus : approved
         */

        private String stageName;
        private String applyStatus;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getStageName() {
            return stageName;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }

    /**
     * The introduction text is read as getPersonalIntroduction().getPersonalIntroduction(). Its
     * applyStatus is independent of the other three parts.
     */
    public static class PersonalIntroductionBean {
        /**
         * personalIntroduction : 个人简介
         * applyStatus : reject
         */

        private String personalIntroduction;
        private String applyStatus;

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getPersonalIntroduction() {
            return personalIntroduction;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setPersonalIntroduction(String personalIntroduction) {
            this.personalIntroduction = personalIntroduction;
        }
    }
}
