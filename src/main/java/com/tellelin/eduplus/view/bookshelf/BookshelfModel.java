/*
 * Model for the bookshelf screen; it adds nothing to the contract's model role.
 */
package com.tellelin.eduplus.view.bookshelf;

public class BookshelfModel implements BookshelfContract.Model {
}
