/*
 * Empty model for the writing-pad screen; it adds nothing to the contract.
 */
package com.tellelin.eduplus.view.writingpad;

public class WritingPadModel implements WritingPadContract.Model {
}
