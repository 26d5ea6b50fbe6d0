package com.jalverex.ai.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and icon (0 for none), the same icon whether selected
 * or not.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int icon;

    public TabEntity(String title) {
        this(title, 0, 0);
    }

    /** unreadCount: the tabs show no badge, so it is not kept. */
    public TabEntity(String title, int icon, int unreadCount) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return icon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }
}
