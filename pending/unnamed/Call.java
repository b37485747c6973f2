/*
 * Declares a cloneable handle for one request, run synchronously through execute or asynchronously
 * through a callback.
 */
package unnamed;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    Request getRequest();

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isExecuted();

    Call<T> clone();
}
