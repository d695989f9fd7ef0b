/*
 * Shape subclass whose constructor prints its name, r (default 1) and Shape's own i, while the
 * subclass overrides i with 8.
 */
package com.zalritro.qxzsh.ui.activity.map

class Circle : Shape {

    /**
     * 重载函数Circle
     * @param name String
     */
    @JvmOverloads
    constructor(name: String, r: Int = 1) : super(name, r) {
        println("circle $name  $r")

        // 使用@JvmOverloads注解可以隐藏次级构造函数
        println(super.i)
    }

    override var i = 8
}
