/*
 * Empty interface in the main view package; implementers take on no methods.
 */
package com.bridatra.bjwl.main.view;

public interface IMainView {

}
