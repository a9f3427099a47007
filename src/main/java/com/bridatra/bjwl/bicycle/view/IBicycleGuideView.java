/*
 * Callback that hands a screen the address of the bicycle guide page.
 */
package com.bridatra.bjwl.bicycle.view;

/**
 * 用户指南;
 */
public interface IBicycleGuideView {
    void setBicycleGuideURL(String URL);
}
