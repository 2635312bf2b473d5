/*
 * An empty interface that declares no methods.
 */
package com.pingan.baselibs.web;

public interface GoBackCustomAction {
}
