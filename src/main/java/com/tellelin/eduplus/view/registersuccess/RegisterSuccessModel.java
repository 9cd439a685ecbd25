/*
 * Model for the RegisterSuccess screen; it adds nothing to the contract.
 */
package com.tellelin.eduplus.view.registersuccess;

public class RegisterSuccessModel implements RegisterSuccessContract.Model {
    
}
