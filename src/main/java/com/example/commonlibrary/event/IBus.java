/*
 * Events on the bus extend AbsEvent, which requires each event to report an int tag.
 */
package com.example.commonlibrary.event;

public interface IBus {
    abstract class AbsEvent {
        public abstract int getTag();
    }
}
