/*
 * Holds the coach's personal-info view: display flags for head photo and self-introduction, a
 * stage name, an unread-message count, a numeric cid, link settings, a personal profile and a list
 * of applications. PersonalProfileBean groups person image URLs with growth-experience and
 * successful-case lists, and each entry is a description plus image URLs. Several fields overlap
 * with Pt, but every nested type here is declared separately, so a Pt.SettingBean cannot be passed
 * where PtPersonalInfo.SettingBean is expected. Every accessor reads or writes its field as is.
 */
package com.calderio.user_impl.models;

import java.util.List;

/**
 * A fresh instance has every reference null and both ints at 0. An unread count of 0 therefore
 * also appears when the count was never set.
 */
public class PtPersonalInfo {

    /**
     * show_head_photo : ACCEPTED
     * setting : {"income_rule_link":"https://example.com","help_center_link":"https://example.com","about_us_link":"https://example.com","feedback_link":"https://example.com"}
     * show_self_introduction : FAILED
     * stage_name : 测试
     * unread_message : 3
     * cid : 169
     * personal_profile : {"growth_experiences":[{"descripton":"descripton","images":["http://site/images/a1.jpg","http://site/images/a2.jpg"]}],"successful_cases":[{"descripton":"descripton","images":["http://site/images/b1.jpg","http://site/images/b2.jpg"]}],"person_images":["http://site/images/d1.jpg","http://site/images/d2.jpg"]}
     * application_list : [{"apply_status":"ACCEPTED","apply_for":"APPLY_FOR_MAIN_CARD"}]
     */

    private String show_head_photo;
    private SettingBean setting;
    /**
     * show_self_introduction is a plain String flag. Compare it with equals against the exact
     * literal, since no enum restricts it.
     */
    private String show_self_introduction;
    private String stage_name;
    private int unread_message;
    /**
     * Here cid is an int, whereas Pt keeps cid as a String. Moving a value between the two needs
     * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on an empty or
     * non-numeric string.
     */
    private int cid;
    /**
     * personal_profile stays null until set. Check it before reaching into its three lists.
     */
    private PersonalProfileBean personal_profile;
    /**
     * Holds any number of application entries. The list is kept by reference, so changes to the
     * returned list change this object's state.
     */
    private List<ApplicationListBean> application_list;

    public List<ApplicationListBean> getApplication_list() {
        return application_list;
    }

    public int getCid() {
        return cid;
    }

    public PersonalProfileBean getPersonal_profile() {
        return personal_profile;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public String getShow_head_photo() {
        return show_head_photo;
    }

    public String getShow_self_introduction() {
        return show_self_introduction;
    }

    public String getStage_name() {
        return stage_name;
    }

    public int getUnread_message() {
        return unread_message;
    }

    public void setApplication_list(List<ApplicationListBean> application_list) {
        this.application_list = application_list;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPersonal_profile(PersonalProfileBean personal_profile) {
        this.personal_profile = personal_profile;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public void setShow_head_photo(String show_head_photo) {
        this.show_head_photo = show_head_photo;
    }

    public void setShow_self_introduction(String show_self_introduction) {
        this.show_self_introduction = show_self_introduction;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setUnread_message(int unread_message) {
        this.unread_message = unread_message;
    }

    /**
     * Same four link strings as Pt.SettingBean, but a distinct type, so values must be copied
     * field by field between the two.
     */
    public static class SettingBean {
        /**
         * income_rule_link : https://example.com
         * help_center_link : https://example.com
         * about_us_link : https://example.com
         * feedback_link : https://example.com
         */

        private String income_rule_link;
        private String help_center_link;
        private String about_us_link;
        private String feedback_link;

        public String getAbout_us_link() {
            return about_us_link;
        }

        public String getFeedback_link() {
            return feedback_link;
        }

        public String getHelp_center_link() {
            return help_center_link;
        }

        public String getIncome_rule_link() {
            return income_rule_link;
        }

        public void setAbout_us_link(String about_us_link) {
            this.about_us_link = about_us_link;
        }

        public void setFeedback_link(String feedback_link) {
            this.feedback_link = feedback_link;
        }

        public void setHelp_center_link(String help_center_link) {
            this.help_center_link = help_center_link;
        }

        public void setIncome_rule_link(String income_rule_link) {
            this.income_rule_link = income_rule_link;
        }
    }

    /**
     * Bundles three independent lists, and any of them may be null. person_images holds bare URL
     * strings, while the other two hold entries that pair a description with images.
     */
    public static class PersonalProfileBean {
        private List<GrowthExperiencesBean> growth_experiences;
        private List<SuccessfulCasesBean> successful_cases;
        private List<String> person_images;

        public List<GrowthExperiencesBean> getGrowth_experiences() {
            return growth_experiences;
        }

        public List<String> getPerson_images() {
            return person_images;
        }

        public List<SuccessfulCasesBean> getSuccessful_cases() {
            return successful_cases;
        }

        public void setGrowth_experiences(List<GrowthExperiencesBean> growth_experiences) {
            this.growth_experiences = growth_experiences;
        }

        public void setPerson_images(List<String> person_images) {
            this.person_images = person_images;
        }

        public void setSuccessful_cases(List<SuccessfulCasesBean> successful_cases) {
            this.successful_cases = successful_cases;
        }

        /**
         * One successful case: a description and its image URL list, with the list stored by
         * reference as passed in.
         */
        public static class SuccessfulCasesBean {
            /**
             * descripton : descripton
             * images : ["http://site/images/b1.jpg","http://site/images/b2.jpg"]
             */

            private String description;
            private List<String> images;

            public String getDescription() {
                return description;
            }

            public List<String> getImages() {
                return images;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }

        /**
         * Has the same structure as SuccessfulCasesBean but is a separate type, so the two lists
         * cannot be swapped.
         */
        public static class GrowthExperiencesBean {
            /**
             * descripton : descripton
             * images : ["http://site/images/a1.jpg","http://site/images/a2.jpg"]
             */

            private String description;
            private List<String> images;

            public String getDescription() {
                return description;
            }

            public List<String> getImages() {
                return images;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }

    /**
     * One application as a target (apply_for) and its status (apply_status). Both are Strings and
     * are matched with equals.
     */
    public static class ApplicationListBean {
        /**
         * apply_status : ACCEPTED
         * apply_for : APPLY_FOR_MAIN_CARD
         */

        private String apply_status;
        private String apply_for;

        public String getApply_for() {
            return apply_for;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_for(String apply_for) {
            this.apply_for = apply_for;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }
    }
}
