// Stand-in for the samluys tablib tab listener (QFBottomTabLayout), which no registry serves.
// Its four callbacks keep the names the app overrides; d(position) is the one the layout calls
// when a tab is tapped, the other three are never called by this stand-in.
package com.samluys.tablib;

public interface OnTabSelectListener {
    void a(int position);

    void b(int position);

    void c(int position);

    void d(int position);
}
