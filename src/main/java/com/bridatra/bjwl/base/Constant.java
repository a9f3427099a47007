package com.bridatra.bjwl.base;

import java.util.UUID;

public class Constant {
    /** The standard Client Characteristic Configuration descriptor, written to turn on lock notifications. */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
