/*
 * Empty model for the latex contract; it adds no state or behavior.
 */
package com.tellelin.eduplus.view.latex;

class LatexModel implements LatexContract.Model{
}
