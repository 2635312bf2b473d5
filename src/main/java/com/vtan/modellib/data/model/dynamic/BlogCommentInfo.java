/*
 * An empty model type that declares no fields or methods.
 */
package com.vtan.modellib.data.model.dynamic;

public class BlogCommentInfo {
}
