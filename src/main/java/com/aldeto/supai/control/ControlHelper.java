/*
 * Empty final class with no members.
 */
package com.aldeto.supai.control;

public final class ControlHelper {
}
