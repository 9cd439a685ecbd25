/*
 * Empty model for the homework list contract; it holds no data.
 */
package com.tellelin.eduplus.view.homeworklist;

public class homeworklistModel implements homeworklistContract.Model {
}
