package app.network.response;

/**
 * Empty answer type for calls whose data is not read.
 */
public class EmptyResult {
}
