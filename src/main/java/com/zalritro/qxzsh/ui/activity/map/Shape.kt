/*
 * Base class that prints its name when built; the second constructor also prints a number.
 */
package com.zalritro.qxzsh.ui.activity.map

open class Shape(name: String) {
    init {
        println("shape $name")
    }
    open var i: Int = 0
    constructor(name: String, r: Int):this(name){
        println(name + "  " + r + " ")
    }
}
