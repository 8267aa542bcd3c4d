// Stand-in for the samluys tablib tab entity (QFBottomTabLayout), which no registry serves:
// what one tab shows.
package com.samluys.tablib;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
