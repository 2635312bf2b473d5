package app.network.response;

/**
 * The envelope of the app server's answers: code 0 carries data, any other code carries msg.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
