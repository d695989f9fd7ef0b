/*
 * Circle passes 100 to Shape's second constructor; main builds one.
 */
package com.zalritro.qxzsh.ui.activity.map

//圆类，继承于Shape类
class Circle(name: String) : Shape(name, 100)

fun main() {
    Circle("圆")
}
