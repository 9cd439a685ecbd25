/*
 * Empty model for the recommend screen, with no data or logic.
 */
package com.tellelin.eduplus.view.myrecommend;

public class MyRecommendModel implements MyRecommendContract.Model {
}
