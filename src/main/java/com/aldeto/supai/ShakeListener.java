/*
 * Callback fired by shake detection; each implementer decides what a shake triggers.
 */
package com.aldeto.supai;

public interface ShakeListener {
    public void onShake();
}
