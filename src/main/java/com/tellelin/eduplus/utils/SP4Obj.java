package com.tellelin.eduplus.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.LoginBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's stored state, kept as JSON text in SPUtils: the login (token and student), the base
 * data (stages and subjects), the chosen main stage, the learning order of the student's class,
 * the search history and the cached training page. An empty value means "not stored".
 */
public class SP4Obj {
    private static final String KEY_TOKEN = "sp_token";
    private static final String KEY_STUDENT = "sp_student";
    private static final String KEY_BASE_DATA = "sp_base_data";
    private static final String KEY_MAIN_STAGE = "sp_main_stage";
    private static final String KEY_LEARNING_ORDER = "sp_learning_order";
    private static final String KEY_HISTORY_SEARCH = "sp_history_search";
    private static final String KEY_DO_TRAIN_DATA = "sp_do_train_data";

    private static <T> T read(String key, Class<T> type) {
        String json = SPUtils.getInstance().getString(key, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, type);
    }

    private static void write(String key, Object value) {
        SPUtils.getInstance().put(key, value == null ? "" : JSON.toJSONString(value));
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }

    /** The logged-in student; while nobody is logged in, a student with the id "-1". */
    public static LoginBean.StudentBean getStudent() {
        LoginBean.StudentBean student = read(KEY_STUDENT, LoginBean.StudentBean.class);
        if (student == null) {
            student = new LoginBean.StudentBean();
            student.setStudentId("-1");
        }
        return student;
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        SPUtils.getInstance().put(KEY_TOKEN, loginBean.getToken());
        saveStudent(loginBean.getStudent());
        // 第三方登录生成的账号 ("0") 使用部分功能前需绑定账号 (FragmentMain, MyProfileActivity 读取)
        SPUtils.getInstance().put("rebind", String.valueOf(loginBean.getStudent().getRebind()));
    }

    public static void removeLoginInfo() {
        SPUtils.getInstance().put(KEY_TOKEN, "");
        write(KEY_STUDENT, null);
        SPUtils.getInstance().put(KEY_LEARNING_ORDER, "");
    }

    public static void saveStudent(LoginBean.StudentBean student) {
        write(KEY_STUDENT, student);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && read(KEY_STUDENT, LoginBean.StudentBean.class) != null;
    }

    /** "0" when the student is no VIP, else the comma list of the stages (1, 2, 3) the VIP covers. */
    public static String isVip() {
        String vip = getStudent().getIsVip();
        return TextUtils.isEmpty(vip) ? "0" : vip;
    }

    /** The VIP's name for a stage number, e.g. 2 gives "初中会员". */
    public static String formatVipName(Integer stage) {
        boolean known = stage != null && stage >= 1 && stage <= PopWindowUtil.STAGES.length;
        return (known ? PopWindowUtil.STAGES[stage - 1] : "") + "会员";
    }

    /** Whether vipList covers the stage of subjectId, the id's first digit ("21": stage 2). */
    public static boolean checkVipType(Integer subjectId, String vipList) {
        if (subjectId == null || vipList == null || "0".equals(vipList)) {
            return false;
        }
        String stage = String.valueOf(subjectId).substring(0, 1);
        return Arrays.asList(vipList.split(",")).contains(stage);
    }

    public static void saveBaseData(BaseDataBean baseData) {
        write(KEY_BASE_DATA, baseData);
    }

    private static BaseDataBean getBaseData() {
        BaseDataBean baseData = read(KEY_BASE_DATA, BaseDataBean.class);
        return baseData == null ? new BaseDataBean() : baseData;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    public static List<BaseDataBean.StageListBean> getStageList() {
        return orEmpty(getBaseData().getStageList());
    }

    public static List<BaseDataBean.SubjectListBean> getSubjectList() {
        return orEmpty(getBaseData().getSubjectList());
    }

    public static List<BaseDataBean.SubjectListBean> getReadingSubjectList() {
        return orEmpty(getBaseData().getReadingSubjectList());
    }

    /** The stage chosen on the stage screen, null before any choice. */
    public static BaseDataBean.StageListBean getMainStage() {
        return read(KEY_MAIN_STAGE, BaseDataBean.StageListBean.class);
    }

    public static void saveMainStage(BaseDataBean.StageListBean stage) {
        write(KEY_MAIN_STAGE, stage);
    }

    /** The learning order of the student's class once known, else that of the main stage, else -1. */
    public static int getMainLearningOrder() {
        String order = SPUtils.getInstance().getString(KEY_LEARNING_ORDER, "");
        if (!TextUtils.isEmpty(order)) {
            return Integer.parseInt(order);
        }
        BaseDataBean.StageListBean stage = getMainStage();
        return stage == null ? -1 : stage.getLearningOrder();
    }

    public static void saveUserLearningOrder(int learningOrder) {
        SPUtils.getInstance().put(KEY_LEARNING_ORDER, String.valueOf(learningOrder));
    }

    /** The search words, newest first; an empty list when there are none. */
    public static List<String> getHistorySearch() {
        String json = SPUtils.getInstance().getString(KEY_HISTORY_SEARCH, "");
        return TextUtils.isEmpty(json) ? new ArrayList<String>() : JSON.parseArray(json, String.class);
    }

    public static void setHistorySearch(List<String> historySearch) {
        write(KEY_HISTORY_SEARCH, historySearch);
    }

    public static void removeHistorySearch() {
        write(KEY_HISTORY_SEARCH, null);
    }

    /** Keeps the page of the training in progress until the training is left. */
    public static void saveDoTrainData(String page) {
        SPUtils.getInstance().put(KEY_DO_TRAIN_DATA, page);
    }

    public static void cleanDoTrainData() {
        SPUtils.getInstance().put(KEY_DO_TRAIN_DATA, "");
    }
}
