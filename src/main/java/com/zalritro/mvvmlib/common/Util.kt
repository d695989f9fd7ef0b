/*
 * Reflection helper that finds the class a generic base type was parameterised with.
 */
package com.zalritro.mvvmlib.common

import java.lang.reflect.ParameterizedType

object Util {

    /**
     * 取对象所属类（或其最近的带泛型的父类）的第一个泛型参数
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(t: Any): Class<T> {
        var type = t.javaClass.genericSuperclass
        var clazz: Class<*>? = t.javaClass.superclass
        // Climbs superclasses until one is parameterised. For Y extends X extends Base<Foo>, the
        // walk passes plain X, reaches Base<Foo> and returns Foo. With no parameterised ancestor,
        // !! throws.
        while (type !is ParameterizedType) {
            type = clazz!!.genericSuperclass
            clazz = clazz.superclass
        }
        return type.actualTypeArguments[0] as Class<T>
    }
}
