/*
 * Declares an AspectJ aspect class with no pointcuts or advice of its own.
 */
package com.zalritro.qxzsh.utils.aspect;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class IsLoginAspect {

}
