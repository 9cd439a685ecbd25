/*
 * Model for the stage picker; it declares no members of its own.
 */
package com.tellelin.eduplus.view.checkstageid;

public class CheckStageIdModel implements CheckStageIdContract.Model {

}
