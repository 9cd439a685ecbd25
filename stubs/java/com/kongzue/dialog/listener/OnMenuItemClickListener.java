// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): item pick of a BottomMenu, written from the project's calls.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
