// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.ValueCallback): the system engine's ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {}
