// Stand-in for XAOP's IOThread: a marker only; without AspectJ weaving the method runs on its caller's thread.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface IOThread {
}
