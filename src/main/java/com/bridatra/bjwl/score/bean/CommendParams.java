package com.bridatra.bjwl.score.bean;

import lombok.Data;

/**
 * One rating of POST /form/comment: commentType SHOP or DELIVERY.
 */
@Data
public class CommendParams {
    private String comment;
    private String commentType;
    private String member;
    private String orderNo;
    private String orderType;
    private int score;
}
