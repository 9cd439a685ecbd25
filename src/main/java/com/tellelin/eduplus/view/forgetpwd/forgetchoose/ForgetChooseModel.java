/*
 * Empty model, since this screen loads no data of its own.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetchoose;

public class ForgetChooseModel implements ForgetChooseContract.Model {
}
