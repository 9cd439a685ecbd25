package com.tellelin.eduplus.view.homeworklist;

/**
 * 学生 "我的作业" (我的页, 做作业后返回): 不带学科打开, 用当前学科并可切换.
 */
public class HomeworkListActivity3 extends HomeworkListActivity {
}
