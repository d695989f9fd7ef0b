// Stand-in for Anko commons 0.10.x (org.jetbrains.anko), not served by any registry here:
// the intent, dimension and view helpers the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

fun Intent.clearTop(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }

fun Intent.newTask(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Reading throws UnsupportedOperationException here; in Anko the getter is an error to call and
 * throws AnkoException instead.
 */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("'ImageView.imageResource' property has no getter")
    set(v) = setImageResource(v)
