/*
 * Holds a token, a changePass string and one StudentBean, whose fields are all strings with plain
 * accessors; no value is checked or converted, and any may be null.
 */
package com.tellelin.eduplus.beans;

/**
 * The login answer: the student's account and whether the password must be changed.
 */
public class LoginBean {
    /**
     * Held as given; nothing here checks or expires it.
     */
    private String token;
    /**
     * A string, so callers compare text rather than test a boolean; null when absent.
     */
    private String changePass;
    /**
     * Null when absent, so callers test it before reading the student's fields.
     */
    private StudentBean student;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChangePass() {
        return changePass;
    }

    public void setChangePass(String changePass) {
        this.changePass = changePass;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * Fifteen string fields; every value, including createTime, birth and isVip, is kept as text,
     * so any parsing happens in the caller.
     */
    public static class StudentBean {
        private String studentId;
        private String classId;
        private String createTime;
        private String headPortraitPath;
        /**
         * A single string, not a list type; any splitting into entries is left to the caller.
         */
        private String vipEndTimeList;
        private String sName;
        private String sUsername;
        private String sPassword;
        private String sPhone;
        /**
         * A string, so callers compare text values rather than a boolean; null when absent.
         */
        private String isVip;
        private String sex;
        private String birth;
        private String stageName;
        private String regionName;
        private String rebind;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHeadPortraitPath() {
            return headPortraitPath;
        }

        public void setHeadPortraitPath(String headPortraitPath) {
            this.headPortraitPath = headPortraitPath;
        }

        public String getVipEndTimeList() {
            return vipEndTimeList;
        }

        public void setVipEndTimeList(String vipEndTimeList) {
            this.vipEndTimeList = vipEndTimeList;
        }

        /**
         * Under the JavaBeans naming rules these accessors give the property name SName, while
         * getsPhone and setsPhone below give sPhone; a tool that maps keys to properties by
         * accessor names looks for those exact spellings.
         */
        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getSUsername() {
            return sUsername;
        }

        public void setSUsername(String sUsername) {
            this.sUsername = sUsername;
        }

        public String getSPassword() {
            return sPassword;
        }

        public void setSPassword(String sPassword) {
            this.sPassword = sPassword;
        }

        /**
         * The lowercase s after get differs from getSName above; each pair still reads and writes
         * only its own field.
         */
        public String getsPhone() {
            return sPhone;
        }

        public void setsPhone(String sPhone) {
            this.sPhone = sPhone;
        }

        /** "0" for an account that QQ/WeChat sign-in created and that is not yet bound to an own username. */
        public String getRebind() {
            return rebind;
        }

        public void setRebind(String rebind) {
            this.rebind = rebind;
        }
    }
}
