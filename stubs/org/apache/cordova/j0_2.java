/*
 * Stand-in for Cordova's native-to-JavaScript message queue, under its obfuscated name: the
 * JavaScript waiting for the WebView.
 */
package org.apache.cordova;

public class j0_2 {
    private final StringBuilder pending = new StringBuilder();

    public synchronized void add(String js) {
        pending.append(js);
    }

    /** Takes all the queued JavaScript, or null when none waits. */
    public synchronized String popAndEncodeAsJs() {
        if (pending.length() == 0) return null;
        String js = pending.toString();
        pending.setLength(0);
        return js;
    }
}
