/*
 * Model for the search screen, declaring no members of its own.
 */
package com.tellelin.eduplus.view.sreach;

public class SreachModel implements SreachContract.Model {

}
