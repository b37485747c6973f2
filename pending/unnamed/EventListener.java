/*
 * Base listener whose start, result and error hooks do nothing unless overridden.
 */
package unnamed;

public abstract class EventListener {
    public void onStart() {
    }

    public void onResult(ResultEvent result) {
    }

    public void onError(ErrorEvent error) {
    }
}
