/*
 * Holds three string request fields, with Lombok-generated getters, setters, equals and toString.
 */
package com.bridatra.bjwl.receiver.bean;

import lombok.Data;

@Data
public class HmsNotifyParams {
    private String user;
    private String userType;
    private String token;
}
