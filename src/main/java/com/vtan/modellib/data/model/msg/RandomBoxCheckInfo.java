/*
 * An empty model type that declares no fields or methods.
 */
package com.vtan.modellib.data.model.msg;

public class RandomBoxCheckInfo {
}
