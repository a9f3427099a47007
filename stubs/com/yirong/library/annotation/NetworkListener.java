// Stand-in for yirong's @NetworkListener (a private library): marks a method(String type) that hears network changes.
package com.yirong.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkListener {
}
