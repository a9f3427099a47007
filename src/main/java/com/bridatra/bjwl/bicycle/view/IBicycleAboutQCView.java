package com.bridatra.bjwl.bicycle.view;

/**
 * 关于骑程;
 */
public interface IBicycleAboutQCView {
    /**
     * Delivers the about page content along with its title, icon and logo.
     */
    void setAboutURL(String content, String title, String icon, String logo);
}
