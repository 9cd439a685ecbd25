/*
 * Model for the guide screen; it holds no data or requests.
 */
package com.tellelin.eduplus.view.recommendguide;

public class RecommendGuideModel implements RecommendGuideContract.Model {
}
