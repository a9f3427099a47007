/*
 * Declares an empty public class with no fields or methods.
 */
package com.bridatra.bjwl;

public class DataBindingInfo {
}
