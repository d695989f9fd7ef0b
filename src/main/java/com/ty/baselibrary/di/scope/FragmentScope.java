package com.ty.baselibrary.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 作用域：与 Fragment 同生命周期
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
