/*
 * Empty model that only satisfies the contract. The result screen gets its data through its
 * WebView page.
 */
package com.tellelin.eduplus.view.homeworkresult;

public class HomeworkResultModel implements HomeworkResultContract.Model {
}
