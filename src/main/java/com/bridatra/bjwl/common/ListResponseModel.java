package com.bridatra.bjwl.common;

import java.util.List;

import lombok.Data;

/**
 * A page of the server's paged lists: {current, pages, records, size, total}.
 */
@Data
public class ListResponseModel<T> {
    private int current;
    private int pages;
    private List<T> records;
    private int size;
    private int total;
}
