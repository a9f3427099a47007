/*
 * Single callback reporting success or failure together with an error text.
 */
package com.bridatra.bjwl.take.view;

public interface ITakeFinishView {
    void onReceiveResult(boolean isSuccess,String error);
}
