package com.bridatra.bjwl.login.bean;

/**
 * The signed-in member (GET /data/user; inside UserAuthInfo), commonlibrary's UserInfo.
 */
public class UserInfo extends com.example.commonlibrary.bean.UserInfo {
}
