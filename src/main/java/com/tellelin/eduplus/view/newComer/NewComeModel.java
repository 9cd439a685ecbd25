/*
 * Empty model: the newcomer screens fetch no data through it.
 */
package com.tellelin.eduplus.view.newComer;

public class NewComeModel implements NewComeContract.Model {
}
