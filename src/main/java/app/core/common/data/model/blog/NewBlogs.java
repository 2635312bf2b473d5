package app.core.common.data.model.blog;

/**
 * Empty model class that declares no fields or methods.
 */
public class NewBlogs {
}
