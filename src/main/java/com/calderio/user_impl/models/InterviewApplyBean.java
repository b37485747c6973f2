/*
 * Carries one application record: personal and body details, bank data, education, profile texts,
 * image lists, city and coach-type lists, review fields and timestamps kept as strings. It is a
 * mutable holder with only the default constructor, so each field starts null or 0 until a setter
 * or other code fills it. Setters store and getters return list references directly, so changes
 * made through a returned list show up in the bean. Three static nested classes describe
 * certificate images, cities and identity images, and toString prints every field.
 */
package com.calderio.user_impl.models;

import java.util.List;

/**
 * Equality is object identity, since neither equals nor hashCode is overridden; two beans with
 * identical fields are still unequal.
 */
public class InterviewApplyBean {

  /**
   * No list is created in this class, so each list field is null until set and callers must check
   * before iterating.
   */
  private List<String> personImage;

  /**
   * Element type comes from PutAwayApplyBean; this bean only holds and returns the list.
   */
  private List<PutAwayApplyBean.SuccessfulCaseBean> successfulCase;

  private String applyNo;
  /**
   * id, sex, cid, height and weight are ints, so an unset value reads as 0 and cannot be told
   * apart from a real 0.
   */
  private int id;
  private int sex;
  private int cid;
  private String realityName;
  private String stageName;
  private int height;
  private int weight;
  private String nativePlace;
  private String idCardNo;
  private String bankName;
  private String coachBankCard;
  private String education;
  private String major;
  private String personalProfile;
  private String personalProfileDetails;
  private String defaultAvatar;
  private String defaultAvatarExample;
  private String interviewRemark;
  /**
   * applyStatus is kept as a plain string; nothing in this class maps its values to states.
   */
  private String applyStatus;
  /**
   * createTime and updateTime are kept as strings and never parsed here, so any ordering by time
   * is left to the caller.
   */
  private String createTime;
  private String updateTime;
  private String checkInfo;
  private String interviewer;
  private List<CitiesBean> cities;
  private List<PutAwayApplyBean.GrowthExperienceBean> growthExperience;
  private List<IdentityImagesBean> identityImages;
  private List<CertificateImagesBean> certificateImages;
  /**
   * Elements are CoachTypeBean, which compares by numeric code, so sorting this list in natural
   * order arranges coach types by code.
   */
  private List<CoachTypeBean> ptTypes;

  public String getApplyNo() {
    return applyNo;
  }

  public String getApplyStatus() {
    return applyStatus;
  }

  public String getBankName() {
    return bankName;
  }

  public List<CertificateImagesBean> getCertificateImages() {
    return certificateImages;
  }

  public String getCheckInfo() {
    return checkInfo;
  }

  public int getCid() {
    return cid;
  }

