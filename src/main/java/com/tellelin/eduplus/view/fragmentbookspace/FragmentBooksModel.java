/*
 * Empty model satisfying the contract, with no data or behaviour of its own.
 */
package com.tellelin.eduplus.view.fragmentbookspace;

public class FragmentBooksModel implements FragmentBooksContract.Model {
}
