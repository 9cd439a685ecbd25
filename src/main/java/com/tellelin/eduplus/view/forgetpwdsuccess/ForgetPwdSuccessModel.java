/*
 * Empty model, since the screen loads no data.
 */
package com.tellelin.eduplus.view.forgetpwdsuccess;

public class ForgetPwdSuccessModel implements ForgetPwdSuccessContract.Model {
}
