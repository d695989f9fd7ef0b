/*
 * Mutable load status that pairs a StateType code with a message, blank by default.
 */
package com.zalritro.mvvmlib.common

data class State(var code: StateType, var msg: String = "")
