/*
 * Holds the detail of a live course as plain mutable fields, each with a getter and setter and no
 * validation or logic. A course carries a list of ActionCategoryListBean groups, and each group
 * carries a list of ActionBean items. Each ActionBean can in turn hold further ActionBean items in
 * upperList and lowerList, so actions nest to any depth. ActionExplanationView reads one
 * ActionBean at a time: its name, num with unitType, the newline-separated meaning, step and
 * keyPoint texts, and the two child lists.
 */
package com.calderio.live_impl.model;

import java.util.List;

/**
 * Int fields default to 0 and object fields to null until their setters run, so an unset int
 * cannot be told apart from a real 0.
 */
public class LiveCourseDetail {

    private int courseType;
    /**
     * Typed as Object, so any value may be stored here and callers must check its runtime type
     * before using it.
     */
    private Object desc;
    private int durationMin;
    private int id;
    private String imageUrl;
    private int planId;
    private String planName;
    private String stageDesc;
    private int stageId;
    private String title;
    /**
     * Null until setActionCategoryList runs; the getter returns this same list without copying, so
     * changes made through it show up in this object.
     */
    private List<ActionCategoryListBean> actionCategoryList;

    public int getCourseType() {
        return courseType;
    }

    public Object getDesc() {
        return desc;
    }

    public int getDurationMin() {
        return durationMin;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public int getStageId() {
        return stageId;
    }

    public String getTitle() {
        return title;
    }

    public List<ActionCategoryListBean> getActionCategoryList() {
        return actionCategoryList;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public void setDurationMin(int durationMin) {
        this.durationMin = durationMin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStageDesc(String stageDesc) {
        this.stageDesc = stageDesc;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionCategoryList(List<ActionCategoryListBean> actionCategoryList) {
        this.actionCategoryList = actionCategoryList;
    }

    /**
     * One group of actions within a course; list stays null until setList is called.
     */
    public static class ActionCategoryListBean {

        private String title;
        private int type;
        private List<ActionBean> list;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<ActionBean> getList() {
            return list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setList(List<ActionBean> list) {
            this.list = list;
        }

        /**
         * One action; when ActionExplanationView shows it, lowerList entries are rendered before
         * upperList entries, and tapping one replaces this bean on screen with that child.
         */
        public static class ActionBean {

            private int classId;
            private String classTitle;
            private int cycleNum;
            private String duration;
            private Object frequentFault;
            /**
             * The action id is a String here, whereas LiveCourseDetail.id is an int.
             */
            private String id;
            /**
             * For child actions, Glide loads this into the row image and shows a placeholder
             * drawable while it loads.
             */
            private String imageUrl;
            /**
             * ActionExplanationView splits keyPoint, meaning and step on newline characters, one
             * text row per line, so all three must be non-null whenever that view displays the
             * bean.
             */
            private String keyPoint;
            private String localVideoPath;
            /**
             * Held as Object while upperActionIds is a String, so the two id fields cannot be read
             * the same way.
             */
            private Object lowerActionIds;
            /**
             * Children shown with the lower tag; the view reports each child's position within
             * this list, not within the shared row container, to onLowerAction.
             */
            private List<ActionBean> lowerList;
            private String meaning;
            private String name;
            private int needMarking;
            private String num;
            private int seq;
            private String step;
            /**
             * ActionExplanationView appends one unit label to num when this is exactly 1 and
             * another label for every other value, including the default 0: num "12" with unitType
             * 1 shows 12次, while 0 or 2 shows 12秒.
             */
            private int unitType;
            private String upperActionIds;
            /**
             * Children shown with the upper tag; tapping one first shows it and then reports its
             * index in this list through onUpperAction.
             */
            private List<ActionBean> upperList;
            private String userActionId;
            private String videoUrl;

            public int getClassId() {
                return classId;
            }

            public String getClassTitle() {
                return classTitle;
            }

            public int getCycleNum() {
                return cycleNum;
            }

            public String getDuration() {
                return duration;
            }

            public Object getFrequentFault() {
                return frequentFault;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getKeyPoint() {
                return keyPoint;
            }

            public String getLocalVideoPath() {
                return localVideoPath;
            }

            public Object getLowerActionIds() {
                return lowerActionIds;
            }

            public List<ActionBean> getLowerList() {
                return lowerList;
            }

            public String getMeaning() {
                return meaning;
            }

            public String getName() {
                return name;
            }

            public int getNeedMarking() {
                return needMarking;
            }

            public String getNum() {
                return num;
            }

            public int getSeq() {
                return seq;
            }

            public String getStep() {
                return step;
            }

            public int getUnitType() {
                return unitType;
            }

            public String getUpperActionIds() {
                return upperActionIds;
            }

            public List<ActionBean> getUpperList() {
                return upperList;
            }

            public String getUserActionId() {
                return userActionId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassTitle(String classTitle) {
                this.classTitle = classTitle;
            }

            public void setCycleNum(int cycleNum) {
                this.cycleNum = cycleNum;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setFrequentFault(Object frequentFault) {
                this.frequentFault = frequentFault;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setKeyPoint(String keyPoint) {
                this.keyPoint = keyPoint;
            }

            public void setLocalVideoPath(String localVideoPath) {
                this.localVideoPath = localVideoPath;
            }

            public void setLowerActionIds(Object lowerActionIds) {
                this.lowerActionIds = lowerActionIds;
            }

            public void setLowerList(List<ActionBean> lowerList) {
                this.lowerList = lowerList;
            }

            public void setMeaning(String meaning) {
                this.meaning = meaning;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeedMarking(int needMarking) {
                this.needMarking = needMarking;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            public void setUpperActionIds(String upperActionIds) {
                this.upperActionIds = upperActionIds;
            }

            public void setUpperList(List<ActionBean> upperList) {
                this.upperList = upperList;
            }

            public void setUserActionId(String userActionId) {
                this.userActionId = userActionId;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
