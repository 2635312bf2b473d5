/*
 * Empty generic class with one type parameter and no members.
 */
package app.chat;

public class ModelList<T> {
}
