package com.bridatra.bjwl.school.bean;

import lombok.Data;

/**
 * A building of a school (GET /data/school/school/building).
 */
@Data
public class SchoolBuildingInfo {
    private String id;
    private String name;
    private int deliveryFee;
    private boolean checked;
}
