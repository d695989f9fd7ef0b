/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.zalritro.qxzsh.bean;

public class SpDealerBeanSupport {}