  public List<CitiesBean> getCities() {
    return cities;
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

  public String getEducation() {
    return education;
  }

  public List<PutAwayApplyBean.GrowthExperienceBean> getGrowthExperience() {
    return growthExperience;
  }

  public int getHeight() {
    return height;
  }

  public int getId() {
    return id;
  }

  public String getIdCardNo() {
    return idCardNo;
  }

  public List<IdentityImagesBean> getIdentityImages() {
    return identityImages;
  }

  public String getInterviewRemark() {
    return interviewRemark;
  }

  public String getInterviewer() {
    return interviewer;
  }

  public String getMajor() {
    return major;
  }

  public String getNativePlace() {
    return nativePlace;
  }

  /**
   * Returns the stored list itself, not a copy; adding to it changes this bean's personImage.
   */
  public List<String> getPersonImage() {
    return personImage;
  }

  public String getPersonalProfile() {
    return personalProfile;
  }

  public String getPersonalProfileDetails() {
    return personalProfileDetails;
  }

  /**
   * Returns the same list reference passed to setPtTypes, or null if it was never set.
   */
  public List<CoachTypeBean> getPtTypes() {
    return ptTypes;
  }

  public String getRealityName() {
    return realityName;
  }

  public int getSex() {
    return sex;
  }

  public String getStageName() {
    return stageName;
  }

  public List<PutAwayApplyBean.SuccessfulCaseBean> getSuccessfulCase() {
    return successfulCase;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public int getWeight() {
    return weight;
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

  public void setCertificateImages(
      List<CertificateImagesBean> certificateImages) {
    this.certificateImages = certificateImages;
  }

  public void setCheckInfo(String checkInfo) {
    this.checkInfo = checkInfo;
  }

  public void setCid(int cid) {
    this.cid = cid;
  }

  public void setCities(List<CitiesBean> cities) {
    this.cities = cities;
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

  public void setEducation(String education) {
    this.education = education;
  }

  public void setGrowthExperience(
      List<PutAwayApplyBean.GrowthExperienceBean> growthExperience) {
    this.growthExperience = growthExperience;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIdCardNo(String idCardNo) {
    this.idCardNo = idCardNo;
  }

  public void setIdentityImages(List<IdentityImagesBean> identityImages) {
    this.identityImages = identityImages;
  }

  public void setInterviewRemark(String interviewRemark) {
    this.interviewRemark = interviewRemark;
  }

  public void setInterviewer(String interviewer) {
    this.interviewer = interviewer;
  }

  public void setMajor(String major) {
    this.major = major;
  }

  public void setNativePlace(String nativePlace) {
    this.nativePlace = nativePlace;
  }

  /**
   * Stores the given reference without copying, so later changes to the caller's list show up
   * here.
   */
  public void setPersonImage(List<String> personImage) {
    this.personImage = personImage;
  }

  public void setPersonalProfile(String personalProfile) {
    this.personalProfile = personalProfile;
  }

  public void setPersonalProfileDetails(String personalProfileDetails) {
    this.personalProfileDetails = personalProfileDetails;
  }

  public void setPtTypes(List<CoachTypeBean> ptTypes) {
    this.ptTypes = ptTypes;
  }

  public void setRealityName(String realityName) {
    this.realityName = realityName;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setStageName(String stageName) {
    this.stageName = stageName;
  }

  public void setSuccessfulCase(
      List<PutAwayApplyBean.SuccessfulCaseBean> successfulCase) {
    this.successfulCase = successfulCase;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  @Override
  public String toString() {
    // Prints all 31 fields in an order different from the declarations; a null string prints in
    // quotes, for example realityName='null', a null list prints as cities=null, and lists print
    // through their elements' toString.
    return "InterviewApplyBean{" +
        "applyNo='" + applyNo + '\'' +
        ", id=" + id +
        ", sex=" + sex +
        ", cid=" + cid +
        ", realityName='" + realityName + '\'' +
        ", stageName='" + stageName + '\'' +
        ", height=" + height +
        ", weight=" + weight +
        ", cities=" + cities +
        ", nativePlace='" + nativePlace + '\'' +
        ", idCardNo='" + idCardNo + '\'' +
        ", identityImages=" + identityImages +
        ", bankName='" + bankName + '\'' +
        ", coachBankCard='" + coachBankCard + '\'' +
        ", education='" + education + '\'' +
        ", major='" + major + '\'' +
        ", certificateImages=" + certificateImages +
        ", personalProfile='" + personalProfile + '\'' +
        ", personalProfileDetails='" + personalProfileDetails + '\'' +
        ", personImage=" + personImage +
        ", growthExperience=" + growthExperience +
        ", successfulCase=" + successfulCase +
        ", defaultAvatar='" + defaultAvatar + '\'' +
        ", defaultAvatarExample='" + defaultAvatarExample + '\'' +
        ", interviewRemark='" + interviewRemark + '\'' +
        ", applyStatus='" + applyStatus + '\'' +
        ", createTime='" + createTime + '\'' +
        ", updateTime='" + updateTime + '\'' +
        ", checkInfo='" + checkInfo + '\'' +
        ", interviewer='" + interviewer + '\'' +
        ", ptTypes=" + ptTypes +
        '}';
  }

  /**
   * Static, so instances need no enclosing InterviewApplyBean; each entry pairs a url and title
   * with qiniuKey and qiniuHash strings, all null until set.
   */
  public static class CertificateImagesBean {

    private String url;
    private String qiniuKey;
    private String qiniuHash;
    private String title;

    public String getQiniuHash() {
      return qiniuHash;
    }

    public String getQiniuKey() {
      return qiniuKey;
    }

    public String getTitle() {
      return title;
    }

    public String getUrl() {
      return url;
    }

    public void setQiniuHash(String qiniuHash) {
      this.qiniuHash = qiniuHash;
    }

    public void setQiniuKey(String qiniuKey) {
      this.qiniuKey = qiniuKey;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    @Override
    public String toString() {
      // Appears inside the outer bean's toString through the certificateImages list, giving each
      // element's fields instead of the default class name and hash.
      return "CertificateImagesBean{" +
          "url='" + url + '\'' +
          ", qiniuKey='" + qiniuKey + '\'' +
          ", qiniuHash='" + qiniuHash + '\'' +
          ", title='" + title + '\'' +
          '}';
    }
  }

  /**
   * Pairs a cityId, held as a String rather than a number, with a name.
   */
  public static class CitiesBean {

    private String cityId;
    private String name;

    public String getCityId() {
      return cityId;
    }

    public String getName() {
      return name;
    }

    public void setCityId(String cityId) {
      this.cityId = cityId;
    }

    public void setName(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return "CitiesBean{" +
          "cityId='" + cityId + '\'' +
          ", name='" + name + '\'' +
          '}';
    }
  }

  /**
   * position is a free string with no fixed set of values in this class, stored alongside url,
   * qiniuKey and qiniuHash.
   */
  public static class IdentityImagesBean {

    private String position;
    private String url;
    private String qiniuKey;
    private String qiniuHash;

    public String getPosition() {
      return position;
    }

    public String getQiniuHash() {
      return qiniuHash;
    }

    public String getQiniuKey() {
      return qiniuKey;
    }

    public String getUrl() {
      return url;
    }

    public void setPosition(String position) {
      this.position = position;
    }

    public void setQiniuHash(String qiniuHash) {
      this.qiniuHash = qiniuHash;
    }

    public void setQiniuKey(String qiniuKey) {
      this.qiniuKey = qiniuKey;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    @Override
    public String toString() {
      // Prints unset fields as 'null' in quotes, for example position='null' when setPosition was
      // never called.
      return "IdentityImagesBean{" +
          "position='" + position + '\'' +
          ", url='" + url + '\'' +
          ", qiniuKey='" + qiniuKey + '\'' +
          ", qiniuHash='" + qiniuHash + '\'' +
          '}';
    }
  }
}
