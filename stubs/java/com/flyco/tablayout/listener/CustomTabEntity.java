// Stand-in for FlycoTabLayout (com.flyco.tablayout): the data of one tab, written from the project's calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
